/*
 * Category model extended with counts of live and dead channels, exposed as bindable properties
 * and appended to the parent's parcel data. The setters notify binding observers, while the
 * increment methods only change the field and return this for chaining.
 */
package com.dranonor.tv.data.model;

import android.databinding.Bindable;
import android.os.Parcel;

public class ChannelCategory extends Category {

    private long liveCount;
    private long deadCount;

    public ChannelCategory(String title) {
        super(title);
    }

    /**
     * Reads in the same order writeToParcel writes: the Category fields via super, then liveCount,
     * then deadCount.
     */
    protected ChannelCategory(Parcel in) {
        super(in);
        liveCount = in.readLong();
        deadCount = in.readLong();
    }

    public static final Creator<ChannelCategory> CREATOR = new Creator<ChannelCategory>() {
        @Override
        public ChannelCategory createFromParcel(Parcel in) {
            return new ChannelCategory(in);
        }

        @Override
        public ChannelCategory[] newArray(int size) {
            return new ChannelCategory[size];
        }
    };

    public ChannelCategory setLiveCount(long liveCount) {
        this.liveCount = liveCount;
        notifyPropertyChanged(11);
        return this;
    }

    public ChannelCategory setDeadCount(long deadCount) {
        this.deadCount = deadCount;
        notifyPropertyChanged(9);
        return this;
    }

    @Bindable
    public long getLiveCount() {
        return liveCount;
    }

    @Bindable
    public long getDeadCount() {
        return deadCount;
    }

    /**
     * Adds one to the count, for example 4 becomes 5, and returns this; no change notification is
     * sent from here.
     */
    public ChannelCategory incrementLiveCount() {
        liveCount += 1;
        return this;
    }

    public ChannelCategory incrementDeadCount() {
        deadCount += 1;
        return this;
    }

    /**
     * The cast makes overload resolution pick setCategory(Category); without it this method would
     * call itself forever. The counts are then copied through the notifying setters.
     */
    public Category setCategory(ChannelCategory category) {
        setCategory((Category) category);
        setLiveCount(category.getLiveCount()).setDeadCount(category.getDeadCount());
        return this;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(liveCount);
        dest.writeLong(deadCount);
    }

}
