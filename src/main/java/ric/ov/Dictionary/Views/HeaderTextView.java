/*
 * Scalable text view whose default style comes from the theme's header text view style attribute,
 * so font scaling still applies.
 */
package ric.ov.Dictionary.Views;

import android.content.Context;
import android.util.AttributeSet;

import ric.ov.Dictionary.AttrResources;

public final class HeaderTextView extends ScalableTextView {

    public HeaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs, AttrResources.headerTextViewStyle);
    }
}
