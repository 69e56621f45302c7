/*
 * Holds one dictionary entry in both traditional and simplified forms and renders it as plain text
 * or colored spans. The constructor parses the delimited database strings once: pinyin is split
 * into numbered syllables on whitespace, the substitution, see-also and abbreviation lists are
 * split on "/", and classifiers become single characters. Each accessor takes an isTraditional
 * flag, or a ThemedResources carrying one, to choose the form. The colored pinyin is built lazily
 * and cached, and copies share the parsed arrays but drop the highlight range.
 */
package ric.Cdian.database;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ric.Cdian.Activities.Base.ThemedResources;
import ric.Cdian.util.Pinyin;
import ric.ov.Dictionary.search.Language;
import ric.ov.Dictionary.search.Query;
import ric.ov.Dictionary.search.SearchResult;
import ric.ov.OneVisualv7.utils.TextFormatter;

public final class BookmarkEntry extends SearchResult {
	/**
	 * Numbered syllables, passed through Pinyin.applyToneMarks whenever pinyin text is produced.
	 */
	private final String[] pinyinWords;
	private final String traditionalText, simplifiedText, translationTemplate;

	private final String[] traditionalSubstitutions, simplifiedSubstitutions;

	private final char[] traditionalClassifiers, simplifiedClassifiers;

	private final String alsoWrittenTraditional, alsoWrittenSimplified;
	private final String[] seeAlsoTraditional, seeAlsoSimplified;

	private final String[] abbreviationsTraditional, abbreviationsSimplified;
	private final String abbreviatedTraditional, abbreviatedSimplified;

	private final String japaneseVariantTraditional, japaneseVariantSimplified;

	/**
	 * Null unless it is passed to the full constructor; copies always get null.
	 */
	private final HighlightRange range;
	public final int commonLevel, grade, frequency;
	/**
	 * Filled by getSpanned on first use and never rebuilt.
	 */
	private Spanned spanned;

	/**
	 * Shares the source entry's arrays instead of copying them, and leaves range null.
	 */
	private BookmarkEntry(final BookmarkEntry entry) {
		super(entry.position);

		traditionalText = entry.traditionalText;
		simplifiedText = entry.simplifiedText;
		translationTemplate = entry.translationTemplate;

		pinyinWords = entry.pinyinWords;

		traditionalSubstitutions = entry.traditionalSubstitutions;
		simplifiedSubstitutions = entry.simplifiedSubstitutions;

		traditionalClassifiers = entry.traditionalClassifiers;
		simplifiedClassifiers = entry.simplifiedClassifiers;

		alsoWrittenTraditional = entry.alsoWrittenTraditional;
		alsoWrittenSimplified = entry.alsoWrittenSimplified;

		seeAlsoTraditional = entry.seeAlsoTraditional;
		seeAlsoSimplified = entry.seeAlsoSimplified;

		abbreviationsTraditional = entry.abbreviationsTraditional;
		abbreviationsSimplified = entry.abbreviationsSimplified;

		abbreviatedTraditional = entry.abbreviatedTraditional;
		abbreviatedSimplified = entry.abbreviatedSimplified;

		japaneseVariantTraditional = entry.japaneseVariantTraditional;
		japaneseVariantSimplified = entry.japaneseVariantSimplified;

		this.commonLevel = entry.commonLevel;
		this.grade = entry.grade;
		this.frequency = entry.frequency;

		range = null;
	}

	public BookmarkEntry(
			final int position,
			final String traditionalText,
			final String simplifiedText,
			final String pinyinNumbered,
			final String translationTemplate,

			final String traditionalSubstitutions,
			final String simplifiedSubstitutions,

			final String traditionalClassifiers,
			final String simplifiedClassifiers,

			final String alsoWrittenTraditional,
			final String alsoWrittenSimplified,

			final String seeAlsoTraditional,
			final String seeAlsoSimplified,

			final String abbreviationsTraditional,
			final String abbreviationsSimplified,

			final String abbreviatedTraditional,
			final String abbreviatedSimplified,

			final String japaneseVariantTraditional,
			final String japaneseVariantSimplified,

			final int commonLevel,
			final int grade,
			final int frequency
	) {
		// Delegates to the full constructor with no highlight range.
		this(
				position,
				traditionalText,
				simplifiedText,
				pinyinNumbered,
				translationTemplate,
				traditionalSubstitutions,
				simplifiedSubstitutions,
				traditionalClassifiers,
				simplifiedClassifiers,
				alsoWrittenTraditional,
				alsoWrittenSimplified,
				seeAlsoTraditional,
				seeAlsoSimplified,
				abbreviationsTraditional,
				abbreviationsSimplified,
				abbreviatedTraditional,
				abbreviatedSimplified,
				japaneseVariantTraditional,
				japaneseVariantSimplified,
				commonLevel,
				grade,
				frequency,
				null
		);
	}

	public BookmarkEntry(
			final int position,
			final String traditionalText,
			final String simplifiedText,
			final String pinyinNumbered,
			final String translationTemplate,

			final String traditionalSubstitutions,
			final String simplifiedSubstitutions,

			final String traditionalClassifiers,
			final String simplifiedClassifiers,

			final String alsoWrittenTraditional,
			final String alsoWrittenSimplified,

			final String seeAlsoTraditional,
			final String seeAlsoSimplified,

			final String abbreviationsTraditional,
			final String abbreviationsSimplified,

			final String abbreviatedTraditional,
			final String abbreviatedSimplified,

			final String japaneseVariantTraditional,
			final String japaneseVariantSimplified,

			final int commonLevel,
			final int grade,
			final int frequency,

			final HighlightRange range
	) {
		super(position);

		this.traditionalText = traditionalText;
		this.simplifiedText = simplifiedText;
		this.translationTemplate = translationTemplate;

		// For example, "ni3 hao3" gives the two syllables ni3 and hao3.
		pinyinWords = pinyinNumbered.split("\\s");

		// An empty string maps to an empty array, because "".split("/") would give one empty
		// element.
		this.traditionalSubstitutions = traditionalSubstitutions.length() == 0 ? new String[0] : traditionalSubstitutions.split("/");
		this.simplifiedSubstitutions = simplifiedSubstitutions.length() == 0 ? new String[0] : simplifiedSubstitutions.split("/");

		// Each character is one classifier.
		this.traditionalClassifiers = traditionalClassifiers.toCharArray();
		this.simplifiedClassifiers = simplifiedClassifiers.toCharArray();

		this.alsoWrittenTraditional = alsoWrittenTraditional;
		this.alsoWrittenSimplified = alsoWrittenSimplified;

		this.seeAlsoTraditional = seeAlsoTraditional.length() == 0 ? new String[0] : seeAlsoTraditional.split("/");
		this.seeAlsoSimplified = seeAlsoSimplified.length() == 0 ? new String[0] : seeAlsoSimplified.split("/");

		this.abbreviationsTraditional = abbreviationsTraditional.length() == 0 ? new String[0] : abbreviationsTraditional.split("/");
		this.abbreviationsSimplified = abbreviationsSimplified.length() == 0 ? new String[0] : abbreviationsSimplified.split("/");

		this.abbreviatedTraditional = abbreviatedTraditional;
		this.abbreviatedSimplified = abbreviatedSimplified;

		this.japaneseVariantTraditional = japaneseVariantTraditional;
		this.japaneseVariantSimplified = japaneseVariantSimplified;

		this.commonLevel = commonLevel;
		this.grade = grade;
		this.frequency = frequency;

		this.range = range;
	}

	/**
	 * Without a Latin-word query, the whole pinyin gets the reading color. With one, each syllable
	 * gets its own span: the Chinese color when Pinyin.containsIgnoringTone finds it among the
	 * query's words, the reading color otherwise. The separating spaces carry no span.
	 */
	private Spanned buildColoredText(final ThemedResources resources, final SearchQuery query) {
		final int readingColor = resources.getReadingColor();
		final int chineseColor = resources.getChineseColor();

		final SpannableStringBuilder builder = new SpannableStringBuilder();

		if (query == null || !query.isLatinWord()) {
			builder.append(getPinyin());
			builder.setSpan(new ForegroundColorSpan(readingColor), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			// syllables matching the query are highlighted
			for (final String syllableWithTone : pinyinWords) {
				if (builder.length() > 0)
					builder.append(" ");

				final SpannableString syllable = new SpannableString(Pinyin.applyToneMarks(syllableWithTone));
				final int color = Pinyin.containsIgnoringTone(query.words, syllableWithTone) ? chineseColor : readingColor;

				syllable.setSpan(new ForegroundColorSpan(color), 0, syllable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				builder.append(syllable);
			}
		}

		return builder;
	}

	private boolean hasSpanned() {
		return spanned != null;
	}

	/**
	 * The query must be non-null. Latin-word and English queries return the hanzi without
	 * highlighting; any other query has its text highlighted in the chosen hanzi form.
	 */
	public final Spanned formatHanzi(final ThemedResources resources, final SearchQuery query) {
		final int chineseColor = resources.getChineseColor();

		if ((query.isLatinWord() || query.language == Language.English))
			return new SpannableString(getHanzi(resources.isTraditional()));

		return TextFormatter.highlight(getHanzi(resources.isTraditional()), query.text, chineseColor);
	}

	/**
	 * Only English queries get their text highlighted in the translation.
	 */
	public final Spanned formatTranslation(final ThemedResources resources, final Query query) {
		final int chineseColor = resources.getChineseColor();

		if (query.language != Language.English)
			return new SpannableString(getTranslation(resources.isTraditional()));

		return TextFormatter.highlight(getTranslation(resources.isTraditional()), query.getText(), chineseColor);
	}

	/**
	 * The translation has already had its "/" turned into "; ", so the three "/"-separated parts
	 * stay apart.
	 */
	public final String toDisplayString(final boolean isTraditional) {
		return String.format("%s/%s/%s",
				getHanzi(isTraditional),
				getPinyin(),
				getTranslation(isTraditional)
		);
	}

	@Override
	public final String getSourceText(final boolean...args) {
		return getHanzi(args[0]);
	}

	public final BookmarkEntry copy() {
		return new BookmarkEntry(this);
	}

	/**
	 * Synchronized so that concurrent first calls build the spans only once. Later calls return
	 * the cached result whatever resources or query they pass.
	 */
	public final synchronized Spanned getSpanned(final ThemedResources resources, final SearchQuery query) {
		if (!hasSpanned())
			spanned = buildColoredText(resources, query);

		return spanned;
	}

	public final String getPinyin() {
		final StringBuilder sb = new StringBuilder();

		for (final String syllableNumbered : pinyinWords) {
			if (sb.length() > 0)
				sb.append(" ");

			sb.append(Pinyin.applyToneMarks(syllableNumbered));
		}

		return sb.toString();
	}

	public final String getHanzi(final boolean isTraditional) {
		return isTraditional ? traditionalText : simplifiedText;
	}

	@Override
	public final String getTargetText(final boolean...args) {
		// The pinyin line, a newline, then the translation.
		return getPinyin().concat("\n").concat(getTranslation(args[0]));
	}

	@Override
	public final String render(final boolean...args) {
		// A grade or frequency of zero or below becomes an empty field instead of "0".
		final String grade = this.grade > 0 ? String.valueOf(this.grade) : "";
		final String frequency = this.frequency > 0 ? String.valueOf(this.frequency) : "";

		return TextFormatter.join(new String[] {
				getHanzi(args[0]),
				getPinyin(),
				getTranslation(args[0]),
				grade,
				frequency
		});
	}

	/**
	 * Characters are boxed and kept in first-seen order, with a linear contains check for each.
	 * Example: "卡拉OK" gives [卡, 拉], and "谢谢" gives [谢].
	 */
	public final List getUniqueChars(final boolean isTraditional) {
		final String withoutWestern = getHanzi(isTraditional)
				.replaceAll("\uff0c|\u30fb|[A-Za-z]", "");

		final List chars = new ArrayList();

		for (final char c: withoutWestern.toCharArray())
			if (!chars.contains(c))
				chars.add(c);

		return chars;
	}

	public final HighlightRange getRange() {
		return range;
	}

	@Override
	public Object clone() {
		return copy();
	}

	// replaces the $n placeholders of the template with the matching substitutions
	public final String getTranslation(final boolean isTraditional) {
		final String[] substitutions = isTraditional ? traditionalSubstitutions : simplifiedSubstitutions;
		String text = translationTemplate;

		// Placeholder numbers are zero-based indices into the chosen substitutions and must be
		// below their count. replaceAll swaps every occurrence of a number at its first find, and
		// the lookahead keeps $1 from matching inside $12. quoteReplacement keeps any $ or \ in a
		// substitution literal. Example: "see $0/or $1" with [甲, 乙] gives "see 甲; or 乙".
		final Matcher matcher = Pattern.compile("\\$(\\d+)").matcher(text);

		while (matcher.find())
			text = text.replaceAll("\\$"+ matcher.group(1) + "(?!\\d)",
					Matcher.quoteReplacement(substitutions[Integer.parseInt(matcher.group(1))]));

		return text.replace("/", "; ");
	}

	public final char[] getClassifiers(final boolean isTraditional) {
		return isTraditional ? traditionalClassifiers : simplifiedClassifiers;
	}

	/**
	 * For example, classifiers 个 and 位 give "个, 位", and no classifiers give an empty string.
	 */
	public final String getClassifiersText(final boolean isTraditional) {
		final StringBuilder sb = new StringBuilder();

		for (final char c : getClassifiers(isTraditional)) {
			if (sb.length() > 0)
				sb.append(", ");
			sb.append(c);
		}

		return sb.toString();
	}

	public final String getJapaneseVariant(final boolean isTraditional) {
		return isTraditional ? japaneseVariantTraditional : japaneseVariantSimplified;
	}

	public final String getAlsoWritten(final boolean isTraditional) {
		return isTraditional ? alsoWrittenTraditional : alsoWrittenSimplified;
	}

	public final String[] getSeeAlso(final boolean isTraditional) {
		return isTraditional ? seeAlsoTraditional : seeAlsoSimplified;
	}

	public final String[] getAbbreviations(final boolean isTraditional) {
		return isTraditional ? abbreviationsTraditional : abbreviationsSimplified;
	}

	public final String getAbbreviatedForm(final boolean isTraditional) {
		return isTraditional ? abbreviatedTraditional : abbreviatedSimplified;
	}
}
