/*
 * Filter bean; arrayFrom parses a JSON array of filters with the app's shared Gson.
 */
package com.fongmi.android.tv.bean;

import com.fongmi.android.tv.App;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Filter {

    public String key;
    public String name;
    public List<Map<String, String>> value;

    public static List<Filter> arrayFrom(String json) {
        List<Filter> list = App.instance.gson.fromJson(json, new TypeToken<List<Filter>>() {}.getType());
        // Gson returns null for null or empty input; an empty list is returned in that case.
        return list == null ? new ArrayList<>() : list;
    }
}
