/*
 * Pairs each custom view's attribute id array with int constants holding each attribute's position
 * in it, so values can be read from the TypedArray obtained with that array.
 */
package ric.ov.Dictionary;

/**
 * Attribute arrays of the library's views and the index of each attribute in its array, laid out
 * as a generated R.styleable is.
 */
public final class StyleableRes {
	public static int[] ArrowImageView = {
			AttrResources.upIcon, AttrResources.downIcon, AttrResources.leftIcon, AttrResources.rightIcon
	};
	/**
	 * These indices follow the array order above, upIcon at 0 through rightIcon at 3, and must
	 * move with it.
	 */
	public static int ArrowImageView_upIcon = 0;
	public static int ArrowImageView_downIcon = 1;
	public static int ArrowImageView_leftIcon = 2;
	public static int ArrowImageView_rightIcon = 3;

	public static int[] RadicalGridView = { AttrResources.columnWidth };
	public static int RadicalGridView_columnWidth = 0;

	public static int[] RadicalTextView = { AttrResources.dimension };
	public static int RadicalTextView_dimension = 0;
}
