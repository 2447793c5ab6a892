/*
 * Uppercases a string with the device's default locale, so the locale's case rules apply.
 */
package com.dranonor.tv.control.util;

import java.util.Locale;

public class StringUtils {

    public static String toUpperCase(String value) {
        return value.toUpperCase(Locale.getDefault());
    }
}
