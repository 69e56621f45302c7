/*
 * Scalable text view whose default style comes from the theme's transparent header text view style
 * attribute.
 */
package ric.ov.Dictionary.Views;

import android.content.Context;
import android.util.AttributeSet;

import ric.ov.Dictionary.AttrResources;

public final class TransparentHeaderTextView extends ScalableTextView {

    public TransparentHeaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs, AttrResources.transparentHeaderTextViewStyle);
    }
}
