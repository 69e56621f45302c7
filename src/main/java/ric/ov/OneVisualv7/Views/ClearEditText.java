/*
 * Installs a ClearButtonWatcher at construction and shows or hides the button for the initial
 * text. A touch that ends inside the right compound padding while the button is shown clears the
 * text. That setText fires the watcher, which then hides the button.
 */
package ric.ov.OneVisualv7.Views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * An edit text with a clear button at its right end while it has text.
 */
public class ClearEditText extends EditText {
	private final ClearButtonWatcher watcher;

	public ClearEditText(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		watcher = new ClearButtonWatcher(this,
				ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel));
		// Run by hand because the watcher is added only afterwards, so it never saw the text that
		// super's constructor set.
		watcher.updateButton(getText());
		addTextChangedListener(watcher);
	}

	/**
	 * A touch released over the clear button clears the text; the touch is then handled as usual.
	 */
	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		// getCompoundPaddingRight spans the drawable plus its padding, so the hit zone runs from
		// the button's left edge to the view's right edge.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() >= getWidth() - getCompoundPaddingRight())
			clearText();
		return super.onTouchEvent(event);
	}

	public final void clearText() {
		setText("");
	}

	/**
	 * Clears the text and resets the soft keyboard's state, such as a pending composition.
	 */
	public final void clearInput() {
		clearText();
		((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).restartInput(this);
	}

	public final void setOnAfterTextChangeListener(final OnAfterTextChangeListener listener) {
		watcher.listener = listener;
	}
}
