/*
 * Image view that can opt in to a tint while pressed. enableHighlightOnTouch installs a
 * HighlightTouchListener bound to this view, which replaces any touch listener set earlier.
 */
package ric.ov.Dictionary.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class HighlightImageView extends ImageView {
    public HighlightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HighlightImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void enableHighlightOnTouch() {
        setOnTouchListener(new HighlightTouchListener(this));
    }
}
