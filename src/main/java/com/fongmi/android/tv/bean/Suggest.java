/*
 * Delegates to Hot.words, reading each item's name field instead of title.
 */
package com.fongmi.android.tv.bean;

import java.util.List;

// Search suggestions: {"data":[{"name":"word"},...]}.
public class Suggest {

    public static List<String> get(String body) {
        return Hot.words(body, "data", "name");
    }
}
