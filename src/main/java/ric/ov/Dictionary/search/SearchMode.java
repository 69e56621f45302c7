/*
 * How results were obtained; SearchSession tests only Sentence.
 */
package ric.ov.Dictionary.search;

public enum SearchMode {
	Normal, Substitute, Sentence
}
