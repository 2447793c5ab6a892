/*
 * Carries one channel task's settings and, later, its results. The constructor fixes the task,
 * output format and callback, and the chained setters fill in types, input and persistence before
 * the config is handed on. Results come back through two setResult overloads: a list goes into
 * results, one item into channel. Nothing here checks that they match outFormat.
 */
package com.dranonor.tv.manager.config;

import com.dranonor.tv.manager.ChannelCallback;

import java.util.List;

/**
 * One channel task for ChannelTaskRunner: EXTRACT reads the channels out of a text (url), CHECK
 * checks the given channels (inputs). Only a persisted CHECK saves and reports its channels.
 */
public class ChannelTaskConfig<IN, OUT> {

    public final ChannelTask task;
    public final OutFormat outFormat;
    public final ChannelCallback callback;
    public String url;
    public List<IN> inputs;
    public Class<IN> inputType;
    public Class<OUT> itemType;
    public List<OUT> results;
    public OUT channel;
    public boolean persist;

    public ChannelTaskConfig(ChannelTask task, OutFormat outFormat, ChannelCallback callback) {
        this.task = task;
        this.outFormat = outFormat;
        this.callback = callback;
    }

    public ChannelTaskConfig<IN, OUT> setInputType(Class<IN> inputType) {
        this.inputType = inputType;
        return this;
    }

    public ChannelTaskConfig<IN, OUT> setOutputType(Class<OUT> itemType) {
        this.itemType = itemType;
        return this;
    }

    /**
     * The two setInput overloads differ only by parameter type, so a bare setInput(null) does not
     * compile; a cast picks one.
     */
    public ChannelTaskConfig<IN, OUT> setInput(String url) {
        this.url = url;
        return this;
    }

    public ChannelTaskConfig<IN, OUT> setInput(List<IN> inputs) {
        this.inputs = inputs;
        return this;
    }

    public ChannelTaskConfig<IN, OUT> setPersist(boolean persist) {
        this.persist = persist;
        return this;
    }

    public void setResult(List<OUT> results) {
        this.results = results;
    }

    public void setResult(OUT channel) {
        this.channel = channel;
    }
}
