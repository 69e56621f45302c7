/*
 * Text view for one radical cell that scales its text size, width and height by the font-size
 * preference once the superclass has applied its style. Subclasses only pick a default style,
 * because the scaling reads its dimension from the base radical text style attribute whatever
 * style was passed.
 */
package ric.ov.Dictionary.Views.RadicalInput;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import ric.ov.Dictionary.AttrResources;
import ric.ov.Dictionary.StringRes;
import ric.ov.Dictionary.StyleableRes;
import ric.ov.OneVisualv7.utils.Preferences;

public class RadicalTextView extends TextView {

    public RadicalTextView(Context context, AttributeSet attrs) {
        this(context, attrs, AttrResources.radicalTextViewStyle);
    }

    public RadicalTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFontScale(context, attrs);
    }

    private void applyFontScale(Context context, AttributeSet attrs) {

        if (!isInEditMode()) {

            SharedPreferences prefs = Preferences.getDefaultPreferences(context);
            String fontScale = prefs.getString(context.getString(StringRes.preference_font_size), "1");
            TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.RadicalTextView, AttrResources.radicalTextViewStyle, 0);
            int dim = ta.getDimensionPixelSize(StyleableRes.RadicalTextView_dimension, 0);
            ta.recycle();

            // With preference "2" and dimension 30px, 14px text becomes 28px and the view is set
            // to 60 by 60 pixels; a zero dimension leaves it unchanged.
            if (!fontScale.equals("1") && dim != 0) {
                float finalScale = Float.valueOf(fontScale);
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() * finalScale);
                setWidth((int) (dim * finalScale));
                setHeight((int) (dim * finalScale));
            }
        }
    }

}
