/*
 * Holds pending channel tasks in a static unbounded queue drained by a ChannelTaskRunner. enqueue
 * adds a task and starts a new runner only when the current one is not marked running; the runner
 * pulls tasks with pollTask and calls resumeIfQueued when it finishes. The class also keeps each
 * channel's last check time through ChannelDao, so callers can decide whether a new check is due.
 */
package com.dranonor.tv.manager;

import android.content.Context;
import android.text.format.DateUtils;

import com.dranonor.tv.control.util.NetworkUtil;
import com.dranonor.tv.control.util.TimeUtils;
import com.dranonor.tv.data.model.Channel;
import com.dranonor.tv.data.repository.ChannelDao;
import com.dranonor.tv.manager.config.ChannelTaskConfig;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class ChannelTaskQueue {

    private static final BlockingQueue<ChannelTaskConfig> taskQueue =
            new LinkedBlockingQueue<>();

    private static ChannelTaskRunner runner;

    /**
     * put on an unbounded LinkedBlockingQueue never waits for space, so the loop only retries when
     * put is interrupted.
     */
    public static void enqueue(ChannelTaskConfig config) {
        while (!offer(config)) ;
        startRunnerIfIdle();
    }

    public static boolean isRefreshDue(Context context, Channel channel) {
        boolean result = false;
        if (NetworkUtil.isOnline(context)) {
            long currentTime = TimeUtils.currentTimeMillis();
            long checkTime = ChannelDao.getInstance(context).getCheckTime(channel);
            long delta = currentTime - checkTime;

            //if update was made 60 minute ago, let's check again
            if (delta > DateUtils.HOUR_IN_MILLIS || delta == currentTime) {
                result = true;
            }
        }
        return result;
    }

    public static void markRefreshed(Context context, Channel channel) {
        long currentTime = TimeUtils.currentTimeMillis();
        ChannelDao.getInstance(context).saveCheckTime(channel, currentTime);
    }

    private static boolean offer(ChannelTaskConfig config) {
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
            runner = new ChannelTaskRunner();
            runner.execute();
        }
    }

    private static boolean isRunnerActive() {
        // running is set in onPreExecute and cleared in onPostExecute, so a finished runner counts
        // as idle.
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

    static ChannelTaskConfig pollTask() {
        return taskQueue.poll();
    }

    static void clearQueue() {
        taskQueue.clear();
    }

}
