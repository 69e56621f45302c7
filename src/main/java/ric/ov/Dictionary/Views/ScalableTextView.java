/*
 * Text view that scales its text size and padding by a font size factor stored in the default
 * preferences. Both constructors apply the factor right after the parent applies the style, so the
 * scaling builds on the styled sizes.
 */
package ric.ov.Dictionary.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import ric.ov.Dictionary.StringRes;
import ric.ov.OneVisualv7.utils.Preferences;

public class ScalableTextView extends TextView {
    public ScalableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFontScale(context);
    }

    public ScalableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFontScale(context);
    }

    private void applyFontScale(Context context) {
        // Skips the preferences in the layout editor, which therefore shows unscaled sizes.
        if (isInEditMode())
            return;

        final String fontScaleStr = Preferences.getDefaultPreferences(context).getString(context.getString(StringRes.preference_font_size), "1");
        // The string "1" means no scaling. With "1.5", a 20px text size becomes 30px and 10px
        // padding becomes 15px.
        if (!fontScaleStr.equals("1")) {
            float fontScale = Float.valueOf(fontScaleStr);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() * fontScale);
            // The int cast truncates, so 7px padding at 1.5 becomes 10, not 11.
            setPadding((int) (getPaddingLeft() * fontScale), (int) (getPaddingTop() * fontScale), (int) (getPaddingRight() * fontScale), (int) (getPaddingBottom() * fontScale));
        }
    }
}
