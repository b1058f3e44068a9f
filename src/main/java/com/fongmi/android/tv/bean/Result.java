/*
 * Gson-filled result holding categories (JSON key "class"), filters per key, a vod list, a style
 * and a page count.
 */
package com.fongmi.android.tv.bean;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Result {

    @SerializedName("class")
    public List<Class> types;
    public Map<String, List<Filter>> filters;
    public List<Vod> list;
    public Style style;
    public int pagecount;

    public List<Vod> getList() {
        // A missing list or map is created on first read and stored, so later calls return the
        // same object.
        return list == null ? list = new ArrayList<>() : list;
    }

    public List<Class> getTypes() {
        return types == null ? types = new ArrayList<>() : types;
    }

    public void setTypes(List<Class> types) {
        this.types = types;
    }

    public Map<String, List<Filter>> getFilters() {
        return filters == null ? filters = new LinkedHashMap<>() : filters;
    }

    /**
     * Falls back to the caller's style when none was parsed.
     */
    public Style getStyle(Style fallback) {
        return style != null ? style : fallback;
    }
}
