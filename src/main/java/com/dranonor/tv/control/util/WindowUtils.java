package com.dranonor.tv.control.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.dranonor.tv.data.model.Color;

/**
 * Status bar colour and full screen. The status bar colour exists from API 21; below it these
 * calls change nothing.
 */
public class WindowUtils {

    /**
     * The colour saved by saveStatusBar, put back by restoreStatusBar.
     */
    private static int savedStatusBarColor;

    public static void setStatusBarColor(Activity activity, Color color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(AndroidUtils.getColor(activity, color.getColorPrimaryDarkId()));
        }
    }

    public static void setFullScreen(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    public static void saveStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            savedStatusBarColor = activity.getWindow().getStatusBarColor();
        }
    }

    public static void restoreStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(savedStatusBarColor);
        }
    }

    /**
     * An action mode keeps the status bar as it was before it, and gives it back when it ends.
     */
    public static void beginActionMode(Activity activity) {
        saveStatusBar(activity);
    }

    public static void endActionMode(Activity activity) {
        restoreStatusBar(activity);
    }

    public static void applyColor(Activity activity, Color color) {
        setStatusBarColor(activity, color);
    }
}
