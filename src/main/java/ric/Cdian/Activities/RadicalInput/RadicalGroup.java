/*
 * A row of the radical grid. A header is built from a stroke count, with strokeCount 0 and an
 * empty list; a radical carries its label, stroke count and characters.
 */
package ric.Cdian.Activities.RadicalInput;

import java.util.ArrayList;
import java.util.List;

final class RadicalGroup {

    public RadicalGroup(int strokeCount) {
        label = String.valueOf(strokeCount);
        this.strokeCount = 0;
        hanzis = new ArrayList();
    }

    public RadicalGroup(String label, int strokeCount, List hanzis) {
        this.label = label;
        this.strokeCount = strokeCount;
        this.hanzis = hanzis;
    }

    public final boolean isHeader() {
        return strokeCount == 0;
    }

    public final String label;
    public final int strokeCount;
    public final List hanzis;
}
