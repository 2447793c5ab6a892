/*
 * Observable pair of a string value and a checked flag, parcelled after Base's id and time fields.
 * Its setters notify data-binding observers, so bound views update when either property changes.
 */
package com.dranonor.tv.data.model;

import android.databinding.Bindable;
import android.os.Parcel;

import java.util.Map;

public class Kind extends Base {


    private String value;
    private boolean checked;

    public Kind() {

    }

    public Kind(String value) {
        this.value = value;
    }

    public Kind(String value, boolean checked) {
        this.value = value;
        this.checked = checked;
    }

    /**
     * Reads the parent's fields first, then value and checked, matching the order in writeToParcel.
     */
    protected Kind(Parcel in) {
        super(in);
        value = in.readString();
        // The flag travels as one byte, so any non-zero byte reads back as true, matching the 1 or
        // 0 written in writeToParcel.
        checked = in.readByte() != 0;
    }

    public static final Creator<Kind> CREATOR = new Creator<Kind>() {
        @Override
        public Kind createFromParcel(Parcel in) {
            return new Kind(in);
        }

        @Override
        public Kind[] newArray(int size) {
            return new Kind[size];
        }
    };

    public void setValue(String value) {
        this.value = value;
        notifyPropertyChanged(20);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(4);
    }

    @Bindable
    public String getValue() {
        return value;
    }

    @Bindable
    public boolean isChecked() {
        return checked;
    }

    /**
     * Copies value and checked from another Kind through the notifying setters, so both properties
     * fire a change, while this instance keeps its own id and time. A null argument throws
     * NullPointerException.
     */
    public void setType(Kind type) {
        setValue(type.value);
        setChecked(type.checked);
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
        dest.writeString(value);
        // The boolean is written as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (checked ? 1 : 0));
    }

}
