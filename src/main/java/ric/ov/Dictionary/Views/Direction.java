/*
 * Lists the four directions that ArrowImageView.setDirection picks icons for.
 */
package ric.ov.Dictionary.Views;

public enum Direction {Up, Down, Left, Right;}
