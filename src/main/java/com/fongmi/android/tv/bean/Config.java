/*
 * Config row kept in the Config SQLite table. current() reads the newest row of type 0, the fluent
 * setters fill fields, and save() stamps the time, inserts with replace and stores back the row
 * id. A config with an empty url counts as empty and is never saved.
 */
package com.fongmi.android.tv.bean;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import com.fongmi.android.tv.db.AppDatabase;

public class Config {

    public int id;
    public int type;
    public long time;
    public String url;
    public String json;
    public String name;
    public String home;

    public static Config create(String url) {
        Config config = new Config();
        config.url = url;
        return config;
    }

    public static Config current() {
        try (Cursor c = AppDatabase.get().getReadableDatabase().rawQuery(
                "SELECT id, url, json, name, home FROM Config WHERE type = ? ORDER BY time DESC LIMIT 1", new String[]{"0"})) {
            // With no matching row, an empty Config comes back rather than null, and its isEmpty()
            // is then true.
            Config config = new Config();
            if (c.moveToFirst()) {
                config.id = c.getInt(0);
                config.url = c.getString(1);
                config.json = c.getString(2);
                config.name = c.getString(3);
                config.home = c.getString(4);
            }
            return config;
        }
    }

    public Config json(String json) {
        this.json = json;
        return this;
    }

    public Config home(String home) {
        this.home = home;
        return this;
    }

    public String getJson() {
        // A null json reads as an empty string.
        return json == null ? "" : json;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(url);
    }

    public Config save() {
        if (isEmpty()) return this;
        // current() picks the newest time, so a saved type 0 config becomes the one it returns
        // next.
        time = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("time", time);
        values.put("url", url);
        values.put("json", json);
        values.put("name", name);
        values.put("home", home);
        // id is not among the values, so every save inserts a row. CONFLICT_REPLACE drops rows
        // clashing on a unique key; the result is the new row id, or -1 on failure.
        id = (int) AppDatabase.get().getWritableDatabase().insertWithOnConflict("Config", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return this;
    }
}
