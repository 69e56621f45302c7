package ric.Cdian.Activities.RadicalInput;

final class RadicalEntry {

    /**
     * Builds a stroke-count header row. radicalNumber 0 marks it as a header, and the count
     * becomes the displayed text.
     */
    public RadicalEntry(int strokeCount) {
        character = String.valueOf(strokeCount);
        radicalNumber = 0;
    }

    public RadicalEntry(String character, int radicalNumber) {
        this.character = character;
        this.radicalNumber = radicalNumber;
    }

    public final boolean isHeader() {
        // A real entry with radical number 0 would also be treated as a header.
        return radicalNumber == 0;
    }

    public final String character;
    public final int radicalNumber;
}
