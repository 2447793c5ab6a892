/*
 * Callback for a click on a view inside a list item, given the view and its list position.
 */
package com.dranonor.tv.touch;

import android.view.View;

public interface ChildAttachListener {

    void onChildItemClick(View view, int position);

}
