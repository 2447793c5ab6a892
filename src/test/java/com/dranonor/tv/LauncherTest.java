package com.dranonor.tv;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;

import com.dranonor.tv.activity.MainActivity;
import com.dranonor.tv.control.util.AndroidUtils;
import com.dranonor.tv.data.model.Color;

import org.junit.Test;


public class LauncherTest extends RobolectricBase {

    @Test
    public void launcherShowsTheChannelsTabWithTheStoredChannel() throws Exception {
        store("/live/1", "Stored One", true);
        Activity activity = launchShowing(1);
        assertEquals(MainActivity.class, activity.getClass());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        assertEquals(1, tabs.getTabCount());
        assertEquals("Channels", tabs.getTabAt(0).getText().toString());
        assertEquals("Stored One", tile(grid(activity).getChildAt(0)).titleText.getText().toString());
        Color color = ((MainActivity) activity).getColor();
        assertEquals(AndroidUtils.getColor(activity, color.getColorPrimaryDarkId()), activity.getWindow().getStatusBarColor());
        FloatingActionButton add = (FloatingActionButton) activity.findViewById(R.id.fab);
        assertEquals(AndroidUtils.getColor(activity, color.getColorPrimaryId()), add.getBackgroundTintList().getDefaultColor());
    }
}
