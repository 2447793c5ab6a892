/*
 * Abstract model root that gives every subclass an id and a timestamp and makes it observable for
 * data binding and parcelable. Both longs go into the Parcel first, so subclass parcel
 * constructors call super(in) before reading their own fields, in their own write order.
 */
package com.dranonor.tv.data.model;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.Exclude;

import java.util.Map;

public abstract class Base extends BaseObservable implements Parcelable {

    private long id;
    private long time;

    protected Base() {
    }

    protected Base(Parcel in) {
        id = in.readLong();
        time = in.readLong();
    }

    abstract String toJson();

    abstract Map<String, Object> toMap();

    public Base setId(long id) {
        this.id = id;
        return this;
    }

    public Base setTime(long time) {
        this.time = time;
        return this;
    }

    @Exclude
    public long getId() {
        return id;
    }

    @Exclude
    public long getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(time);
    }

}
