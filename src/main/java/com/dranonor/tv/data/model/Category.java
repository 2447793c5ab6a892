/*
 * Holds a category title and its channel count as a bindable model, parcelled after its parent's
 * fields. Its setters notify bound views. Equality and hash both follow the title alone, so
 * changing the count leaves the category equal to the same title.
 */
package com.dranonor.tv.data.model;

import android.databinding.Bindable;
import android.os.Parcel;

import java.util.Map;

/**
 * Named category with a channel count. Two categories are equal when their titles are.
 */
public class Category extends Base {

    private String title;
    private long count;

    public Category(String title) {
        this.title = title;
    }

    /**
     * Reads the parent's fields first, then title and count, in the order writeToParcel writes them.
     */
    protected Category(Parcel in) {
        super(in);
        title = in.readString();
        count = in.readLong();
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public void setTitle(String title) {
        this.title = title;
        // 16 is the title id, the same one the channel tile binding reacts to.
        notifyPropertyChanged(16);
    }

    public void setCount(long count) {
        this.count = count;
        notifyPropertyChanged(8);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public long getCount() {
        return count;
    }

    /**
     * Copies through the setters so views bound to this instance refresh, and returns this for
     * chaining.
     */
    public Category setCategory(Category category) {
        setTitle(category.getTitle());
        setCount(category.getCount());
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Category)) return false;
        String other = ((Category) o).title;
        // Two null titles count as equal, and hashCode returns 0 for a null title to match.
        return title == null ? other == null : title.equals(other);
    }

    @Override
    public int hashCode() {
        return title != null ? title.hashCode() : 0;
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
        // A new field must be added here and in the Parcel constructor at the same position.
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeLong(count);
    }

}
