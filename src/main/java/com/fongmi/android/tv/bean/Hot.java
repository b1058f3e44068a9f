/*
 * Pulls a list of words out of a JSON body; Suggest reuses words() with another field name.
 */
package com.fongmi.android.tv.bean;

import org.json.JSONArray;
import org.json.JSONObject;
import java.util.ArrayList;
import java.util.List;

// Hot search words: {"data":[{"title":"word"},...]}.
public class Hot {

    public static List<String> get(String body) {
        return words(body, "data", "title");
    }

    static List<String> words(String body, String name, String field) {
        List<String> words = new ArrayList<>();
        // Any parse or cast error ends the loop and returns the words gathered so far, possibly
        // none.
        try {
            JSONArray array = new JSONObject(body).getJSONArray(name);
            for (int i = 0; i < array.length(); i++) {
                Object item = array.get(i);
                // With field null, each item's string value is used. Otherwise the named field is
                // read, and a missing one gives "" and is dropped.
                String word = field == null ? String.valueOf(item) : ((JSONObject) item).optString(field);
                if (!word.isEmpty()) words.add(word);
            }
        } catch (Exception ignored) {
        }
        return words;
    }
}
