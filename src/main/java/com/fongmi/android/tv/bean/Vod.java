package com.fongmi.android.tv.bean;

import com.google.gson.annotations.SerializedName;

public class Vod {

    @SerializedName("vod_id")
    public String vodId;
    @SerializedName("vod_name")
    public String vodName;

    @Override
    public String toString() {
        return vodName == null ? "" : vodName;
    }
}
