package ric.Cdian;

/**
 * Theme attributes read with obtainStyledAttributes, laid out as a generated styleable is.
 */
public final class ThemeAttributes {
	/**
	 * The action bar attributes in ascending id order, then the character-set icons that each
	 * theme sets: index 27 is the simplified icon, 28 the traditional one.
	 */
	public static final int[] ActionBar = {
			R.attr.title, R.attr.height, R.attr.homeAsUpIndicator, R.attr.navigationMode,
			R.attr.displayOptions, R.attr.subtitle, R.attr.titleTextStyle, R.attr.subtitleTextStyle,
			R.attr.icon, R.attr.logo, R.attr.divider, R.attr.background, R.attr.backgroundStacked,
			R.attr.backgroundSplit, R.attr.customNavigationLayout, R.attr.homeLayout,
			R.attr.progressBarStyle, R.attr.indeterminateProgressStyle, R.attr.progressBarPadding,
			R.attr.itemPadding, R.attr.hideOnContentScroll, R.attr.contentInsetStart,
			R.attr.contentInsetEnd, R.attr.contentInsetLeft, R.attr.contentInsetRight,
			R.attr.elevation, R.attr.popupTheme, R.attr.simplifiedIcon, R.attr.traditionalIcon
	};
}
