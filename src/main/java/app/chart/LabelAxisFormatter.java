package app.chart;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LabelAxisFormatter implements ea.c_2 {
    public final int kind;
    public final Map labels;

    public LabelAxisFormatter(LinkedHashMap map, int kind) {
        this.kind = kind;
        this.labels = map;
    }

    @Override
    public final String a(float value) {
        String empty = "";
        switch (this.kind) {
            case 0:
                {
                    // The cast truncates toward zero, so 2.9f looks up key 2. The map must be
                    // keyed by Integer.
                    String label = (String) labels.get((int) value);
                    // A missing or empty label renders as an empty string.
                    return label != null && label.length() != 0 ? label : empty;
                }
            default:
                {
                    Integer number = (Integer) labels.get((int) value);
                    // The day gets its ordinal suffix, so 5 gives "5th". A missing entry gives an
                    // empty string.
                    return number != null ? ordinal(number) : empty;
                }
        }
    }

    /** A day of the month with its English ordinal suffix: 1st, 2nd, 3rd, 4th, 11th, 21st. */
    public static String ordinal(int day) {
        if (day % 100 / 10 != 1) {
            switch (day % 10) {
                case 1: return day + "st";
                case 2: return day + "nd";
                case 3: return day + "rd";
            }
        }
        return day + "th";
    }
}
