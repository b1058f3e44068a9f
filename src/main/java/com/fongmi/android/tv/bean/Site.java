/*
 * Site config with null-safe getters: text fields read as "", and categories are created on demand
 * and kept.
 */
package com.fongmi.android.tv.bean;

import java.util.ArrayList;
import java.util.List;

public class Site {

    public String key;
    public String name;
    public String api;
    public Style style;
    public List<String> categories;

    public String getKey() {
        return key == null ? "" : key;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getApi() {
        return api == null ? "" : api;
    }

    public Style getStyle() {
        // Without a style, returns a fresh rect style with ratio 0.75 on each call; it is not
        // stored.
        return style != null ? style : new Style("rect", 0.75f);
    }

    public Style getStyle(Style fallback) {
        // Unlike getStyle(), the caller supplies the fallback.
        return style != null ? style : fallback;
    }

    public List<String> getCategories() {
        return categories == null ? categories = new ArrayList<>() : categories;
    }
}
