/*
 * Base for one result holding a fixed position; subclasses provide rendering and flashcard texts.
 */
package ric.ov.Dictionary.search;

import java.io.Serializable;

import ric.ov.Dictionary.flashcard.FlashcardContent;

public abstract class SearchResult implements Serializable, FlashcardContent, TextProvider {

	public SearchResult(int position) {	
		this.position = position;
	}

	public final int position;
}
