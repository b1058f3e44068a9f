/*
 * Wraps a list of Vod; create is a static alias for the constructor.
 */
package com.fongmi.android.tv.bean;

import java.util.List;

public class Collect {

    public final List<Vod> list;

    public Collect(List<Vod> list) {
        this.list = list;
    }

    public static Collect create(List<Vod> list) {
        return new Collect(list);
    }
}
