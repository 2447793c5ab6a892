/*
 * Stores channels and per-channel check times in the SQLite database "tv.db", whose channel and
 * channel_config tables are created from TableSchema. Channels are matched by their hash:
 * saveChannel looks up the row id for the hash and either inserts a row with the lowest free id
 * and the current time, or updates the existing row. findChannel copies a stored row into the
 * given Channel. The channel_config table keeps one check time per channel id through
 * saveCheckTime and getCheckTime. Before those calls, the channel needs its database id, which
 * saving or finding it provides.
 */
package com.dranonor.tv.data.repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dranonor.tv.control.util.AndroidUtils;
import com.dranonor.tv.control.util.TimeUtils;
import com.dranonor.tv.data.model.Channel;
import com.dranonor.tv.data.model.Status;

import java.util.ArrayList;
import java.util.List;

public class ChannelDao extends DatabaseHelper {

    private static ChannelDao instance;

    private ChannelDao(Context context) {
        super(context, "tv.db",
                TableSchema.CREATE_CHANNEL_TABLE,
                TableSchema.CREATE_CHANNEL_CONFIG_TABLE);
    }

    public static ChannelDao getInstance(Context context) {
        instance = instance == null ? new ChannelDao(context) : instance;
        return instance;
    }

    /**
     * The cursor must sit on a row that has every column in CHANNEL_COLUMNS. The status column
     * must hold the name of a Status constant for valueOf to succeed.
     */
    private Channel readChannel(Cursor cursor) {
        Channel result = new Channel();

        int id = cursor.getInt(cursor.getColumnIndexOrThrow(Columns._ID));
        long time = cursor.getLong(cursor.getColumnIndexOrThrow(Columns.TIME));
        String hash = cursor.getString(cursor.getColumnIndexOrThrow(Columns.HASH));
        String url = cursor.getString(cursor.getColumnIndexOrThrow(Columns.URL));
        String title = cursor.getString(cursor.getColumnIndexOrThrow(Columns.TITLE));
        String details = cursor.getString(cursor.getColumnIndexOrThrow(Columns.DETAILS));
        String category = cursor.getString(cursor.getColumnIndexOrThrow(Columns.CATEGORY));
        String status = cursor.getString(cursor.getColumnIndexOrThrow(Columns.STATUS));
        int live = cursor.getInt(cursor.getColumnIndexOrThrow(Columns.LIVE));

        result.setId(id);
        result.setTime(time);
        result.setHash(hash);
        result.setUrl(url);
        result.setTitle(title);
        result.setDetails(details);
        result.setCategory(category);
        result.setStatus(Status.valueOf(status));
        result.setLive(live != 0);
        // Marks the channel as coming from storage.
        result.setSaved(true);

        return result;
    }

    /**
     * Returns null rather than an empty list when the table has no rows. Ordering live desc puts
     * live channels (1) ahead of the others (0).
     */
    public List<Channel> getAllChannels() {
        List<Channel> result = null;
        Cursor cursor = query("channel", TableSchema.CHANNEL_COLUMNS, null, null, null, Columns.LIVE + " desc", null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                result = new ArrayList<>();
                do {
                    result.add(readChannel(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return result;
    }

    /**
     * Package-private; ChannelStore.save reaches it.
     */
    boolean saveChannel(Channel channel) {
        // queryLong returns 0 when no row has this hash, so id 0 means the channel is not stored
        // yet. This works because nextFreeId never hands out an id below 1.
        long id = queryLong(null, "channel", Columns._ID, Columns.HASH + " = ?", new String[] {channel.getHash()});

        ContentValues values = new ContentValues();
        boolean insert = id == 0;

        values.put(Columns.HASH, channel.getHash());
        values.put(Columns.URL, channel.getUrl());

        // Blank text fields and a null status are left out. On update this keeps the stored value
        // instead of clearing it; on insert the column stays null.
        if (!AndroidUtils.isBlank(channel.getTitle())) {
            values.put(Columns.TITLE, channel.getTitle());
        }
        if (!AndroidUtils.isBlank(channel.getDetails())) {
            values.put(Columns.DETAILS, channel.getDetails());
        }
        if (!AndroidUtils.isBlank(channel.getCategory())) {
            values.put(Columns.CATEGORY, channel.getCategory());
        }
        if (channel.getStatus() != null) {
            values.put(Columns.STATUS, channel.getStatus().name());
        }

        values.put(Columns.LIVE, channel.isLive() ? 1 : 0);

        boolean saved;
        if (insert) {
            // A new row takes the lowest unused id and the current time, and both are written back
            // onto the channel object.
            channel.setId(nextFreeId("channel", Columns._ID));
            channel.setTime(TimeUtils.currentTimeMillis());
            values.put(Columns._ID, channel.getId());
            values.put(Columns.TIME, channel.getTime());
            saved = insert("channel", null, values);
        } else {
            channel.setId(id);
            // The stored time is replaced only when the channel carries a nonzero time, such as
            // one that was loaded earlier.
            if (!AndroidUtils.isZero(channel.getTime())) {
                values.put(Columns.TIME, channel.getTime());
            }
            saved = update("channel", values, Columns._ID + " = ?", new String[] { String.valueOf(channel.getId()) });
        }
        return saved;
    }

    public boolean saveCheckTime(Channel channel, long time) {
        // Looks up the config row by channel id and then inserts or updates it in the same way as
        // saveChannel.
        long id = queryLong(null, "channel_config", Columns._ID, Columns.CHANNEL_ID + " = ?", new String[] { Long.toString(channel.getId()) });
        boolean saved;

        ContentValues values = new ContentValues();
        boolean insert = id == 0;
        // The time column records when this row was last written; check_time holds the value the
        // caller passed in.
        values.put(Columns.TIME, TimeUtils.currentTimeMillis());
        values.put(Columns.CHANNEL_ID, channel.getId());
        values.put(Columns.CHECK_TIME, time);
        if (insert) {
            values.put(Columns._ID, nextFreeId("channel_config", Columns._ID));
            saved = insert("channel_config", null, values);
        } else {
            saved = update("channel_config", values, Columns._ID + " = ?", new String[] { Long.toString(id) });
        }
        return saved;
    }

    public Channel findChannel(Channel channel) {
        // When no row has the hash, the channel is returned unchanged. Either way the same
        // instance that was passed in is returned.
        Cursor cursor = query("channel", TableSchema.CHANNEL_COLUMNS, Columns.HASH + " = ?", new String[] {channel.getHash()}, null, null, String.valueOf(1));
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                channel.setChannel(readChannel(cursor));
            }
            cursor.close();
        }
        return channel;
    }

    /**
     * Returns 0 when the channel has no config row.
     */
    public long getCheckTime(Channel channel) {
        long result = 0;
        Cursor cursor = query("channel_config", TableSchema.CHANNEL_CONFIG_COLUMNS, Columns.CHANNEL_ID + " = ?", new String[] { Long.toString(channel.getId()) }, null, null, String.valueOf(1));
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                result = cursor.getLong(cursor.getColumnIndexOrThrow(Columns.CHECK_TIME));
            }
            cursor.close();
        }
        return result;
    }

}
