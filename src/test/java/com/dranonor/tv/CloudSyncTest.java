/*
 * Robolectric tests of signing in and taking channels from the cloud database, fed with JSON from
 * the channels helper through useDatabase. In that JSON, every third URL is under /live/. The
 * tests check four things: every taken channel is stored, shown and checked; a stored row and its
 * recent check time win over the fetched copy; nothing is taken or checked offline; the sign-in
 * screen hands over to the main screen.
 */
package com.dranonor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;

import com.dranonor.tv.activity.AuthActivity;
import com.dranonor.tv.activity.MainActivity;
import com.dranonor.tv.adapter.ItemAdapter;
import com.dranonor.tv.control.util.AndroidUtils;
import com.dranonor.tv.data.model.Channel;
import com.dranonor.tv.data.repository.ChannelDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;

public class CloudSyncTest extends RobolectricBase {

    private String channels(int from, int to) {
        // Builds data, channel, all, with one entry keyed c plus i for each i in [from, to); for
        // example, channels(0, 3) gives c0 at /live/0 and c1, c2 at /dead/1 and /dead/2.
        StringBuilder json = new StringBuilder("{\"data\":{\"channel\":{\"all\":{");
        for (int i = from; i < to; i++) {
            Channel channel = new Channel(url((i % 3 == 0 ? "/live/" : "/dead/") + i));
            // A comma goes only before entries after the first, so an empty range gives an empty
            // all object; each hash comes from a Channel built on the same URL.
            json.append(i > from ? "," : "").append("\"c").append(i).append("\":{\"hash\":\"").append(channel.getHash())
                    .append("\",\"url\":\"").append(channel.getUrl()).append("\",\"title\":\"Channel ").append(i)
                    .append("\",\"category\":\"news\",\"status\":\"NEW\"}");
        }
        return json.append("}}}}").toString();
    }

    private static int shown(Activity activity) {
        return ((ItemAdapter<?>) grid(activity).getAdapter()).getItemCount();
    }

    @Test
    public void signsInTakesEveryChannelChecksEachAndWaitsFifteenMinutes() throws Exception {
        // 35 channels, of which 12 (i = 0, 3, ..., 33) have /live/ URLs.
        useDatabase(channels(0, 35));
        final Activity activity = launch();
        // The first dialog shown on launch is the sign-in progress dialog.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Authenticating...", shadowOf(dialog).getMessage().toString());
        final ChannelDao dao = ChannelDao.getInstance(context);
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<Channel> stored = dao.getAllChannels();
                // Ready only when all 35 are stored and shown and each has a nonzero check time,
                // meaning every channel has been checked.
                if (stored == null || stored.size() < 35 || shown(activity) < 35) return false;
                for (Channel channel : stored) {
                    if (dao.getCheckTime(channel) == 0) return false;
                }
                return true;
            }
        });
        settle();
        assertFalse(dialog.isShowing());
        assertEquals(35, shown(activity));
        for (Channel channel : dao.getAllChannels()) {
            // The URL serves as the message; each stored channel's live flag must match whether
            // its URL is under /live/.
            assertEquals(channel.getUrl(), channel.getUrl().contains("/live/"), channel.isLive());
        }

        // Adds c35, a /dead/ entry, yet the launch right after stores and shows nothing new, so
        // both counts stay 35.
        useDatabase(channels(0, 36));
        Activity again = launch();
        settle();
        assertEquals(35, dao.getAllChannels().size());
        assertEquals(35, shown(again));
    }

    @Test
    public void aTakenChannelCheckedTenMinutesAgoKeepsItsStoredStateAndIsNotCheckedAgain() throws Exception {
        Channel stored = store("/live/0", "Stored", false);
        // 10 * 60 * 1000 = 600,000 ms, ten minutes before now.
        long checked = System.currentTimeMillis() - 10 * 60 * 1000;
        final ChannelDao dao = ChannelDao.getInstance(context);
        dao.saveCheckTime(stored, checked);
        // c0 at /live/0 matches the stored row, whose title Stored differs from the fetched
        // Channel 0.
        useDatabase(channels(0, 2));
        final Activity activity = launch();
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dao.getAllChannels().size() == 2 && shown(activity) == 2;
            }
        });
        settle();
        Channel merged = dao.findChannel(new Channel(url("/live/0")));
        // An unchanged check time shows the channel was not checked again; it also keeps its
        // stored not-live state and its own title.
        assertEquals(checked, dao.getCheckTime(merged));
        assertFalse(merged.isLive());
        assertEquals("Stored", merged.getTitle());
    }

    @Test
    public void offlineNothingIsTakenOrChecked() throws Exception {
        // Offline and signed in before launch; afterwards the one stored row is all that exists.
        goOffline();
        signIn();
        Channel stored = store("/live/1", "Stored", false);
        useDatabase(channels(0, 3));
        Activity activity = launch();
        settle();
        ChannelDao dao = ChannelDao.getInstance(context);
        assertEquals(1, dao.getAllChannels().size());
        // A zero check time means the stored channel was never checked.
        assertEquals(0, dao.getCheckTime(stored));
        assertFalse(dao.getAllChannels().get(0).isLive());
        assertEquals(1, shown(activity));
    }

    @Test
    public void signInScreenGoesOnToMainOnceSignedIn() throws Exception {
        // Rebuilt from saved state, as after a rotation, it sets itself up again.
        ActivityController<AuthActivity> controller = Robolectric.buildActivity(AuthActivity.class).setup().recreate();
        AuthActivity activity = controller.get();
        // The email and password fields exist, and nothing has been started before sign-in.
        assertNotNull(activity.findViewById(R.id.field_email));
        assertNotNull(activity.findViewById(R.id.field_password));
        assertNull(shadowOf(activity).getNextStartedActivity());
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // The toolbar background must be the activity's primary color.
        assertEquals(AndroidUtils.getColor(activity, activity.getColor().getColorPrimaryId()),
                ((ColorDrawable) toolbar.getBackground()).getColor());

        signIn();
        // After signIn, the test expects the stop, restart and start cycle to be what starts
        // MainActivity.
        controller.pause().stop().restart().start();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Back from the main screen leaves the app rather than coming back here.
        assertTrue(activity.isFinishing());
    }
}
