package ric.Cdian.database;

import ric.Cdian.util.Pinyin;
import ric.ov.Dictionary.search.Language;
import ric.ov.Dictionary.search.Query;

public final class SearchQuery extends Query {
	public String[] words;

	public SearchQuery(final String text, final Language language) {
		super(text, language);

		// words is set only for Latin-word queries and stays null otherwise. They are split from
		// the normalized text, so "Nihao" and "ni hao?" give the syllables of "nihao".
		if (isLatinWord())
			words = Pinyin.splitSyllables(this.text);
	}

	@Override
	protected String normalize(final String text, final Language language) {
		// Input is lower-cased before the base normalization runs.
		return super.normalize(text.toLowerCase(), language);
	}

	public final boolean isLatinWord() {
		// True only for Foreign queries made solely of ASCII letters, digits and whitespace.
		return language == Language.Foreign && text.matches("[A-Za-z0-9\\s]+");
	}
}
