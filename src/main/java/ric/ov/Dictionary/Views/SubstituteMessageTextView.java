/*
 * Text view scaled by the font size preference and styled by default through
 * substituteMessageTextViewStyle; tapping hides it.
 */
package ric.ov.Dictionary.Views;

import android.content.Context;
import android.util.AttributeSet;

import ric.ov.Dictionary.AttrResources;

/**
 * Message view that hides itself when tapped.
 */
public final class SubstituteMessageTextView extends ScalableTextView {

    public SubstituteMessageTextView(Context context, AttributeSet attrs) {
        super(context, attrs, AttrResources.substituteMessageTextViewStyle);

        // Setting a click listener also makes the view clickable, so taps reach it even if the
        // style leaves it unclickable.
        setOnClickListener(new SubstituteClickListener(this));
    }

}
