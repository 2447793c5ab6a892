/*
 * Formats longs compactly with metric suffixes, or in full with grouping separators. formatCompact
 * strips the sign with one recursive call, then scales the value by the largest suffix threshold
 * not above it.
 */
package com.dranonor.tv.control.util;

import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class NumberFormatter {

    private static final NavigableMap<Long, String> suffixes = new TreeMap<> ();
    static {
        suffixes.put(1_000L, "K");
        suffixes.put(1_000_000L, "M");
        suffixes.put(1_000_000_000L, "G");
        suffixes.put(1_000_000_000_000L, "T");
        suffixes.put(1_000_000_000_000_000L, "P");
        suffixes.put(1_000_000_000_000_000_000L, "E");
    }

    public static String formatCompact(long value) {
        //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) return formatCompact(Long.MIN_VALUE + 1);
        if (value < 0) return "-" + formatCompact(-value);
        if (value < 1000) return Long.toString(value); //deal with easy case

        Map.Entry<Long, String> e = suffixes.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // For 1_234_567 the M entry gives truncated = 12, and since 12 < 100 and 1.2 differs from
        // 1, the result is "1.2M". 15_000 gives 150 and "15K", and 1_000 gives "1K".
        long truncated = value / (divideBy / 10); //the number part of the output times 10
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }

    public static String formatWithCommas(long value) {
        // Without a Locale, the grouping separator comes from the default locale and need not be a
        // comma.
        return String.format("%,d", value);
    }
}
