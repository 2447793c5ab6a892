package com.dranonor.tv.manager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * The source of pasted channels: the text on the clipboard.
 */
public class StorageHelper {

    public static boolean isStorageAvailable(Context context) {
        return !getStoragePath(context).isEmpty();
    }

    /**
     * The clipboard's text, or "" when it holds none.
     */
    public static String getStoragePath(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard != null ? clipboard.getPrimaryClip() : null;
        CharSequence text = clip != null && clip.getItemCount() > 0 ? clip.getItemAt(0).coerceToText(context) : null;
        return text != null ? text.toString() : "";
    }
}
