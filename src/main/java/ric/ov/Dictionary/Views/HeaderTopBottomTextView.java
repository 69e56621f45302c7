/*
 * Scalable text view whose default style comes from the theme's header top-bottom text view style
 * attribute, so font scaling still applies.
 */
package ric.ov.Dictionary.Views;

import android.content.Context;
import android.util.AttributeSet;

import ric.ov.Dictionary.AttrResources;

public final class HeaderTopBottomTextView extends ScalableTextView {

    public HeaderTopBottomTextView(Context context, AttributeSet attrs) {
        super(context, attrs, AttrResources.headerTopBottomTextViewStyle);
    }
}
