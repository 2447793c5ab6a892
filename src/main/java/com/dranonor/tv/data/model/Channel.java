/*
 * Holds one stream as a bindable model: its url, text fields and status, plus the local live and
 * saved flags, all parcelled after the parent's fields. Setting the url recomputes the hash.
 * Equality and hashCode follow that hash alone, so two channels with the same url are one channel
 * whatever their titles. setChannel copies another channel into this instance so bound views
 * refresh in place.
 */
package com.dranonor.tv.data.model;

import android.databinding.Bindable;
import android.os.Parcel;

import com.dranonor.tv.control.util.AndroidUtils;

import java.util.Map;

/**
 * A stream with its text fields and local state (live, saved). Channels are equal when their
 * hashes are; the hash follows the url.
 */
public class Channel extends Base {

    /**
     * Derived from the url by setUrl; setHash can also overwrite it directly.
     */
    private String hash;
    private String url;
    private String title;
    private String details;
    private String category;
    private Status status;
    private boolean live;
    private boolean saved;

    /**
     * Leaves the hash null, so all such channels equal each other until a url is set.
     */
    public Channel() {
    }

    public Channel(String url) {
        setUrl(url);
    }

    /**
     * Reads the parent's fields first, then its own in the order writeToParcel writes them.
     */
    protected Channel(Parcel in) {
        super(in);
        hash = in.readString();
        url = in.readString();
        title = in.readString();
        details = in.readString();
        category = in.readString();
        // Status travels as its name. A null name gives a null status, and a name that is not a
        // Status constant makes valueOf throw.
        String name = in.readString();
        status = name == null ? null : Status.valueOf(name);
        // Booleans travel as single bytes, and any non-zero byte reads as true.
        live = in.readByte() != 0;
        saved = in.readByte() != 0;
    }

    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    @Bindable
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        // Changing the url changes the hash, and with it which channels this one equals.
        this.hash = AndroidUtils.hashString(url);
        notifyPropertyChanged(19);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // 16 is the title id that ChannelHomeItemBinding reacts to by refreshing the tile's text.
        notifyPropertyChanged(16);
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Bindable
    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
        // 10 is the live id that the tile binding maps to its live icon.
        notifyPropertyChanged(10);
    }

    @Bindable
    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
        notifyPropertyChanged(14);
    }

    /**
     * Marks the channel with NEW, the only Status constant.
     */
    public void beNew() {
        setStatus(Status.NEW);
    }

    /**
     * Copies every field of the given channel, id and time included, through the setters.
     */
    public void setChannel(Channel channel) {
        setId(channel.getId());
        setTime(channel.getTime());
        setUrl(channel.getUrl());
        // Runs after setUrl, so the copied hash wins over the one setUrl just computed from the
        // url.
        setHash(channel.getHash());
        setTitle(channel.getTitle());
        setDetails(channel.getDetails());
        setCategory(channel.getCategory());
        setStatus(channel.getStatus());
        setLive(channel.isLive());
        setSaved(channel.isSaved());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Channel)) return false;
        String other = ((Channel) o).hash;
        // Two null hashes count as equal, and hashCode gives 0 for a null hash to match.
        return hash == null ? other == null : hash.equals(other);
    }

    @Override
    public int hashCode() {
        return hash != null ? hash.hashCode() : 0;
    }

    @Override
    protected String toJson() {
        return null;
    }

    @Override
    protected Map<String, Object> toMap() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(hash);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(details);
        dest.writeString(category);
        // Written by name rather than ordinal, so the constructor's valueOf needs the same
        // constant names.
        dest.writeString(status == null ? null : status.name());
        dest.writeByte((byte) (live ? 1 : 0));
        dest.writeByte((byte) (saved ? 1 : 0));
    }

}
