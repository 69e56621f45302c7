/*
 * Query side: English is lowercased, Foreign may carry wildcards.
 */
package ric.ov.Dictionary.search;

public enum Language {
	English, Foreign
}
