package com.dranonor.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.dranonor.tv.databinding.ChannelHomeItemBinding;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * The start command (README): the launcher comes up on the sample database (stubs/database.json),
 * whose streams a loopback server on port 8765 answers, and the main screen is printed. Run it with
 * mvn test -Dtest=StartApp; the test suite leaves it out.
 */
public class StartApp extends RobolectricBase {

    @Test
    public void start() throws Exception {
        System.setProperty("firebase.database.file", new File("stubs/database.json").getAbsolutePath());
        HttpServer streams = serve(8765);
        try {
            final Activity activity = launch();
            runUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return grid(activity) != null && grid(activity).getChildCount() > 0;
                }
            });
            settle();
            System.out.println("Toolbar: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
            TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                System.out.println("Tab: " + tabs.getTabAt(i).getText());
            }
            RecyclerView grid = grid(activity);
            for (int i = 0; i < grid.getChildCount(); i++) {
                ChannelHomeItemBinding tile = tile(grid.getChildAt(i));
                boolean live = shadowOf(tile.liveIcon.getDrawable()).getCreatedFromResId() == R.drawable.ic_stop_green_24dp;
                System.out.println("Tile: " + tile.titleText.getText() + " - " + (live ? "live" : "dead"));
            }
        } finally {
            streams.stop(0);
        }
    }
}
