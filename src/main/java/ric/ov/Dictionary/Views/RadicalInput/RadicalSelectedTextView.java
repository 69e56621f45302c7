/*
 * Radical text view using the selected style attribute; the scaled dimension still comes from the
 * base radical text style.
 */
package ric.ov.Dictionary.Views.RadicalInput;

import android.content.Context;
import android.util.AttributeSet;

import ric.ov.Dictionary.AttrResources;

public final class RadicalSelectedTextView extends RadicalTextView {

    public RadicalSelectedTextView(Context context, AttributeSet attrs) {
        super(context, attrs, AttrResources.radicalSelectedTextViewStyle);
    }

}
