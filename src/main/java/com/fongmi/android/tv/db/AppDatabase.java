/*
 * Owns the single SQLite helper for the file tv.db at version 1. get hands out one shared instance
 * per App.instance, closing the previous helper when the app object changes. Creating the file
 * builds its tables, and each open stops with an exception when the stored tables differ from the
 * expected schema.
 */
package com.fongmi.android.tv.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fongmi.android.tv.App;

import app.database.ProxyHelper;
import common.ValidationResult;
import sqlite.FrameworkSQLiteDatabase;

// The app's database: built by ProxyHelper.createTables, checked by validateSchema on every open.
public class AppDatabase extends SQLiteOpenHelper {
    private static AppDatabase instance;
    private final Context app;

    private AppDatabase(Context app) {
        super(app, "tv.db", null, 1);
        this.app = app;
    }

    // The helper for the current App.instance.
    public static synchronized AppDatabase get() {
        // Compared by identity: a different App object closes the old helper before a new one is
        // built on the new context.
        if (instance == null || instance.app != App.instance) {
            if (instance != null) {
                instance.close();
            }
            instance = new AppDatabase(App.instance);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        ProxyHelper.createTables(new FrameworkSQLiteDatabase(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        ValidationResult result = ProxyHelper.validateSchema(new FrameworkSQLiteDatabase(db));
        if (!result.isValid) {
            // Thrown from onOpen, so getWritableDatabase fails for every caller until the file
            // matches the schema.
            throw new IllegalStateException("The database does not match the schema: " + result.expectedFoundMessage);
        }
    }
}
