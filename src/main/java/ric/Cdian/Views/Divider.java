/*
 * A plain view styled entirely by the theme's dividerStyle attribute, which is supplied as its
 * default style.
 */
package ric.Cdian.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ric.Cdian.R;

public final class Divider extends View {
	public Divider(final Context context, final AttributeSet attributeSet) {
		super(context, attributeSet, R.attr.dividerStyle);
	}
}
