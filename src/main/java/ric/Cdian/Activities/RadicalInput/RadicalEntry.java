package ric.Cdian.Activities.RadicalInput;

final class RadicalEntry {

    /**
     * Builds a stroke-count header row. extraStrokes 0 marks it as a header, and the count
     * becomes the displayed text.
     */
    public RadicalEntry(int strokeCount) {
        character = String.valueOf(strokeCount);
        extraStrokes = 0;
    }

    public RadicalEntry(String character, int extraStrokes) {
        this.character = character;
        this.extraStrokes = extraStrokes;
    }

    public final boolean isHeader() {
        // A real entry with extra stroke count 0 would also be treated as a header.
        return extraStrokes == 0;
    }

    public final String character;
    public final int extraStrokes;
}
