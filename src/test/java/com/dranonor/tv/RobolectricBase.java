/*
 * Base for every Robolectric test here. Before each test it nulls app singletons, clears the
 * static task queues, clears the Firebase user, starts a loopback HTTP server on a free port and
 * points firebase.database.file at a fresh empty JSON file. After each test it stops the server.
 * The helpers build urls on that server, store channels, start the manifest's launcher and drive
 * the main looper. runUntil polls a condition while idling the looper, settle idles for a fixed
 * wall-clock time, and press and tap dispatch touch events at a row's centre.
 */
package com.dranonor.tv;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import com.dranonor.tv.data.model.Channel;
import com.dranonor.tv.data.model.Status;
import com.dranonor.tv.data.repository.ChannelStore;
import com.dranonor.tv.databinding.ChannelHomeItemBinding;
import com.dranonor.tv.manager.ChannelTaskQueue;
import com.dranonor.tv.manager.CloudTaskQueue;
import com.google.firebase.auth.FirebaseAuth;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * Runs the app in Robolectric as a user would: fresh singletons, a loopback stream server that
 * answers /live/ with 200 and anything else with 404, and a database file for the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RobolectricBase {

    /**
     * A new server per test on an OS-chosen port, so url reads the port from it rather than using
     * a fixed one.
     */
    protected HttpServer server;
    protected Context context;

    @Before
    public void resetApp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Each entry is a path under com.dranonor.tv that ends in a static field name. It is split
        // at the last dot: "manager.AdManager.interstitialAd" gives class
        // com.dranonor.tv.manager.AdManager and field interstitialAd, which is then set to null.
        for (String name : new String[]{"data.repository.ChannelDao.instance", "data.repository.AppPreferences.instance",
                "manager.DataRepository.instance", "manager.ProgressDialogHelper.dialog", "manager.ChannelTaskQueue.runner",
                "manager.CloudTaskQueue.runner", "manager.AdManager.interstitialAd"}) {
            int dot = name.lastIndexOf('.');
            // Class.forName or getDeclaredField throws if a class or field is renamed, so setup
            // fails before any test runs.
            setStatic(Class.forName("com.dranonor.tv." + name.substring(0, dot)), name.substring(dot + 1), null);
        }
        // Tasks an earlier test left queued would otherwise run first, for that test's screens.
        for (Class<?> queue : new Class<?>[]{ChannelTaskQueue.class, CloudTaskQueue.class}) {
            // taskQueue is read with a null target, so it must be a static field holding a
            // Collection.
            Field tasks = queue.getDeclaredField("taskQueue");
            tasks.setAccessible(true);
            ((Collection<?>) tasks.get(null)).clear();
        }
        // The private user field of the shared instance is cleared, so each test starts signed
        // out; signIn signs in anonymously when a test needs a user.
        Field user = FirebaseAuth.class.getDeclaredField("user");
        user.setAccessible(true);
        user.set(FirebaseAuth.getInstance(), null);
        // Port 0 lets the OS pick a free port, so tests running in parallel do not collide.
        server = serve(0);
        // Each test starts from an empty JSON object; useDatabase can be called again to replace
        // it.
        useDatabase("{}");
    }

    /**
     * One handler on "/" receives every path that has no more specific context. The response is
     * 200 when the path starts with /live/ and 404 otherwise, and a length of -1 sends no body.
     */
    protected static HttpServer serve(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders(exchange.getRequestURI().getPath().startsWith("/live/") ? 200 : 404, -1);
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    @After
    public void stopServer() {
        // A delay of 0 closes the server without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * getDeclaredField only sees fields declared on that exact class, not inherited ones, and the
     * null target requires a static field.
     */
    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Points the cloud database stand-in at a file holding this JSON.
     */
    protected void useDatabase(String json) throws IOException {
        // Each call writes a new temp file, and the system property then names it by path.
        File file = File.createTempFile("database", ".json");
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", file.getPath());
    }

    protected void signIn() {
        FirebaseAuth.getInstance().signInAnonymously();
    }

    /**
     * Every stored channel gets category news and status NEW. The returned object is the in-memory
     * channel, which tests use for its url and hash.
     */
    protected Channel store(String path, String title, boolean live) {
        Channel channel = new Channel(url(path));
        channel.setTitle(title);
        channel.setCategory("news");
        channel.setStatus(Status.NEW);
        channel.setLive(live);
        ChannelStore.save(context, channel);
        return channel;
    }

    /**
     * Starts the launcher activity that the manifest names.
     */
    protected Activity launch() throws Exception {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws if the manifest's launcher class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /**
     * Starts the launcher and runs the looper until the Channels grid shows this many tiles.
     */
    protected Activity launchShowing(final int tiles) throws Exception {
        final Activity activity = launch();
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The count must match exactly, so a grid with more tiles than expected keeps
                // waiting until the timeout.
                return grid(activity) != null && grid(activity).getChildCount() == tiles;
            }
        });
        return activity;
    }

    /**
     * Runs the main looper, letting background tasks post to it, until done holds (20 s at most).
     */
    protected static void runUntil(Callable<Boolean> done) throws Exception {
        // The deadline is 20 s of real time. The condition is checked before any idling, so one
        // already true returns without running the looper.
        long end = System.currentTimeMillis() + 20000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            // Each round advances the looper's clock 100 ms, then sleeps 10 ms of real time so
            // background threads can post to it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    protected static void settle() throws Exception {
        // The condition is wall-clock only, so this always idles about 1.5 s whatever the app is
        // doing.
        final long end = System.currentTimeMillis() + 1500;
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() > end;
            }
        });
    }

    protected static ChannelHomeItemBinding tile(View view) {
        return (ChannelHomeItemBinding) DataBindingUtil.getBinding(view);
    }

    /**
     * A finger's tap on the list row at position.
     */
    protected static void tap(RecyclerView list, int position) {
        // The row at that position must be laid out, because press needs its view.
        press(list, list.getLayoutManager().findViewByPosition(position), 0);
    }

    /**
     * Presses the row of the list under the finger for the given time, then lifts it.
     */
    protected static void press(RecyclerView list, View row, long millis) {
        // getLeft and getTop are relative to the list for a direct child. A row at left 0 with
        // width 200 gives x = 100.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the looper clock by millis while the finger is down lets a long-press callback
        // fire if millis exceeds its timeout; 0 gives a plain tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Runs what the up event posted, such as the click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void goOffline() {
        // With no active network info, anything that checks connectivity sees the device as
        // offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    protected static RecyclerView grid(Activity activity) {
        // Null until the activity holds a view with that id, which is why callers test for null
        // while polling.
        return (RecyclerView) activity.findViewById(R.id.recyclerView);
    }
}
