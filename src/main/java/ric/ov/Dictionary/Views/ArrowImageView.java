/*
 * Shows an arrow icon chosen by direction, and keeps the touch highlighting inherited from
 * HighlightImageView. The two constructors pass straight through to the parent. setDirection does
 * the work: it looks up the theme's arrow style and reads one of its four drawables.
 */
package ric.ov.Dictionary.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import ric.ov.Dictionary.AttrResources;
import ric.ov.Dictionary.StyleableRes;

public class ArrowImageView extends HighlightImageView {

    public ArrowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArrowImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setDirection(Direction direction) {
        // Resolves the theme attribute to the style it points at. resolveRefs is true, so
        // resourceId holds the final style resource rather than a reference.
        TypedValue styleId = new TypedValue();
        getContext().getTheme().resolveAttribute(AttrResources.arrowImageViewStyle, styleId, true);

        TypedArray a = getContext().obtainStyledAttributes(styleId.resourceId, StyleableRes.ArrowImageView);

        switch (direction) {
            case Up: {
                setImageDrawable(a.getDrawable(StyleableRes.ArrowImageView_upIcon));
                break;
            }
            case Down: {
                setImageDrawable(a.getDrawable(StyleableRes.ArrowImageView_downIcon));
                break;
            }
            case Left: {
                setImageDrawable(a.getDrawable(StyleableRes.ArrowImageView_leftIcon));
                break;
            }
            case Right: {
                setImageDrawable(a.getDrawable(StyleableRes.ArrowImageView_rightIcon));
                break;
            }
        }

        // Recycled once the drawable is read; each call to setDirection loads the style again.
        a.recycle();
    }
}
