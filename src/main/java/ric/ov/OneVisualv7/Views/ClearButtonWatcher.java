/*
 * Watches a ClearEditText's text. After every change it sets or removes the clear drawable in the
 * right compound slot, then hands the text to listener. The listener starts as a no-op and is
 * replaced through ClearEditText's setter.
 */
package ric.ov.OneVisualv7.Views;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear button of a ClearEditText only while it has text, and forwards each change to
 * the listener.
 */
class ClearButtonWatcher implements TextWatcher {
	private final ClearEditText editText;
	private final Drawable clearButton;
	OnAfterTextChangeListener listener = new OnAfterTextChangeListener();

	ClearButtonWatcher(final ClearEditText editText, final Drawable clearButton) {
		this.editText = editText;
		this.clearButton = clearButton;
	}

	/**
	 * Keeps the other compound drawables as they are.
	 */
	final void updateButton(final Editable text) {
		final Drawable[] drawables = editText.getCompoundDrawables();
		// Slot 2 is the right-hand drawable; ClearEditText's touch handling checks this same slot
		// to decide whether a tap clears the text.
		editText.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1],
				text.length() > 0 ? clearButton : null, drawables[3]);
	}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) { }

	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) { }

	@Override
	public final void afterTextChanged(final Editable s) {
		updateButton(s);
		listener.onAfterTextChange(s);
	}
}
