/*
 * Turns a BookmarkEntry into styled text for a result row: characters with the pinyin in
 * full-width brackets, the translation, and a line of frequency levels. bind fills the three
 * TextViews of a row view. When a SearchQuery is given, the entry formats itself with the query;
 * with null, plain text for the chosen character set is shown.
 */
package ric.Cdian.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import ric.Cdian.Activities.Base.ThemedResources;
import ric.Cdian.R;
import ric.Cdian.database.BookmarkEntry;
import ric.Cdian.database.HighlightRange;
import ric.Cdian.database.SearchQuery;

public final class ResultFormatter {
	/**
	 * The highlight range refers to positions in text; inserting the prefix afterwards moves the
	 * span along, so it still covers the same characters.
	 */
	public static Spanned formatSubstitute(ThemedResources themedResources, 
			String text, HighlightRange highlight) {
		int highlightColor = themedResources.getChineseColor();
		
		SpannableStringBuilder substitute = new SpannableStringBuilder(text);
		substitute.setSpan(new ForegroundColorSpan(highlightColor),
				highlight.start, highlight.end, 
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		return substitute.insert(0, themedResources.getString(R.string.text));
	}

	private static Spanned formatLevels(ThemedResources themedResources, BookmarkEntry entry) {
		int textColor = themedResources.getTextColor();
		
		SpannableStringBuilder levels = new SpannableStringBuilder();
		// The zero-length span ends inclusively at the insertion point, so it grows over every
		// appended piece and gives the whole line the normal text color.
		levels.setSpan(new ForegroundColorSpan(textColor), 0, 0,
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		// commonLevel 2 reads as very common and any other positive value as common; only that
		// phrase is colored with the common color.
		if (entry.commonLevel > 0) {
			levels.append(themedResources.getString(
					entry.commonLevel == 2
					? R.string.very_common_word 
					: R.string.common_word));
			levels.setSpan(new ForegroundColorSpan(themedResources.getCommonColor()), 
					0, levels.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if (entry.grade > 0) {
			if (levels.length() > 0)
				levels.append(", ");
			
			levels.append(themedResources.getFormattedString(R.string.hsk_level, entry.grade));
		}
		
		if (levels.length() > 0)
			levels.append(themedResources.getString(R.string.trailing_space));
		// The frequency goes on its own line when levels come before it; an entry with
		// commonLevel, grade and frequency all zero gets empty text.
		if (entry.frequency > 0) {
			if (levels.length() > 0)
				levels.append("\n");
			
			levels.append(themedResources.getFormattedString(R.string.hanzi_frequency, 
							entry.frequency))
					.append(themedResources.getString(R.string.trailing_space));
		}
		
		return levels;
	}
	
	private static Spanned formatHanzi(ThemedResources resources, 
			BookmarkEntry entry, SearchQuery search) {
		// The characters come first, then a divider and the pinyin inside full-width brackets; the
		// entry highlights both when a search is given.
		return new SpannableStringBuilder().append(search == null 
						? entry.getHanzi(resources.isTraditional())
						: entry.formatHanzi(resources, search))
				.append(resources.getString(
						R.string.kanji_reading_divider))
				.append("［")
				.append(entry.getSpanned(resources, search))
				.append("］");
	}
	
	public static void bind(ThemedResources resources, BookmarkEntry entry, 
		SearchQuery search, View convertView) {
		// The view must contain the lblHanzi, lblTranslation and lblGrade views.
		TextView hanziView = (TextView) convertView
				.findViewById(R.id.lblHanzi);
		TextView translationView = (TextView) convertView
				.findViewById(R.id.lblTranslation);
		TextView gradeView = (TextView) convertView
				.findViewById(R.id.lblGrade);
		
		hanziView.setText(formatHanzi(resources, entry, search));
		translationView.setText(formatTranslation(resources, entry, search));
		gradeView.setText(formatLevels(resources, entry));	
	}
	
	private static CharSequence formatTranslation(
			ThemedResources resources, BookmarkEntry entry, SearchQuery search) {
		return search == null 
				? entry.getTranslation(resources.isTraditional()) 
				: entry.formatTranslation(resources, search);
	}
}
