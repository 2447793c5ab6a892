/*
 * Adds only the code and inflation constructors; with no overrides it measures and draws exactly
 * as a TextView does.
 */
package com.dranonor.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of the item layouts.
 */
public class FontTextView extends TextView {

    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
