package com.dranonor.tv.control.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable base of the configs. It holds no fields of its own, so nothing is read or written.
 */
public abstract class Base implements Parcelable {

    protected Base() {
    }

    protected Base(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
