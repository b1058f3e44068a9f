/*
 * Card style made of a type name and a ratio, passed between components as a Parcelable.
 */
package com.fongmi.android.tv.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Style implements Parcelable {

    public String type;
    public float ratio;

    public Style(String type, float ratio) {
        this.type = type;
        this.ratio = ratio;
    }

    public static Style list() {
        // A list style carries ratio 0.
        return new Style("list", 0);
    }

    public boolean isList() {
        // The literal is compared first, so a null type gives false.
        return "list".equals(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes type and then ratio; createFromParcel reads them back in the same order, and both
        // must stay in step.
        dest.writeString(type);
        dest.writeFloat(ratio);
    }

    public static final Creator<Style> CREATOR = new Creator<Style>() {
        public Style createFromParcel(Parcel in) {
            return new Style(in.readString(), in.readFloat());
        }

        public Style[] newArray(int size) {
            return new Style[size];
        }
    };
}
