/*
 * Renders an item as text; SearchSession joins these line by line.
 */
package ric.ov.Dictionary.search;

public interface TextProvider {
	String render(boolean... details);
}
