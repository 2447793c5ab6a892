/*
 * Model pairing a primary and a dark primary color id, stored as ints and carried through a Parcel
 * after Base's id and time fields.
 */
package com.dranonor.tv.data.model;

import android.databinding.Bindable;
import android.os.Parcel;

import java.util.Map;

public class Color extends Base {

    private int colorPrimaryId;
    private int colorPrimaryDarkId;

    /**
     * Only the two color ids are set; id and time keep their default of zero.
     */
    public Color(int colorPrimaryId, int colorPrimaryDarkId) {
        this.colorPrimaryId = colorPrimaryId;
        this.colorPrimaryDarkId = colorPrimaryDarkId;
    }

    /**
     * Must mirror writeToParcel: Base fields first via super, then the primary id, then the dark
     * id; swapping the two reads would swap the colors after unparcelling.
     */
    protected Color(Parcel in) {
        super(in);
        colorPrimaryId = in.readInt();
        colorPrimaryDarkId = in.readInt();
    }

    /**
     * Used by the Android Parcelable machinery to rebuild single Color instances and arrays of
     * them from a Parcel.
     */
    public static final Creator<Color> CREATOR = new Creator<Color>() {
        @Override
        public Color createFromParcel(Parcel in) {
            return new Color(in);
        }

        @Override
        public Color[] newArray(int size) {
            return new Color[size];
        }
    };

    @Override
    public String toJson() {
        return null;
    }

    @Override
    protected Map<String, Object> toMap() {
        return null;
    }

    public void setColorPrimaryId(int colorPrimaryId) {
        this.colorPrimaryId = colorPrimaryId;
    }

    public void setColorPrimaryDarkId(int colorPrimaryDarkId) {
        this.colorPrimaryDarkId = colorPrimaryDarkId;
    }

    @Bindable
    public int getColorPrimaryId() {
        return colorPrimaryId;
    }

    @Bindable
    public int getColorPrimaryDarkId() {
        return colorPrimaryDarkId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(colorPrimaryId);
        dest.writeInt(colorPrimaryDarkId);
    }

}
