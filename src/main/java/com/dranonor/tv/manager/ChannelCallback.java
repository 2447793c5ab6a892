package com.dranonor.tv.manager;

/**
 * Receives each item a task delivers, marked with what produced it, and the task's statuses.
 */
public interface ChannelCallback<T, S> {

    void call(T item, S mark);

    void status(S status);
}
