/*
 * Background worker that takes tasks from ChannelTaskQueue one at a time. It stops when the queue
 * is empty, the app context is missing, the task is cancelled or the device is offline. EXTRACT
 * tasks find URLs in the config's url text and wrap each one as a Channel; CHECK tasks test each
 * input Channel and set its live flag. Each publishProgress call passes the context, the config
 * and an optional status string, and onProgressUpdate turns these into callback calls on the main
 * thread.
 */
package com.dranonor.tv.manager;

import android.content.Context;
import android.os.AsyncTask;

import com.dranonor.tv.application.Application;
import com.dranonor.tv.checker.LiveChecker;
import com.dranonor.tv.control.util.LogUtil;
import com.dranonor.tv.control.util.NetworkUtil;
import com.dranonor.tv.data.model.Channel;
import com.dranonor.tv.data.repository.ChannelStore;
import com.dranonor.tv.manager.config.ChannelTask;
import com.dranonor.tv.manager.config.ChannelTaskConfig;
import com.dranonor.tv.manager.config.OutFormat;

import org.nibor.autolink.LinkExtractor;
import org.nibor.autolink.LinkSpan;
import org.nibor.autolink.LinkType;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

final class ChannelTaskRunner<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    /**
     * ChannelTaskQueue reads this flag to decide whether to start a new runner. volatile makes the
     * main thread's writes visible to the background thread.
     */
    volatile boolean running;

    /**
     * Finds every URL in config.url with autolink and returns one Channel per match, in order;
     * text with two links yields a two-item list. Any exception returns null instead of a partial
     * list.
     */
    private <IN, OUT> List<OUT> extract(Context context, ChannelTaskConfig<IN, OUT> config) {
        List<OUT> results = null;
        try {
            String in = config.url;
            Iterable<LinkSpan> links = LinkExtractor.builder()
                    .linkTypes(EnumSet.of(LinkType.URL)).build().extractLinks(in);
            results = new ArrayList<>();

            for (LinkSpan link : links) {
                String url = in.substring(link.getBeginIndex(), link.getEndIndex());
                Channel out = new Channel(url);
                results.add((OUT) out);
                // In SINGLE mode, each Channel is also passed to setResult and published at once,
                // before the remaining links are processed.
                if (config.outFormat == OutFormat.SINGLE) {
                    config.setResult((OUT) out);
                    publishProgress((Progress) context, (Progress) config);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            results = null;
        }
        return results;
    }

    /**
     * Inputs that are not Channel instances are skipped. Each Channel is checked with LiveChecker,
     * gets its live flag set either way and is added to the results. Unlike in extract, exceptions
     * here reach the catch in doInBackground.
     */
    private <IN, OUT> List<OUT> check(Context context, ChannelTaskConfig<IN, OUT> config) {
        LiveChecker liveChecker = new LiveChecker();
        List<OUT> results = new ArrayList<>();

        for (IN in : config.inputs) {
            if (Channel.class.isInstance(in)) {
                Channel out = (Channel) in;
                if (liveChecker.isLive(out.getUrl())) {
                    out.setLive(true);
                    LogUtil.log("Channel " + out.getUrl());
                } else {
                    out.setLive(false);
                }
                results.add((OUT) out);
                if (config.outFormat == OutFormat.SINGLE) {
                    config.setResult((OUT) out);
                    publishProgress((Progress) context, (Progress) config);
                }
            }
        }
        return results;
    }

    @Override
    protected Result doInBackground(Params... params) {

        // running stays true until onPostExecute, so this loop ends only by cancellation or one of
        // the breaks below.
        while (!isCancelled() && running) {

            Context context = Application.getAppContext();

            if (context == null) {
                break;
            }

            ChannelTaskConfig config = ChannelTaskQueue.pollTask();
            if (config == null) {
                break;
            }

            boolean isOnline = NetworkUtil.isOnline(context);
            LogUtil.log("isOnline >> " + isOnline);
            if (!isOnline) {

                // Going offline drops every pending task, not just this one, and only this task's
                // callback receives no_network.
                ChannelTaskQueue.clearQueue();

                publishProgress((Progress) context, (Progress) config, (Progress) "no_network");

                break;
            }

            // An exception in one task is printed, and the loop moves on to the next task.
            try {

                switch (config.task) {
                    case EXTRACT:

                        config.setResult(extract(context, config));

                        // MULTIPLE mode delivers the whole list once, unless extraction failed;
                        // completed follows in both modes.
                        if (config.outFormat == OutFormat.MULTIPLE && config.results != null) {
                            publishProgress((Progress) context, (Progress) config);
                        }

                        publishProgress((Progress) context, (Progress) config, (Progress) "completed");

                        break;

                    case CHECK:

                        // CHECK sends completed too, once every channel is checked.
                        config.setResult(check(context, config));

                        publishProgress((Progress) context, (Progress) config, (Progress) "completed");

                        break;

                    default:
                        break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        // Cleared before resumeIfQueued so that isRunnerActive sees this runner as finished and a
        // new one can start.
        running = false;
        ChannelTaskQueue.resumeIfQueued();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // onPreExecute runs inside execute on the calling thread, so the flag is already true when
        // enqueue returns.
        running = true;
    }

    @Override
    protected void onProgressUpdate(Progress... values) {
        super.onProgressUpdate(values);
        Progress contextValue = values[0];
        Progress configValue = values[1];

        Object message = null;

        // Only status updates carry a third value.
        if (values.length > 2) {
            message = values[2];
        }

        if (!Context.class.isInstance(contextValue)) {
            return;
        }

        final Context context = (Context) contextValue;

        boolean isString = String.class.isInstance(message);

        final ChannelTaskConfig config = (ChannelTaskConfig) configValue;
        final ChannelCallback callback = config.callback;

        // A string third value, completed or no_network, goes only to callback.status.
        if (isString) {

            callback.status(message);

        } else if (ChannelTaskConfig.class.isInstance(configValue)) {

            // Each item in config.results is passed to the callback with the extract tag, provided
            // the config's item type is Channel.
            if (config.task == ChannelTask.EXTRACT) {

                for (Object item : config.results) {

                    if (config.itemType == Channel.class && config.task == ChannelTask.EXTRACT) {

                        callback.call(item, "extract");
                    }
                }
            }

            // Only persisted SINGLE-mode checks get a per-channel update: config.channel is saved
            // through ChannelStore and then sent with the check tag. MULTIPLE-mode checks publish
            // no per-item update, so their callback receives only completed.
            if (config.task == ChannelTask.CHECK &&
                    config.outFormat == OutFormat.SINGLE &&
                    config.persist) {

                ChannelStore.save(context, config.channel);

                callback.call(config.channel, "check");
            }
        }
    }

}
