package ric.ov.Dictionary.Views.RadicalInput;

import android.content.Context;
import android.util.AttributeSet;

import ric.ov.Dictionary.AttrResources;
import ric.ov.Dictionary.Views.ArrowImageView;

/**
 * Horizontal arrow slider for the radical window; it differs only in its default style attribute.
 */
public final class HorizontalSliderView extends ArrowImageView {

	/**
	 * enableHighlightOnTouch() runs only after the super constructor has applied the style.
	 */
	public HorizontalSliderView(Context context, AttributeSet attrs) {
		super(context, attrs, AttrResources.horizontalSliderViewStyle);
		enableHighlightOnTouch();
	}

}
