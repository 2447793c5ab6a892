/*
 * Answers whether the device has a connected active network.
 */
package com.dranonor.tv.control.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dranonor.tv.application.Application;

public class NetworkUtil {

    /**
     * True when the active network is connected; false without one.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the system service or an active network, info stays null and the result is
        // false.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static boolean isOnline() {
        // Uses the application context, so callers need no Context of their own.
        return isOnline(Application.getAppContext());
    }
}
