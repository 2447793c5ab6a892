/*
 * Type-generic entry point to channel storage. Only Channel instances go through ChannelDao; for
 * any other type, save returns false and load returns the item unchanged.
 */
package com.dranonor.tv.data.repository;

import android.content.Context;

import com.dranonor.tv.data.model.Channel;

public final class ChannelStore {

    public static <T> boolean save(Context context, T item) {
        return Channel.class.isInstance(item) && ChannelDao.getInstance(context).saveChannel((Channel) item);
    }

    public static <T> T load(Context context, T item) {
        return Channel.class.isInstance(item) ? (T) ChannelDao.getInstance(context).findChannel((Channel) item) : item;
    }

}
