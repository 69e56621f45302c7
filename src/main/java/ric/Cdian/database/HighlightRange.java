package ric.Cdian.database;

/**
 * Span of a match in the analysed text. end is exclusive: offset 2 with length 3 gives 2..5.
 */
public final class HighlightRange {
	public final int start, end;

	public HighlightRange(int start, int end) {
		this.start = start;
		this.end = end;
	}
}
