/*
 * Provides the current time, plus a shared duration regex and date and time formats built for the
 * default locale.
 */
package com.dranonor.tv.control.util;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public class TimeUtils {

    /**
     * Matches ISO 8601 durations such as "PT4M13S", with hours, minutes and seconds digits in
     * groups 1 to 3. A missing unit leaves its group null, and a bare "PT" also matches.
     */
    private static final Pattern durationPattern = Pattern.compile(
            "^PT(?:([0-9]+)H)?(?:([0-9]+)M)?(?:([0-9]+)S)?$", Pattern.CASE_INSENSITIVE);

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
    private static final SimpleDateFormat timeAmPmFormat = new SimpleDateFormat("hh:mm aaa", Locale.getDefault());
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss", Locale.getDefault());
    private static final SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
    private static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM/dd/yy", Locale.getDefault());


    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

}
