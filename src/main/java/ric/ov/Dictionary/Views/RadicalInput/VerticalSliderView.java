package ric.ov.Dictionary.Views.RadicalInput;

import android.content.Context;
import android.util.AttributeSet;

import ric.ov.Dictionary.AttrResources;
import ric.ov.Dictionary.Views.ArrowImageView;

/**
 * Vertical arrow slider for the radical window; it differs only in its default style attribute.
 */
public final class VerticalSliderView extends ArrowImageView {

	/**
	 * enableHighlightOnTouch() runs only after the super constructor has applied the style.
	 */
	public VerticalSliderView(Context context, AttributeSet attrs) {
		super(context, attrs, AttrResources.verticalSliderViewStyle);
		enableHighlightOnTouch();
	}

}
