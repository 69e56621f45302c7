/*
 * Radical text view using the header style attribute; the scaled dimension still comes from the
 * base radical text style.
 */
package ric.ov.Dictionary.Views.RadicalInput;

import android.content.Context;
import android.util.AttributeSet;

import ric.ov.Dictionary.AttrResources;

public final class RadicalHeaderTextView extends RadicalTextView {

    public RadicalHeaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs, AttrResources.radicalHeaderTextViewStyle);
    }

}
