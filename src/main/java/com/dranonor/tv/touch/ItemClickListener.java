/*
 * Tap and long-press callbacks for list items, given the view and position.
 */
package com.dranonor.tv.touch;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);

}
