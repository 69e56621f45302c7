/*
 * Tints a pressed image view with the selection color and removes the tint when the touch ends or
 * is cancelled.
 */
package ric.ov.Dictionary.Views;

import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import ric.ov.Dictionary.ColorResources;

class HighlightTouchListener implements View.OnTouchListener {
    /**
     * Used only for its context, to resolve the selection color.
     */
    final HighlightImageView owner;

    HighlightTouchListener(HighlightImageView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The touched view is cast, so this listener must be attached only to image views.
        ImageView view = (ImageView) v;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                view.setColorFilter(
                        ContextCompat.getColor(owner.getContext(), ColorResources.selection),
                        PorterDuff.Mode.SRC_ATOP);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                view.clearColorFilter();
                break;
            }
        }
        // Returns false so the event is not consumed and the view's own click handling still runs.
        return false;
    }
}
