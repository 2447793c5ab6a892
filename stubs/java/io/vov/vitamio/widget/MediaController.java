// Stand-in for the Vitamio playback controls: nothing is shown.
package io.vov.vitamio.widget;

import android.content.Context;

public class MediaController {

    public MediaController(Context context) {
    }
}
