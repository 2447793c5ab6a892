/*
 * Carries a Task, an element Class and an optional list of items of that type across Android
 * parcels. writeToParcel and the Parcel constructor must keep the same order: Base's fields, the
 * task, the type, the item count, and only when the count is nonzero, the first item's runtime
 * class followed by the list. A list that is null or empty is written as count zero and is read
 * back as null. CREATOR rebuilds instances through the protected Parcel constructor.
 */
package com.dranonor.tv.control.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Config<T extends Parcelable> extends Base {

    public static final Creator<Config> CREATOR = new Creator<Config>() {
        @Override
        public Config createFromParcel(Parcel source) {
            return new Config(source);
        }

        @Override
        public Config[] newArray(int size) {
            return new Config[size];
        }
    };

    private Task task;
    private Class<T> type;
    private List<T> items;

    public Config() { }

    public Config(Task task, Class<T> type) {
        this.task = task;
        this.type = type;
    }

    protected Config(Parcel source) {
        super(source);
        task = source.readParcelable(Task.class.getClassLoader());
        //noinspection unchecked
        type = (Class<T>) source.readSerializable();
        int size = source.readInt();
        if (size == 0) {
            items = null;
        } else {
            //noinspection unchecked
            Class<T> itemClass = (Class<T>) source.readSerializable();
            items = new ArrayList<>(size);
            source.readList(items, itemClass.getClassLoader());
        }
    }

    public Task getTask() {
        return task;
    }

    public Class<T> getType() {
        return type;
    }

    public List<T> getItems() {
        return items;
    }

    public Config<T> setItems(List<T> items) {
        this.items = items;
        return this;
    }

    /**
     * Returns null both when no list is set and when the list is empty.
     */
    public T getFirstItem() {
        return items != null && !items.isEmpty() ? items.get(0) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeParcelable(task, flags);
        dest.writeSerializable(type);
        if (items == null || items.isEmpty()) {
            dest.writeInt(0);
        } else {
            dest.writeInt(items.size());
            // The first item's class is written only when the count is nonzero, so the reader
            // knows whether to expect it; it is the loader source for all elements.
            dest.writeSerializable(items.get(0).getClass());
            dest.writeList(items);
        }
    }
}
