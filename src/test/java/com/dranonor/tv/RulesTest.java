/*
 * Exercises the app's rules directly, using the per-test loopback server. LiveChecker is fed live,
 * redirected, missing, unreachable, non-HTTP and malformed urls. isRefreshDue is probed by writing
 * check times with ChannelDao and then going offline. A CHECK task is enqueued offline and its
 * callback output is collected, and Color and Kind are written to and read back from a Parcel.
 */
package com.dranonor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import android.os.Parcel;

import com.dranonor.tv.checker.LiveChecker;
import com.dranonor.tv.control.util.MaterialColors;
import com.dranonor.tv.data.model.Channel;
import com.dranonor.tv.data.model.Color;
import com.dranonor.tv.data.model.Kind;
import com.dranonor.tv.data.repository.ChannelDao;
import com.dranonor.tv.manager.ChannelCallback;
import com.dranonor.tv.manager.ChannelTaskQueue;
import com.dranonor.tv.manager.config.ChannelTask;
import com.dranonor.tv.manager.config.ChannelTaskConfig;
import com.dranonor.tv.manager.config.OutFormat;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.junit.Test;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The app's rules: what counts as live, when a channel is due for a check, what a task
 * runner does offline, and how colours and kinds are picked and parcelled.
 */
public class RulesTest extends RobolectricBase {

    @Test
    public void onlyA2xxAnswerOverHttpIsLive() throws Exception {
        // A more specific context than "/" takes this path, answering 302 with a Location pointing
        // at a live stream.
        server.createContext("/moved", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.getResponseHeaders().add("Location", url("/live/2"));
                exchange.sendResponseHeaders(302, -1);
                exchange.close();
            }
        });
        int closedPort;
        // Binding to port 0 and closing the socket right away yields a port that nothing listens
        // on, so connecting to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        LiveChecker checker = new LiveChecker();
        assertTrue(checker.isLive(url("/live/1")));
        // Counts as live only if the checker follows the redirect to /live/2, which answers 200.
        assertTrue(checker.isLive(url("/moved")));
        // /dead/1 falls to the base handler's 404.
        assertFalse(checker.isLive(url("/dead/1")));
        assertFalse(checker.isLive("http://127.0.0.1:" + closedPort + "/live/1"));
        assertFalse(checker.isLive("ftp://127.0.0.1/live/1"));
        // An unreachable port, a non-HTTP scheme and a string that is not a url must each give
        // false rather than an exception.
        assertFalse(checker.isLive("no url"));
    }

    @Test
    public void aChannelIsDueWhenNeverOrOverSixtyMinutesAgoCheckedAndOnline() {
        // A channel that has never been checked is due at once.
        Channel channel = store("/live/1", "One", false);
        ChannelDao dao = ChannelDao.getInstance(context);
        assertTrue(ChannelTaskQueue.isRefreshDue(context, channel));
        // Ten minutes is under sixty, so no check is due; the next line's 61 minutes is over
        // sixty, so one is.
        dao.saveCheckTime(channel, System.currentTimeMillis() - 10 * 60 * 1000);
        assertFalse(ChannelTaskQueue.isRefreshDue(context, channel));
        dao.saveCheckTime(channel, System.currentTimeMillis() - 61 * 60 * 1000);
        assertTrue(ChannelTaskQueue.isRefreshDue(context, channel));
        // Going offline makes the channel not due even though sixty minutes have passed.
        goOffline();
        assertFalse(ChannelTaskQueue.isRefreshDue(context, channel));
    }

    @Test
    public void anOfflineCheckReportsNoNetworkAndStoresNothing() throws Exception {
        goOffline();
        // Synchronized because the callback may be called from the queue's worker thread while the
        // main thread reads the list.
        final List<String> heard = Collections.synchronizedList(new ArrayList<String>());
        // Item marks and status strings go into one list, so the single expected entry also proves
        // call was never invoked.
        ChannelCallback<Channel, String> callback = new ChannelCallback<Channel, String>() {
            @Override
            public void call(Channel item, String mark) {
                heard.add(mark);
            }

            @Override
            public void status(String status) {
                heard.add(status);
            }
        };
        // The channel is not stored beforehand. With persist on, a check that ran would be
        // expected to save it.
        List<Channel> channels = Collections.singletonList(new Channel(url("/live/1")));
        ChannelTaskQueue.enqueue(new ChannelTaskConfig<Channel, Channel>(ChannelTask.CHECK, OutFormat.SINGLE, callback)
                .setInput(channels).setPersist(true));
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !heard.isEmpty();
            }
        });
        // Waits 1.5 s past the first message so any later message would also show up in the list.
        settle();
        assertEquals(Collections.singletonList("no_network"), heard);
        // With nothing stored, the DAO is expected to return null, not an empty list.
        assertNull(ChannelDao.getInstance(context).getAllChannels());
        assertFalse(channels.get(0).isLive());
    }

    @Test
    public void anyColourValuePicksAPaletteColour() {
        // Past the palette's 19 entries, the pick wraps to the first.
        assertEquals(R.color.colorRed500, MaterialColors.pickColor(19).getColorPrimaryId());
    }

    @Test
    public void coloursAndKindsKeepTheirFieldsThroughAParcel() {
        // Values are read back in the order they were written, after rewinding to position 0.
        // recycle comes only after both reads.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new Color(R.color.colorRed500, R.color.colorRed700), 0);
        parcel.writeParcelable(new Kind("news", true), 0);
        parcel.setDataPosition(0);
        // The class loader lets the parcel find the class's creator when reading.
        Color color = parcel.readParcelable(Color.class.getClassLoader());
        Kind kind = parcel.readParcelable(Kind.class.getClassLoader());
        parcel.recycle();
        assertEquals(R.color.colorRed500, color.getColorPrimaryId());
        assertEquals(R.color.colorRed700, color.getColorPrimaryDarkId());
        assertEquals("news", kind.getValue());
        assertTrue(kind.isChecked());
    }
}
