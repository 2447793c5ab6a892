/*
 * Background worker that drains CloudTaskQueue. For each TAKE task it pages through a Firebase
 * collection via DataRepository, thirty items per request, and collects every item. It then
 * publishes the config to the main thread, where the callback receives each item. Going offline
 * clears the queue and reports no_network; an empty queue or a missing app context ends the loop.
 */
package com.dranonor.tv.manager;

import android.content.Context;
import android.os.AsyncTask;

import com.dranonor.tv.application.Application;
import com.dranonor.tv.control.util.NetworkUtil;
import com.dranonor.tv.data.model.Channel;
import com.dranonor.tv.manager.config.CloudTask;
import com.dranonor.tv.manager.config.CloudTaskConfig;

import java.util.ArrayList;
import java.util.List;

final class CloudTaskRunner<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    volatile boolean running;

    /**
     * Paging cursor: the hash of a Channel, or null for any other type.
     */
    private <T> String getChannelHash(T item) {
        if (Channel.class.isInstance(item)) {
            return ((Channel) item).getHash();
        }
        return null;
    }

    /**
     * Each request after the first passes the hash of the previous page's last item as its
     * starting point. Paging stops on a null or empty page, or on the single-item case below.
     */
    private <IN, OUT> List<OUT> fetchAll(Context context, CloudTaskConfig<IN, OUT> config) {
        List<OUT> items = new ArrayList<>();
        String lastHash = "";
        do {
            List<OUT> newItems = DataRepository.getInstance().fetchPage(config.type, lastHash, 30);
            if (newItems == null || newItems.isEmpty()) {
                break;
            }
            // For items that are not Channels, the next request gets a null cursor.
            lastHash = getChannelHash(newItems.get(newItems.size() - 1));
            //a single item already collected means the last page was reached
            if (newItems.size() == 1 && containsHash(items, newItems.get(0))) {
                break;
            }
            items.addAll(newItems);

        } while (true);

        return items;
    }

    /**
     * Linear scan that compares hashes with equals. The comparison runs only when the probe is a
     * Channel, so any other type always gives false.
     */
    private <T> boolean containsHash(List<T> items, T channel) {
        boolean contains = false;
        for (T current : items) {
            if (Channel.class.isInstance(channel)) {
                if (((Channel) current).getHash().equals(((Channel) channel).getHash())) {
                    contains = true;
                    break;
                }
            }
        }
        return contains;
    }

    @Override
    protected Result doInBackground(Params... params) {

        while (!isCancelled() && running) {

            Context context = Application.getAppContext();

            if (context == null) {
                break;
            }

            CloudTaskConfig config = CloudTaskQueue.pollTask();
            if (config == null) {
                break;
            }

            // Going offline drops all pending cloud tasks and tells only this task's callback.
            if (!NetworkUtil.isOnline(context)) {

                CloudTaskQueue.clearQueue();

                publishProgress((Progress) context, (Progress) config, (Progress) "no_network");

                break;
            }

            try {

                switch (config.task) {
                    case TAKE:

                        // An exception during paging skips this publish, so that task's callback
                        // receives nothing.
                        config.setResults(fetchAll(context, config));
                        publishProgress((Progress) context, (Progress) config);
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
        // Cleared before resumeIfQueued so that a new runner can start for tasks queued in the
        // meantime.
        running = false;
        CloudTaskQueue.resumeIfQueued();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        running = true;
    }

    @Override
    protected void onProgressUpdate(Progress... values) {
        super.onProgressUpdate(values);
        Progress contextValue = values[0];
        Progress configValue = values[1];

        Object message = null;

        if (values.length > 2) {
            message = values[2];
        }

        if (!Context.class.isInstance(contextValue)) {
            return;
        }

        final Context context = (Context) contextValue;

        boolean isString = String.class.isInstance(message);

        final CloudTaskConfig config = (CloudTaskConfig) configValue;
        final ChannelCallback callback = config.callback;

        if (isString) {

            callback.status(message);

        } else {

            if (config.task == CloudTask.TAKE) {

                // For TAKE, the config is reset and applied to the context on the main thread
                // before every fetched item is passed to the callback with the take tag.
                config.reset();

                config.apply(context);

                //send all items back
                for (Object item : config.results) {
                    callback.call(item, "take");
                }
            }
        }
    }
}
