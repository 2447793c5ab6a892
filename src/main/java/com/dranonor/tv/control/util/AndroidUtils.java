/*
 * Static helpers for Android code: color resource lookup, one shared Handler, long toasts, blank
 * checks and SHA-256 hashing.
 */
package com.dranonor.tv.control.util;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.common.hash.Hashing;

public class AndroidUtils {

    /**
     * A no-argument Handler binds to the Looper of the thread that initializes this class, and
     * that thread must already have one.
     */
    private static final Handler mainHandler = new Handler();

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void doNothing(String message) {
    }

    public static boolean isZero(long x) {
        return x == 0;
    }

    public static <T> boolean isBlank(T value) {
        if (value == null) {
            return true;
        } else if (String.class.isInstance(value)) {
            return TextUtils.isEmpty((CharSequence) value);
        } else {
            return true;
        }
    }

    public static String hashString(String message) {
        // Hashes the message's bytes in the platform default charset and returns the digest as 64
        // lowercase hex characters.
        return Hashing.sha256().hashBytes(message.getBytes()).toString();
    }
}
