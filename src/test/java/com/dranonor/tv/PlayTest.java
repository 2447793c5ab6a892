/*
 * Tests playback and interstitial timing. A tap on a tile records an intent for PlayActivity, and
 * open builds the player from that intent, then polls until the banner's container is visible. The
 * first test checks the video uri, the hidden progress bar and the interstitial timestamp in
 * AppPreferences: it is set by the first open and left unchanged by a second open. It also checks
 * that a recreated player plays the same uri. The second test moves the stored timestamp back to
 * probe AdManager.isAdDue on either side of the gap.
 */
package com.dranonor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dranonor.tv.activity.PlayActivity;
import com.dranonor.tv.data.repository.AppPreferences;
import com.dranonor.tv.manager.AdManager;

import io.vov.vitamio.widget.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

public class PlayTest extends RobolectricBase {

    @Test
    public void tapOnATilePlaysItsChannelAndShowsTheInterstitialOnceIn15Minutes() throws Exception {
        store("/live/1", "Stored One", true);
        Activity activity = launchShowing(1);
        tap(grid(activity), 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();

        PlayActivity play = open(intent);
        // The player must carry the channel's full url, including the per-test server port.
        assertEquals(url("/live/1"), ((VideoView) play.findViewById(R.id.videoView)).uri.toString());
        // By the time the banner shows, loading is expected to be over.
        assertEquals(View.GONE, play.findViewById(R.id.progressBar).getVisibility());
        long shown = AppPreferences.getInstance(context).getInterstitialAd();
        // A non-zero time means the first open recorded an interstitial.
        assertTrue(shown > 0);

        open(intent);
        // The second open comes seconds after the first, well inside the gap, so the stored time
        // must not change.
        assertEquals(shown, AppPreferences.getInstance(context).getInterstitialAd());

        // Rebuilt from saved state, the player plays the channel again.
        play = Robolectric.buildActivity(PlayActivity.class, intent).setup().recreate().get();
        assertEquals(url("/live/1"), ((VideoView) play.findViewById(R.id.videoView)).uri.toString());
    }

    @Test
    public void anInterstitialIsDueAgainOnlyAfter15Minutes() {
        // Twenty minutes ago is past the 15 minutes in the test name, so an ad is due. Ten minutes
        // ago, below, is inside it, so none is.
        AppPreferences.getInstance(context).setInterstitialAd(System.currentTimeMillis() - 20 * 60 * 1000);
        assertTrue(AdManager.isAdDue(context));
        AppPreferences.getInstance(context).setInterstitialAd(System.currentTimeMillis() - 10 * 60 * 1000);
        assertFalse(AdManager.isAdDue(context));
    }

    /**
     * Opens the player and runs the looper until its banner shows (the interstitial loads before).
     */
    private static PlayActivity open(Intent intent) throws Exception {
        final PlayActivity play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The banner's parent view is the one whose visibility is checked, not the AdView
                // itself.
                return ((View) play.findViewById(R.id.adView).getParent()).getVisibility() == View.VISIBLE;
            }
        });
        return play;
    }
}
