/*
 * Grid view whose column width follows the font-size preference. Both constructors pass a default
 * style attribute to the superclass and to the scaling step, so a subclass that supplies its own
 * style gets its own base width scaled.
 */
package ric.ov.Dictionary.Views.RadicalInput;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.GridView;

import ric.ov.Dictionary.AttrResources;
import ric.ov.Dictionary.StringRes;
import ric.ov.Dictionary.StyleableRes;
import ric.ov.OneVisualv7.utils.Preferences;

/**
 * Custom view for radicals grid view in radical window
 */
public class RadicalGridView extends GridView {

    public RadicalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, AttrResources.radicalGridView);
    }

    public RadicalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFontScale(context, attrs, defStyle);
    }

    private void applyFontScale(Context context, AttributeSet attrs, int defStyle) {

        // In the layout editor this is skipped, so preferences are only read at run time.
        if (!isInEditMode()) {

            SharedPreferences prefs = Preferences.getDefaultPreferences(context);
            String fontScale = prefs.getString(context.getString(StringRes.preference_font_size), "1");
            // Reads with the default style the view was built with, so a subclass's own style counts.
            TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.RadicalGridView, defStyle, 0);
            int dim = ta.getDimensionPixelSize(StyleableRes.RadicalGridView_columnWidth, 0);
            ta.recycle();

            // Scaling applies only when the preference is not the literal "1" and the style gives
            // a nonzero width; e.g. 40px with "1.5" becomes 60. A non-numeric preference makes
            // Float.valueOf throw.
            if (!fontScale.equals("1") && dim != 0)
                setColumnWidth((int) (dim * Float.valueOf(fontScale)));
        }
    }

}
