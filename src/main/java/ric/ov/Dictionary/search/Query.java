/*
 * Holds search text in normalized, apostrophe-escaped form with its language and any leading or
 * trailing wildcard. Wildcards are detected only for Foreign text, before normalize strips them,
 * and applyWildcards later puts back a plain asterisk. getText and getTerm undo the apostrophe
 * escaping, and matches compares all four fields.
 */
package ric.ov.Dictionary.search;

import java.io.Serializable;

import lombok.SneakyThrows;

public abstract class Query implements Serializable {

	private boolean trailingWildcard = false;
	private boolean leadingWildcard = false;

	public final String text;
	public final Language language;

	public final boolean hasBothWildcards() {
		return hasTrailingWildcard() && hasLeadingWildcard();
	}

	public final boolean hasLeadingWildcard() {
		return leadingWildcard;
	}

	public final boolean hasTrailingWildcard() {
		return trailingWildcard;
	}

	public Query(String text, Language language) {

		if (language == Language.Foreign) {

			// ASCII and full-width asterisks both count, e.g. "＊abc" sets the leading flag.
			trailingWildcard = text.endsWith("*") || text.endsWith("＊");
			leadingWildcard = text.startsWith("*") || text.startsWith("＊");
		}

		// normalize is overridable and runs during construction, before subclass fields are
		// initialized.
		this.text = normalize(text, language);
		this.language = language;
	}

	protected final String applyWildcards(String text) {

		if (hasTrailingWildcard())
			text += "*";

		if (hasLeadingWildcard())
			text = "*" + text;

		return text;
	}

	protected String normalize(String text, Language language) {
		// Remove wildcard and special characters.
		text = text.replaceAll("[\\\\,＊%\\?_\\|\\*\\[\\]\\(\\)]", "");

		if (language == Language.English)
			text = text.toLowerCase();

		// Escape apostrophes.
		text = text.replace("'", "''");
		// Trim whitespace on ends.
		text = text.trim();
		// Remove duplicate whitespace.
		text = text.replaceAll("\\s(?=\\s)", "");

		// Example: English "  A  b'c* " becomes "a b''c".
		return text;
	}

	public final boolean matches(Query query) {
		return language == query.language
				&& text.equals(query.text)
				&& trailingWildcard == query.trailingWildcard
				&& leadingWildcard == query.leadingWildcard;
	}

	protected final String unescape(String escapedText) {

		return escapedText.replaceAll("''", "'");
	}

	@SneakyThrows
	public final void validate() {

		// Throws a checked Exception via SneakyThrows; English needs two characters after
		// normalization, so "a*" fails.
		if (text.length() == 0)
			throw new Exception("Empty query");
		else if (language == Language.English && text.length() < 2)
			throw new Exception("English query length needs to be at least 2 characters");
	}

	public final String getText() {
		return unescape(text);
	}

	public final String getTerm() {
		return unescapeWithWildcards(text);
	}

	protected final String unescapeWithWildcards(String escapedText) {

		return applyWildcards(unescape(escapedText));
	}

}
