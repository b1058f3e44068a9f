package com.fongmi.android.tv.bean;

import java.util.List;

// Search suggestions, second format: {"s":["word",...]}.
public class SuggestTwo {

    public static List<String> get(String body) {
        return Hot.words(body, "s", null);
    }
}
