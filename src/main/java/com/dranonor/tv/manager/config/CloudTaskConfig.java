package com.dranonor.tv.manager.config;

import android.content.Context;

import com.dranonor.tv.data.model.Channel;
import com.dranonor.tv.data.repository.ChannelStore;
import com.dranonor.tv.manager.ChannelCallback;

import java.util.List;

/**
 * One cloud task for CloudTaskRunner: TAKE fetches every item of type from the database.
 */
public class CloudTaskConfig<IN, OUT> {

    public final CloudTask task;
    public final OutFormat outFormat;
    public final ChannelCallback callback;
    public Class<IN> inputType;
    public Class<OUT> type;
    public List<OUT> results;

    public CloudTaskConfig(CloudTask task, OutFormat outFormat, ChannelCallback callback) {
        this.task = task;
        this.outFormat = outFormat;
        this.callback = callback;
    }

    public CloudTaskConfig<IN, OUT> setInputType(Class<IN> inputType) {
        this.inputType = inputType;
        return this;
    }

    public CloudTaskConfig<IN, OUT> setOutputType(Class<OUT> type) {
        this.type = type;
        return this;
    }

    public void setResults(List<OUT> results) {
        this.results = results;
    }

    /**
     * Clears what only this device knows of each fetched channel: live and saved.
     */
    public void reset() {
        for (OUT item : results) {
            if (item instanceof Channel) {
                ((Channel) item).setLive(false);
                ((Channel) item).setSaved(false);
            }
        }
    }

    /**
     * Merges each fetched item with its stored row, when there is one.
     */
    public void apply(Context context) {
        for (OUT item : results) {
            ChannelStore.load(context, item);
        }
    }
}
