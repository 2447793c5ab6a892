/*
 * Lists why a tools screen is opened and carries that value in a Parcel as its ordinal.
 */
package com.dranonor.tv.control.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a tools screen is opened for. Parcelled by its ordinal.
 */
public enum Task implements Parcelable {
    ADD, EDIT;

    public static final Creator<Task> CREATOR = new Creator<Task>() {
        @Override
        public Task createFromParcel(Parcel in) {
            // Maps the ordinal back to a constant. Adding or reordering constants changes what a
            // parcel maps to, and an out-of-range number throws.
            return values()[in.readInt()];
        }

        @Override
        public Task[] newArray(int size) {
            return new Task[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
