/*
 * Checks what the launcher shows and how it survives a rebuild. The first test launches with one
 * stored channel and expects MainActivity, a single Channels tab and a tile titled after the
 * channel. It also expects the status bar and fab to be tinted from the activity's Color. The
 * second test recreates MainActivity from saved state and waits until the new instance's grid
 * refills before checking which page is current.
 */
package com.dranonor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;

import com.dranonor.tv.activity.MainActivity;
import com.dranonor.tv.control.util.AndroidUtils;
import com.dranonor.tv.data.model.Color;
import com.dranonor.tv.fragment.ChannelHomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;


public class LauncherTest extends RobolectricBase {

    @Test
    public void launcherShowsTheChannelsTabWithTheStoredChannel() throws Exception {
        store("/live/1", "Stored One", true);
        // launchShowing returns only once the grid holds one tile, so the child at index 0 below
        // exists.
        Activity activity = launchShowing(1);
        assertEquals(MainActivity.class, activity.getClass());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        assertEquals(1, tabs.getTabCount());
        assertEquals("Channels", tabs.getTabAt(0).getText().toString());
        assertEquals("Stored One", tile(grid(activity).getChildAt(0)).titleText.getText().toString());
        // The cast holds only because the class was asserted to be MainActivity just above.
        Color color = ((MainActivity) activity).getColor();
        // Both sides are resolved colour ints. The status bar is expected in the dark variant, the
        // fab tint below in the primary one.
        assertEquals(AndroidUtils.getColor(activity, color.getColorPrimaryDarkId()), activity.getWindow().getStatusBarColor());
        FloatingActionButton add = (FloatingActionButton) activity.findViewById(R.id.fab);
        assertEquals(AndroidUtils.getColor(activity, color.getColorPrimaryId()), add.getBackgroundTintList().getDefaultColor());
    }

    @Test
    public void launcherRebuiltFromSavedStateShowsTheChannelsTabAgain() throws Exception {
        store("/live/1", "Stored One", true);
        // Built directly rather than through launch, because the controller is needed for
        // recreate.
        final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the first instance's queued work run out before it is destroyed.
        settle();
        controller.recreate();
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // controller.get() is called on every poll because recreate swaps in a new
                // activity instance.
                return grid(controller.get()) != null && grid(controller.get()).getChildCount() == 1;
            }
        });
        // Back and the menus go to the restored page.
        assertTrue(controller.get().toCurrentFragment() instanceof ChannelHomeFragment);
    }
}
