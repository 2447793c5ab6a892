/*
 * Holds pending cloud tasks in a static unbounded queue drained by a CloudTaskRunner. enqueue adds
 * a task and starts a new runner only when the current one is not marked running, and a finishing
 * runner calls resumeIfQueued to pick up tasks that arrived late. The last sync time is kept in
 * AppPreferences so callers can ask whether a new sync is due.
 */
package com.dranonor.tv.manager;

import android.content.Context;
import android.text.format.DateUtils;

import com.dranonor.tv.control.util.NetworkUtil;
import com.dranonor.tv.control.util.TimeUtils;
import com.dranonor.tv.data.repository.AppPreferences;
import com.dranonor.tv.manager.config.CloudTaskConfig;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class CloudTaskQueue {

    private static final BlockingQueue<CloudTaskConfig> taskQueue =
            new LinkedBlockingQueue<>();

    private static CloudTaskRunner runner;

    public static void enqueue(CloudTaskConfig config) {
        while (!offer(config)) ;
        startRunnerIfIdle();
    }

    public static boolean isRefreshDue(Context context) {
        boolean result = false;
        if (NetworkUtil.isOnline(context)) {
            long currentTime = TimeUtils.currentTimeMillis();
            long syncTime = AppPreferences.getInstance(context).getFirebaseSyncTime();
            long delta = currentTime - syncTime;
            // The limit is 15 minutes, 900,000 ms. A sync at 2,000,000 with now at 2,500,000 gives
            // delta 500,000, so a sync is not due. A stored 0 makes delta equal currentTime, so a
            // sync is due. Offline is never due.
            if (delta > 15 * DateUtils.MINUTE_IN_MILLIS || delta == currentTime) {
                result = true;
            }
        }
        return result;
    }

    public static void markRefreshed(Context context) {
        long currentTime = TimeUtils.currentTimeMillis();
        AppPreferences.getInstance(context).setFirebaseSyncTime(currentTime);
    }

    private static boolean offer(CloudTaskConfig config) {
        boolean added = false;
        try {
            taskQueue.put(config);
            added = true;
        } catch (InterruptedException ignored) {
        }
        return added;
    }

    private static void startRunnerIfIdle() {
        if (!isRunnerActive()) {
            runner = new CloudTaskRunner();
            runner.execute();
        }
    }

    private static boolean isRunnerActive() {
        // A runner counts as active from onPreExecute until onPostExecute.
        return runner != null && runner.running;
    }

    /**
     * Runs on the main thread, as enqueue does, when a runner has finished: a task queued after
     * the runner's last poll found it still running, so a new runner takes it.
     */
    static void resumeIfQueued() {
        if (!taskQueue.isEmpty()) {
            startRunnerIfIdle();
        }
    }

    static CloudTaskConfig pollTask() {
        return taskQueue.poll();
    }

    static void clearQueue() {
        taskQueue.clear();
    }
}
