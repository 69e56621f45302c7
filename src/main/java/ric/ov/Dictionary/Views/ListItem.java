/*
 * List row layout that switches between two background resources. Both are read once, from the
 * list item style, when the row is constructed.
 */
package ric.ov.Dictionary.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ric.ov.Dictionary.AttrResources;

public final class ListItem extends LinearLayout {
    private final int firstBackground;
    private final int secondBackground;

    public ListItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes set on the element override the theme's listItemStyle defaults. Indices 0 and
        // 1 follow the order of this array.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{AttrResources.background1, AttrResources.background2}, AttrResources.listItemStyle, 0);

        // A missing attribute leaves 0, and setBackgroundResource(0) removes the background.
        firstBackground = a.getResourceId(0, 0);
        secondBackground = a.getResourceId(1, 0);

        a.recycle();
    }

    public final void applyFirstBackground() {
        setBackgroundResource(firstBackground);
    }

    public final void applySecondBackground() {
        setBackgroundResource(secondBackground);
    }
}
