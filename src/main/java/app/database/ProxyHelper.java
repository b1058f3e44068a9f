/*
 * Gathers many unrelated roles into one class whose instances each hold an int kind and an Object
 * target. Most instance methods cast target to the one type their role needs, so an instance only
 * supports the methods that match how it was built. Static helpers create the eight app tables
 * plus a master row, and later compare each table with its expected TableInfo. The annotation
 * methods fill FieldInfo and BeanInfo, visiting a mix-in before the class and a superclass before
 * its subclass, so later writes override earlier ones. Hover callbacks share the popup's Handler:
 * enter posts a task keyed by the menu and exit removes it.
 */
package app.database;

import common.ComponentSource;
import common.PairComponent;
import common.PairFactory;
import common.Resource;
import common.ServiceComponent;
import common.ServiceConfig;
import common.ServiceSource;
import common.ValidationResult;

import action.PendingAction;

import json.BeanAnnotationConsumer;
import json.BeanSerializeConsumer;
import json.FieldAnnotationConsumer;
import json.FieldSerializeConsumer;
import json.MethodFieldConsumer;
import json.ValueWriter;
import json.WriterModule;

import state.StateOwner;
import state.StateStore;

import widget.MenuItemClickListener;
import widget.MenuItemHoverListener;
import widget.MenuPresenterBase;
import widget.PageChangeCallback;
import widget.ServiceFactory;
import widget.ToolbarMenuClickListener;

import menus.CascadingPopup;
import menus.HoverTask;
import menus.MenuCallback;
import menus.MenuItemModel;
import menus.MenuModel;
import menus.PopupInfo;
import menus.PresenterCallback;
import menus.SubMenuModel;

import compat.InsetsCompat;
import compat.InsetsImpl;
import compat.InsetsListener;
import compat.ViewSupport;

import codec.FieldInfo;
import meta.BeanInfo;

import annotations.JsonCompiled;
import annotations.JsonField;
import annotations.JsonType;

import config.JsonSettings;
import config.WriterFeature;

import reflect.AnnotationSupport;
import reflect.BeanSupport;

import migration.Migration;
import util.Checks;

import schema.Column;
import schema.Index;
import schema.TableInfo;
import sqlite.SupportSQLiteDatabase;

import drawable.LazyDrawableResource;
import load.Options;
import layouts.CoordinatorParams;
import collection.IndexedMap;
import text.StringSupport;
import di.Dependency;
import viewmodel.CreationArgs;
import viewmodel.InitializerEntry;
import dialogs.DialogBuilder;

import inject.Provider;
import image.ResourceTranscoder;
import accessibility.ViewCommand;

import extractor.ServiceProvider;
import network.RouteClient;
import routing.RouteNode;
import format.FormatRule;
import format.FormatTable;
import parser.FormatEngine;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentMenuProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import com.fongmi.android.tv.App;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

/**
 * Each interface method below serves a role chosen by the constructor used. Methods that cast
 * target throw ClassCastException on an instance built for another role.
 */
public class ProxyHelper implements Provider, ResourceTranscoder, ViewCommand, InsetsListener, PresenterCallback,
        MenuCallback, MenuItemHoverListener, Observer, PageChangeCallback, PendingAction, ViewModelProvider.Factory {

    // Selects which of the roles below this instance plays.
    public final int kind;
    /**
     * Holds the object the current role works on. It is null for kind 21, a Bundle for kind 25, a
     * LinkedHashMap for other ProxyHelper(int) kinds, or whatever the other constructors build or
     * receive. It is public and not final, so callers may replace it.
     */
    public Object target;

    /**
     * Builds the roles that need only a fresh container. putString needs the Bundle of kind 25,
     * and addMigrations needs the LinkedHashMap that every kind other than 21 and 25 gets.
     */
    public ProxyHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            // Kind 21 leaves target null, so methods that dereference target throw
            // NullPointerException until it is set.
            case 21:
                return;
            case 25:
                target = new Bundle();
                return;
            default:
                target = new LinkedHashMap<>();
                return;
        }
    }

    /**
     * Returns cls when it implements ValueWriter and null otherwise. The two None marker classes
     * are compared by name string and mapped to null before the ValueWriter check. Example: the
     * JsonSerializer$None class gives null, and a ValueWriter implementation returns itself.
     */
    public static Class validSerializerClass(Class cls) {
        String name = cls.getName();
        if ("com.alibaba.fastjson2.adapter.jackson.databind.JsonSerializer$None".equals(name) || "com.fasterxml.jackson.databind.JsonSerializer$None".equals(name)) {
            return null;
        } else if (ValueWriter.class.isAssignableFrom(cls)) {
            return cls;
        }
        return null;
    }

    /**
     * Copies the settings of one JsonField onto fieldInfo. Empty strings and an ordinal of 0 count
     * as unset and keep the existing value. Feature bits are only ever OR'ed in, so repeated calls
     * add up rather than reset.
     */
    public static void applyJsonProperty(FieldInfo fieldInfo, JsonField jsonField) {
        String name = jsonField.name();
        if (!name.isEmpty()) {
            fieldInfo.name = name;
        }
        String defaultValue = jsonField.defaultValue();
        if (!defaultValue.isEmpty()) {
            fieldInfo.defaultValue = defaultValue;
        }
        // The format string may be rewritten by applyFormat before it is stored as the date
        // format.
        applyFormat(fieldInfo, jsonField.format());
        String label = jsonField.label();
        if (!label.isEmpty()) {
            fieldInfo.label = label;
        }
        // An ignore flag already set, for example by a transient modifier or an earlier
        // annotation, stays set even when this annotation asks to serialize.
        if (!fieldInfo.ignore) {
            fieldInfo.ignore = !jsonField.serialize();
        }
        // The unwrapped, value and jsonDirect attributes set the same three bits that
        // applyAnnotations sets for JsonAnyGetter, JsonValue and JsonRawValue. Both annotation
        // styles therefore end in one flag.
        if (jsonField.unwrapped()) {
            fieldInfo.features |= 0x2000000000000L;
        }
        // Each listed WriterFeature adds its own mask. Listing a feature twice changes nothing,
        // because OR is idempotent.
        for (WriterFeature feature : jsonField.serializeFeatures()) {
            fieldInfo.features |= feature.mask;
        }
        int ordinal = jsonField.ordinal();
        if (ordinal != 0) {
            fieldInfo.ordinal = ordinal;
        }
        if (jsonField.value()) {
            fieldInfo.features |= 0x1000000000000L;
        }
        if (jsonField.jsonDirect()) {
            fieldInfo.features |= 0x4000000000000L;
        }
    }

    /**
     * Maps legacy serializer feature names onto the writer feature flags of the field.
     */
    public static void applySerializerFeatures(FieldInfo fieldInfo, Enum[] features) {
        // Features are matched by enum name rather than by type, so any enum carrying these names
        // is accepted. Names not listed fall to default and change nothing.
        for (Enum feature : features) {
            switch (feature.name()) {
                case "WriteNullNumberAsZero":
                    fieldInfo.features |= 16777216L;
                    break;
                case "IgnoreErrorGetter":
                    fieldInfo.features |= 32768L;
                    break;
                // This case sets the date format string instead of a bit, and overwrites any
                // format set before.
                case "UseISO8601DateFormat":
                    fieldInfo.dateFormat = "iso8601";
                    break;
                case "WriteBigDecimalAsPlain":
                    fieldInfo.features |= 524288L;
                    break;
                case "WriteEnumUsingToString":
                    fieldInfo.features |= 16384L;
                    break;
                case "BrowserCompatible":
                    fieldInfo.features |= 32L;
                    break;
                case "WriteNullStringAsEmpty":
                    fieldInfo.features |= 8388608L;
                    break;
                case "NotWriteRootClassName":
                    fieldInfo.features |= 1024L;
                    break;
                case "WriteNullListAsEmpty":
                    fieldInfo.features |= 4194304L;
                    break;
                case "WriteNonStringValueAsString":
                    fieldInfo.features |= 256L;
                    break;
                case "WriteNullBooleanAsFalse":
                    fieldInfo.features |= 33554432L;
                    break;
                case "WriteClassName":
                    fieldInfo.features |= 512L;
                    break;
                case "WriteMapNullValue":
                    fieldInfo.features |= 16L;
                    break;
                default:
                    break;
            }
        }
    }

    // Packs eight 4-bit values into one int, lowest nibble first.
    public static int packNibbles(int n0, int n1, int n2, int n3, int n4, int n5, int n6, int n7) {
        // Each argument must lie in 0 to 15, because a larger value would spill into the
        // neighbouring nibble. Example: arguments 1,2,3,4,5,6,7,8 give 0x87654321. That int is
        // negative, because n7 = 8 sets the top bit.
        return n0 | n1 << 4 | (n3 << 4 | n2) << 8 | ((n7 << 4 | n6) << 8 | (n5 << 4 | n4)) << 16;
    }

    /**
     * Trims format and stores it as the date format. format must be non-null. An empty or
     * all-blank value leaves the existing date format untouched.
     */
    public static void applyFormat(FieldInfo fieldInfo, String format) {
        if (!format.isEmpty()) {
            String trim = format.trim();
            // Quotes every bare T so the pattern treats it as a literal. Example: yyyy-MM-ddTHH:mm
            // becomes yyyy-MM-dd'T'HH:mm. A format that already contains 'T' is left alone, so
            // quoting is never applied twice.
            if (trim.indexOf('T') != -1 && !trim.contains("'T'")) {
                trim = trim.replaceAll("T", "'T'");
            }
            // A string of spaces trims to empty and is skipped here.
            if (!trim.isEmpty()) {
                fieldInfo.dateFormat = trim;
            }
        }
    }

    /**
     * Every table is created with IF NOT EXISTS, so running this on an existing database changes
     * no table. The DDL must stay in step with the TableInfo expectations in validateSchema, or
     * validation reports a mismatch.
     */
    public static void createTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Keep` (`key` TEXT NOT NULL, `siteName` TEXT, `vodName` TEXT, `vodPic` TEXT, `createTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `cid` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Site` (`key` TEXT NOT NULL, `searchable` INTEGER, `changeable` INTEGER, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Live` (`name` TEXT NOT NULL, `boot` INTEGER NOT NULL, `pass` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Track` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `group` INTEGER NOT NULL, `track` INTEGER NOT NULL, `player` INTEGER NOT NULL, `key` TEXT, `name` TEXT, `selected` INTEGER NOT NULL, `adaptive` INTEGER NOT NULL)");
        // The unique indexes reject a second Track, Config or Device row with the same key
        // columns. validateSchema expects these exact index names and column orders.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Track_key_player_type` ON `Track` (`key`, `player`, `type`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, `url` TEXT, `json` TEXT, `name` TEXT, `logo` TEXT, `home` TEXT, `parse` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Config_url_type` ON `Config` (`url`, `type`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Device` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uuid` TEXT, `name` TEXT, `ip` TEXT, `type` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Device_uuid_name` ON `Device` (`uuid`, `name`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `History` (`key` TEXT NOT NULL, `vodPic` TEXT, `vodName` TEXT, `vodFlag` TEXT, `vodRemarks` TEXT, `episodeUrl` TEXT, `revSort` INTEGER NOT NULL, `revPlay` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `opening` INTEGER NOT NULL, `ending` INTEGER NOT NULL, `position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `speed` REAL NOT NULL, `player` INTEGER NOT NULL, `scale` INTEGER NOT NULL, `cid` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Download` (`id` TEXT NOT NULL, `vodPic` TEXT, `vodName` TEXT, `url` TEXT, `header` TEXT, `createTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The master table keeps one row holding a hash for this schema. INSERT OR REPLACE
        // overwrites that row on each run instead of adding another.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9677fed91d21861b5880fb1e1abfde48')");

    }

    /**
     * Compares each table's live structure, read through TableInfo.read, with what createTables
     * declares. Tables are checked in the order Keep, Site, Live, Track, Config, Device, History,
     * Download. It returns a failed result naming the first table that differs, with both dumps,
     * and success only when all eight match.
     */
    public static ValidationResult validateSchema(SupportSQLiteDatabase db) {
        HashMap columnsToValidate = new HashMap(7);
        // In every map here, the first Column argument is 1 only for the primary-key column. The
        // boolean is true exactly where createTables declares NOT NULL. Each HashMap capacity
        // equals its column count.
        columnsToValidate.put("key", new Column(1, "key", "TEXT", null, true, 1));
        columnsToValidate.put("siteName", new Column(0, "siteName", "TEXT", null, false, 1));
        columnsToValidate.put("vodName", new Column(0, "vodName", "TEXT", null, false, 1));
        columnsToValidate.put("vodPic", new Column(0, "vodPic", "TEXT", null, false, 1));
        columnsToValidate.put("createTime", new Column(0, "createTime", "INTEGER", null, true, 1));
        columnsToValidate.put("type", new Column(0, "type", "INTEGER", null, true, 1));
        columnsToValidate.put("cid", new Column(0, "cid", "INTEGER", null, true, 1));
        HashSet foreignKeys = new HashSet(0);
        HashSet indices = new HashSet(0);
        TableInfo expected = new TableInfo("Keep", columnsToValidate, foreignKeys, indices);
        TableInfo read = TableInfo.read(db, "Keep");
        // Returning at the first mismatch means the tables after it are not checked.
        if (!expected.equals(read)) {
            return new ValidationResult(false, "Keep(com.fongmi.android.tv.bean.Keep).\n Expected:\n" + expected + "\n Found:\n" + read);
        }
        HashMap columnsToValidate2 = new HashMap(3);
        columnsToValidate2.put("key", new Column(1, "key", "TEXT", null, true, 1));
        columnsToValidate2.put("searchable", new Column(0, "searchable", "INTEGER", null, false, 1));
        columnsToValidate2.put("changeable", new Column(0, "changeable", "INTEGER", null, false, 1));
        HashSet foreignKeys2 = new HashSet(0);
        HashSet indices2 = new HashSet(0);
        TableInfo expected2 = new TableInfo("Site", columnsToValidate2, foreignKeys2, indices2);
        TableInfo read2 = TableInfo.read(db, "Site");
        if (!expected2.equals(read2)) {
            return new ValidationResult(false, "Site(com.fongmi.android.tv.bean.Site).\n Expected:\n" + expected2 + "\n Found:\n" + read2);
        }
        HashMap columnsToValidate3 = new HashMap(3);
        columnsToValidate3.put("name", new Column(1, "name", "TEXT", null, true, 1));
        columnsToValidate3.put("boot", new Column(0, "boot", "INTEGER", null, true, 1));
        columnsToValidate3.put("pass", new Column(0, "pass", "INTEGER", null, true, 1));
        HashSet foreignKeys3 = new HashSet(0);
        HashSet indices3 = new HashSet(0);
        TableInfo expected3 = new TableInfo("Live", columnsToValidate3, foreignKeys3, indices3);
        TableInfo read3 = TableInfo.read(db, "Live");
        if (!expected3.equals(read3)) {
            return new ValidationResult(false, "Live(com.fongmi.android.tv.bean.Live).\n Expected:\n" + expected3 + "\n Found:\n" + read3);
        }
        HashMap columnsToValidate4 = new HashMap(9);
        columnsToValidate4.put("id", new Column(1, "id", "INTEGER", null, true, 1));
        columnsToValidate4.put("type", new Column(0, "type", "INTEGER", null, true, 1));
        columnsToValidate4.put("group", new Column(0, "group", "INTEGER", null, true, 1));
        columnsToValidate4.put("track", new Column(0, "track", "INTEGER", null, true, 1));
        columnsToValidate4.put("player", new Column(0, "player", "INTEGER", null, true, 1));
        columnsToValidate4.put("key", new Column(0, "key", "TEXT", null, false, 1));
        columnsToValidate4.put("name", new Column(0, "name", "TEXT", null, false, 1));
        columnsToValidate4.put("selected", new Column(0, "selected", "INTEGER", null, true, 1));
        columnsToValidate4.put("adaptive", new Column(0, "adaptive", "INTEGER", null, true, 1));
        HashSet foreignKeys5 = new HashSet(0);
        // Indexes are compared as well, by name, uniqueness, column list and sort order. Changing
        // an index in createTables without updating this list breaks validation.
        HashSet indices5 = new HashSet(1);
        indices5.add(new Index("index_Track_key_player_type", true, Arrays.asList("key", "player", "type"), Arrays.asList("ASC", "ASC", "ASC")));
        TableInfo expected4 = new TableInfo("Track", columnsToValidate4, foreignKeys5, indices5);
        TableInfo read4 = TableInfo.read(db, "Track");
        if (!expected4.equals(read4)) {
            return new ValidationResult(false, "Track(com.fongmi.android.tv.bean.Track).\n Expected:\n" + expected4 + "\n Found:\n" + read4);
        }
        HashMap columnsToValidate5 = new HashMap(9);
        columnsToValidate5.put("id", new Column(1, "id", "INTEGER", null, true, 1));
        columnsToValidate5.put("type", new Column(0, "type", "INTEGER", null, true, 1));
        columnsToValidate5.put("time", new Column(0, "time", "INTEGER", null, true, 1));
        columnsToValidate5.put("url", new Column(0, "url", "TEXT", null, false, 1));
        columnsToValidate5.put("json", new Column(0, "json", "TEXT", null, false, 1));
        columnsToValidate5.put("name", new Column(0, "name", "TEXT", null, false, 1))
        ;
        columnsToValidate5.put("logo", new Column(0, "logo", "TEXT", null, false, 1));
        columnsToValidate5.put("home", new Column(0, "home", "TEXT", null, false, 1))
        ;
        columnsToValidate5.put("parse", new Column(0, "parse", "TEXT", null, false, 1));
        HashSet foreignKeys6 = new HashSet(0);
        HashSet indices6 = new HashSet(1);
        indices6.add(new Index("index_Config_url_type", true, Arrays.asList("url", "type"), Arrays.asList("ASC", "ASC")));
        TableInfo expected5 = new TableInfo("Config", columnsToValidate5, foreignKeys6, indices6);
        TableInfo read5 = TableInfo.read(db, "Config");
        if (!expected5.equals(read5)) {
            return new ValidationResult(false, "Config(com.fongmi.android.tv.bean.Config).\n Expected:\n" + expected5 + "\n Found:\n" + read5);
        }
        HashMap columnsToValidate6 = new HashMap(5);
        // Device.id is expected to be nullable, because its DDL has PRIMARY KEY AUTOINCREMENT
        // without NOT NULL. The id columns of Track and Config do declare NOT NULL.
        columnsToValidate6.put("id", new Column(1, "id", "INTEGER", null, false, 1));
        columnsToValidate6.put("uuid", new Column(0, "uuid", "TEXT", null, false, 1));
        columnsToValidate6.put("name", new Column(0, "name", "TEXT", null, false, 1))
        ;
        columnsToValidate6.put("ip", new Column(0, "ip", "TEXT", null, false, 1));
        columnsToValidate6.put("type", new Column(0, "type", "INTEGER", null, true, 1));
        HashSet foreignKeys7 = new HashSet(0);
        HashSet indices7 = new HashSet(1);
        indices7.add(new Index("index_Device_uuid_name", true, Arrays.asList("uuid", "name"), Arrays.asList("ASC", "ASC")));
        TableInfo expected6 = new TableInfo("Device", columnsToValidate6, foreignKeys7, indices7);
        TableInfo read6 = TableInfo.read(db, "Device");
        if (!expected6.equals(read6)) {
            return new ValidationResult(false, "Device(com.fongmi.android.tv.bean.Device).\n Expected:\n" + expected6 + "\n Found:\n" + read6);
        }
        HashMap columnsToValidate7 = new HashMap(17);
        columnsToValidate7.put("key", new Column(1, "key", "TEXT", null, true, 1));
        columnsToValidate7.put("vodPic", new Column(0, "vodPic", "TEXT", null, false, 1));
        columnsToValidate7.put("vodName", new Column(0, "vodName", "TEXT", null, false, 1));
        columnsToValidate7.put("vodFlag", new Column(0, "vodFlag", "TEXT", null, false, 1));
        columnsToValidate7.put("vodRemarks", new Column(0, "vodRemarks", "TEXT", null, false, 1));
        columnsToValidate7.put("episodeUrl", new Column(0, "episodeUrl", "TEXT", null, false, 1));
        columnsToValidate7.put("revSort", new Column(0, "revSort", "INTEGER", null, true, 1));
        columnsToValidate7.put("revPlay", new Column(0, "revPlay", "INTEGER", null, true, 1));
        columnsToValidate7.put("createTime", new Column(0, "createTime", "INTEGER", null, true, 1));
        columnsToValidate7.put("opening", new Column(0, "opening", "INTEGER", null, true, 1));
        columnsToValidate7.put("ending", new Column(0, "ending", "INTEGER", null, true, 1));
        columnsToValidate7.put("position", new Column(0, "position", "INTEGER", null, true, 1));
        columnsToValidate7.put("duration", new Column(0, "duration", "INTEGER", null, true, 1));
        columnsToValidate7.put("speed", new Column(0, "speed", "REAL", null, true, 1));
        columnsToValidate7.put("player", new Column(0, "player", "INTEGER", null, true, 1));
        columnsToValidate7.put("scale", new Column(0, "scale", "INTEGER", null, true, 1));
        columnsToValidate7.put("cid", new Column(0, "cid", "INTEGER", null, true, 1));
        HashSet foreignKeys8 = new HashSet(0);
        HashSet indices8 = new HashSet(0);
        TableInfo expected7 = new TableInfo("History", columnsToValidate7, foreignKeys8, indices8);
        TableInfo read7 = TableInfo.read(db, "History");
        if (!expected7.equals(read7)) {
            return new ValidationResult(false, "History(com.fongmi.android.tv.bean.History).\n Expected:\n" + expected7 + "\n Found:\n" + read7);
        }
        HashMap columnsToValidate8 = new HashMap(6);
        columnsToValidate8.put("id", new Column(1, "id", "TEXT", null, true, 1));
        columnsToValidate8.put("vodPic", new Column(0, "vodPic", "TEXT", null, false, 1));
        columnsToValidate8.put("vodName", new Column(0, "vodName", "TEXT", null, false, 1));
        columnsToValidate8.put("url", new Column(0, "url", "TEXT", null, false, 1));
        columnsToValidate8.put("header", new Column(0, "header", "TEXT", null, false, 1));
        columnsToValidate8.put("createTime", new Column(0, "createTime", "INTEGER", null, true, 1));
        HashSet foreignKeys9 = new HashSet(0);
        HashSet indices9 = new HashSet(0);
        TableInfo expected8 = new TableInfo("Download", columnsToValidate8, foreignKeys9, indices9);
        TableInfo read8 = TableInfo.read(db, "Download");
        if (!expected8.equals(read8)) {
            return new ValidationResult(false, "Download(com.fongmi.android.tv.bean.Download).\n Expected:\n" + expected8 + "\n Found:\n" + read8);
        }

        // Success carries a null message.
        return new ValidationResult(true, null);

    }

    /**
     * Runs the pending actions of the fragment manager reached through the CommitRunner in target.
     * It requires an instance built with such a target.
     */
    public void execute() {
        ((androidx.fragment.app.CommitRunner) target).manager.execPendingActions();
    }

    /**
     * Stores value under key in the kind-25 Bundle, after checking the key against the metadata
     * key-type table.
     */
    public void putString(String key, String value) {
        IndexedMap keyTypes = MediaMetadataCompat.METADATA_KEYS_TYPE;
        // Keys missing from the table pass unchecked. A listed key whose registered type is not 1
        // is rejected with IllegalArgumentException, and nothing is stored.
        if (keyTypes.containsKey(key) && ((Integer) keyTypes.getOrDefault(key, null)).intValue() != 1) {
            throw new IllegalArgumentException(StringSupport.concat("The ", key,
                    " key cannot be used to put a String"));
        }
        ((Bundle) target).putCharSequence(key, value);
    }

    /**
     * Records new window insets on the CoordinatorLayout held in target and returns the same
     * insets object it received.
     */
    @Override
    public InsetsCompat onApplyWindowInsets(View unused, InsetsCompat insets) {
        CoordinatorLayout layout = (CoordinatorLayout) target;
        // Insets equal to the last ones are ignored, so repeated dispatches of the same insets do
        // no layout work.
        if (!Objects.equals(layout.mLastInsets, insets)) {
            layout.mLastInsets = insets;
            int insetTop = insets.getSystemWindowInsetTop();
            int zIndex = 0;
            // A positive top inset turns on the status bar background. willNotDraw is set only
            // when there is neither that background nor a view background, since then the layout
            // has nothing of its own to draw.
            boolean z = insetTop > 0;
            layout.mDrawStatusBarBackground = z;
            layout.setWillNotDraw(!z && layout.getBackground() == null);
            InsetsImpl impl = insets.impl;
            // Children are scanned only while the insets are not consumed. The scan stops at the
            // first child that fits system windows and has a behavior, once the insets report
            // consumed.
            if (!impl.isConsumed()) {
                int childCount = layout.getChildCount();
                for (; zIndex < childCount; zIndex++) {
                    View childAt = layout.getChildAt(zIndex);
                    WeakHashMap viewMap = ViewSupport.viewMap;
                    if (childAt.getFitsSystemWindows()
                            && ((CoordinatorParams) childAt.getLayoutParams()).behavior != null
                            && impl.isConsumed()) {
                        break;
                    }
                }
            }
            // Layout is requested after every change, so children are measured against the new
            // insets.
            layout.requestLayout();
        }
        return insets;
    }

    /**
     * Does nothing; page scroll state has no effect here.
     */
    @Override
    public void onPageScrollStateChanged(int state) {}

    /**
     * Applies method annotations to fieldInfo in array order, so a later annotation can overwrite
     * a value set by an earlier one.
     */
    public void applyAnnotations(FieldInfo fieldInfo, Annotation[] annotationArr) {
        for (Annotation annotation : annotationArr) {
            Class<? extends Annotation> annotationType = annotation.annotationType();
            // An annotation for which findAnnotation yields a JsonField goes straight to
            // applyJsonProperty and skips the name-based switch.
            JsonField jsonField = (JsonField) AnnotationSupport.findAnnotation(annotation, JsonField.class);
            if (jsonField != null) {
                applyJsonProperty(fieldInfo, jsonField);
            } else {
                // The Jackson-style names, in both the adapter package and the original one, are
                // honoured only while JsonSettings.useJacksonAnnotation is set. They are matched
                // by class-name string, not by type.
                boolean useJackson = JsonSettings.useJacksonAnnotation;
                switch (annotationType.getName()) {
                    case "com.alibaba.fastjson2.adapter.jackson.annotation.JsonFormat":
                    case "com.fasterxml.jackson.annotation.JsonFormat":
                        if (useJackson) {
                            Type[] types = BeanSupport.TYPES;
                            // FieldAnnotationConsumer gets mode 1 here and mode 0 for JsonProperty
                            // below; one consumer class serves both.
                            BeanSupport.annotationMethods(annotation.getClass(), new FieldAnnotationConsumer(annotation, fieldInfo, 1));
                        }
                        break;
                    case "com.alibaba.fastjson2.adapter.jackson.annotation.JsonIgnore":
                    case "com.fasterxml.jackson.annotation.JsonIgnore":
                        if (useJackson) {
                            BeanSupport.applyJsonIgnore(fieldInfo, annotation);
                        }
                        break;
                    case "com.alibaba.fastjson2.adapter.jackson.annotation.JsonProperty":
                    case "com.fasterxml.jackson.annotation.JsonProperty":
                        if (useJackson) {
                            BeanSupport.annotationMethods(annotation.getClass(), new FieldAnnotationConsumer(annotation, fieldInfo, 0));
                        }
                        break;
                    case "com.alibaba.fastjson2.adapter.jackson.annotation.JsonValue":
                    case "com.fasterxml.jackson.annotation.JsonValue":
                        if (useJackson) {
                            // JsonValue, JsonAnyGetter and JsonRawValue set the same bits as the
                            // value, unwrapped and jsonDirect attributes in applyJsonProperty.
                            fieldInfo.features |= 0x1000000000000L;
                        }
                        break;
                    case "com.alibaba.fastjson2.adapter.jackson.annotation.JsonAnyGetter":
                    case "com.fasterxml.jackson.annotation.JsonAnyGetter":
                        if (useJackson) {
                            fieldInfo.features |= 0x2000000000000L;
                        }
                        break;
                    case "com.alibaba.fastjson2.adapter.jackson.annotation.JsonRawValue":
                    case "com.fasterxml.jackson.annotation.JsonRawValue":
                        if (useJackson) {
                            fieldInfo.features |= 0x4000000000000L;
                        }
                        break;
                    case "com.alibaba.fastjson2.adapter.jackson.databind.annotation.JsonSerialize":
                    case "com.fasterxml.jackson.databind.annotation.JsonSerialize":
                        if (useJackson) {
                            BeanSupport.annotationMethods(annotation.getClass(), new FieldSerializeConsumer(this, annotation, fieldInfo, 0));
                        }
                        break;
                    // java.beans.Transient is honoured whatever useJacksonAnnotation says, and it
                    // only ever sets ignore to true.
                    case "java.beans.Transient":
                        fieldInfo.ignore = true;
                        break;
                    // This name is also handled regardless of the Jackson switch. It goes through
                    // FieldSerializeConsumer in mode 1, where JsonSerialize uses mode 0.
                    case "OoOoOo0oOoOoOo0O.oOoOoOoOoOoOoO0o":
                        BeanSupport.annotationMethods(annotation.getClass(), new FieldSerializeConsumer(this, annotation, fieldInfo, 1));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Indexes migrations in the LinkedHashMap target, first by start version and then, in a
     * TreeMap, by end version. Example: adding 1→2, 1→3 and 2→3 gives {1={2, 3}, 2={3}}. Start
     * versions keep the order they were first seen, and end versions are sorted ascending.
     */
    public void addMigrations(Migration... migrations) {
        // The array is checked by Checks.checkNotNull before any map is touched.
        Checks.checkNotNull(migrations, "migrations");
        for (Migration migration : migrations) {
            int startVersion = migration.startVersion;
            LinkedHashMap migrationsByStart = (LinkedHashMap) target;
            Integer key = startVersion;
            Object existing = migrationsByStart.get(key);
            // The inner TreeMap is created on the first migration seen from each start version.
            if (existing == null) {
                existing = new TreeMap<>();
                migrationsByStart.put(key, existing);
            }
            TreeMap targetMap = (TreeMap) existing;
            int endVersion = migration.endVersion;
            // A second migration with the same start and end versions replaces the first. The
            // warning names both, so the override shows in the log.
            if (targetMap.containsKey(endVersion)) {
                Log.w("ROOM", "Overriding migration " + targetMap.get(Integer.valueOf(endVersion)) + " with " + migration);
            }
            targetMap.put(endVersion, migration);
        }
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        return resource == null ? null : new LazyDrawableResource((Resources) target, resource);
    }

    /**
     * Schedules a HoverTask for menu 200 ms ahead on the popup's handler. It passes the popup
     * shown right after menu, if any. The delay lets onItemHoverExit cancel the task if the
     * pointer leaves first.
     */
    @Override
    public void onItemHoverEnter(MenuModel menu, MenuItemModel item) {
        CascadingPopup popup = (CascadingPopup) target;
        Handler handler = popup.handler;
        PopupInfo entry = null;
        // A null token removes every pending callback and message, so hovering any item cancels
        // tasks scheduled for all menus.
        handler.removeCallbacksAndMessages(null);
        ArrayList showingMenus = popup.showingMenus;
        int zIndex = -1;
        for (int i = 0, size = showingMenus.size(); i < size; i++) {
            if (menu == ((PopupInfo) showingMenus.get(i)).menu) {
                zIndex = i;
                break;
            }
        }
        // A menu that is not among the showing popups gets no task.
        if (zIndex == -1) {
            return;
        }
        // entry stays null when menu is the last popup shown.
        if (zIndex + 1 < showingMenus.size()) {
            entry = (PopupInfo) showingMenus.get(zIndex + 1);
        }
        HoverTask task = new HoverTask(this, entry, item, menu);
        // menu is the token, and onItemHoverExit removes tasks by that same token.
        popup.handler.postAtTime(task, menu, SystemClock.uptimeMillis() + 200L);
    }

    /**
     * The mix-in for cls is processed first, so annotations on the real method are applied later
     * and win. The mixInClass != cls check stops a class that is its own mix-in from recursing
     * forever.
     */
    public void collectMethodMeta(BeanInfo beanInfo, FieldInfo fieldInfo, Class<?> cls, Method method) {
        Method mixInMethod;
        WriterModule module = (WriterModule) target;

        Class<?> mixInClass = module.provider.mixInCache.get(cls);
        String methodName = method.getName();
        if (mixInClass != null && mixInClass != cls) {
            try {
                mixInMethod = mixInClass.getDeclaredMethod(methodName, method.getParameterTypes());
            } catch (Exception unused) {
                mixInMethod = null;
            }

            if (mixInMethod != null) {
                collectMethodMeta(beanInfo, fieldInfo, mixInClass, mixInMethod);
            }
        }


        // A mix-in registered for the return type only marks the field hasReturn; that mix-in's
        // annotations are not read here.
        Class<?> typeMixInClass = module.provider.mixInCache.get(method.getReturnType());
        if (typeMixInClass != null) {
            fieldInfo.hasReturn = true;
        }


        applyAnnotations(fieldInfo, AnnotationSupport.getAnnotations(method));
        // Getter-to-field matching is skipped for classes whose name starts with java.lang and for
        // classes BeanSupport.isSkipped rejects. The annotations above still apply in those cases.
        if (!cls.getName().startsWith("java.lang") && !BeanSupport.isSkipped(cls)) {
            String getterName = BeanSupport.getterName(method, null);
            // getterName must be non-empty, because its first character is read.
            char c = getterName.charAt(0);
            String fieldName;
            // Flips the case of the first character by adding or subtracting 32, the value of the
            // space character. Example: Name gives name. a_id gives A_id, because a lowercase
            // start is uppercased only when the second character is an underscore and the name is
            // longer than two characters. id, or a non-letter start, gives null.
            if (c < 'A' || c > 'Z') {
                if (c >= 'a' && c <= 'z' && getterName.length() > 2 && getterName.charAt(1) == '_') {
                    char[] charArray = getterName.toCharArray();
                    charArray[0] = (char) (charArray[0] - ' ');
                    fieldName = new String(charArray);
                } else {
                    fieldName = null;
                }
            } else {
                char[] charArray2 = getterName.toCharArray();
                charArray2[0] = (char) (charArray2[0] + ' ');
                fieldName = new String(charArray2);
            }

            // MethodFieldConsumer receives the getter, method and derived field names; fieldName
            // is null when no case rule applied.
            BeanSupport.declaredFields(cls, new MethodFieldConsumer(this, getterName, methodName, fieldName, fieldInfo, beanInfo, cls));

        }
        beanInfo.getClass();
    }

    /**
     * Kind 1 builds a PairComponent from the PairFactory in target. Every other kind expects a
     * ServiceFactory and builds a ServiceComponent from its seven parts.
     */
    @Override
    public Object create() {
        switch (kind) {
            case 1: {
                PairFactory factory = (PairFactory) target;
                ComponentSource source = (ComponentSource) factory.first;
                MediaSessionCompat session = (MediaSessionCompat) factory.second;
                return new PairComponent(source, session);
            }
            default: {
                ServiceFactory factory = (ServiceFactory) target;
                Dependency first = (Dependency) factory.first;
                ServiceSource source = (ServiceSource) factory.source;
                ServiceConfig config = (ServiceConfig) factory.config;
                Dependency second = (Dependency) factory.second;
                Dependency third = (Dependency) factory.third;
                Dependency fourth = (Dependency) factory.fourth;
                MediaSessionCompat session = (MediaSessionCompat) factory.session;
                return new ServiceComponent(first, second, third, fourth, source, config, session);
            }
        }
    }

    /**
     * Forwards mode changes to the ActionMenuView's own callback, and does nothing when none is
     * set.
     */
    @Override
    public void onMenuModeChange(MenuModel menu) {
        MenuCallback callback = ((ActionMenuView) target).mMenuBuilderCallback;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    /**
     * Closing a submenu first closes the root of its parent menu. Then the presenter callback, if
     * any, is told.
     */
    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }
        PresenterCallback callback = ((MenuPresenterBase) target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public void onPageSelected(int position) {}

    /**
     * Returns false for the presenter's own menu and when no callback is set; otherwise the
     * callback decides. menu must be a SubMenuModel with a non-null item, because the cast or the
     * getClass call throws otherwise.
     */
    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        MenuPresenterBase presenter = (MenuPresenterBase) target;
        MenuModel current = presenter.menu;
        boolean z = false;
        if (menu == current) {
            return false;
        }
        ((SubMenuModel) menu).item.getClass();
        PresenterCallback callback = presenter.callback;
        return callback != null ? callback.onOpenSubMenu(menu) : z;
    }

    /**
     * Runs when the observed lifecycle owner changes; a null owner is ignored.
     */
    @Override
    public void onChanged(Object owner) {
        if ((LifecycleOwner) owner != null) {
            DialogFragment fragment = (DialogFragment) target;
            // Only a fragment that shows a dialog moves its view into that dialog.
            if (fragment.mShowsDialog) {
                View view = fragment.requireView();
                // A view that already has a parent cannot also become the dialog's content, so
                // that state is rejected.
                if (view.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                if (fragment.mDialog != null) {
                    // Level 3 is Log.DEBUG, so the message is built only when debug logging is
                    // enabled for the tag.
                    if (Log.isLoggable("FragmentManager", 3)) {
                        Log.d("FragmentManager",
                                "DialogFragment " + this + " setting the content view on "
                                + fragment.mDialog);
                    }
                    // Nothing is set while mDialog is still null.
                    fragment.mDialog.setContentView(view);
                }
            }
        }
    }

    /**
     * Cancels only the HoverTask posted with this menu as its token; tasks for other menus keep
     * running.
     */
    @Override
    public void onItemHoverExit(MenuModel menu, MenuItemModel item) {
        CascadingPopup popup = (CascadingPopup) target;
        popup.handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Applies the annotations of field to fieldInfo in a fixed order: the mix-in field first, then
     * the transient modifier, then the field's own annotations, then the first JsonField found.
     * Later steps overwrite earlier ones.
     */
    public void applyFieldAnnotations(FieldInfo fieldInfo, Class<?> cls, Field field) {
        WriterModule module = (WriterModule) target;
        Class<?> mixInClass = module.provider.mixInCache.get(cls);
        JsonField jsonField = null;
        // A mix-in with no field of the same name is skipped without error. The self-check stops a
        // class that is its own mix-in from recursing endlessly.
        if (mixInClass != null && mixInClass != cls) {
            Field mixInField = null;
            try {
                mixInField = mixInClass.getDeclaredField(field.getName());
            } catch (Exception unused) {
            }

            if (mixInField != null) {
                applyFieldAnnotations(fieldInfo, mixInClass, mixInField);
            }
        }

        Class<?> typeMixInClass = module.provider.mixInCache.get(field.getType());
        if (typeMixInClass != null) {
            fieldInfo.hasReturn = true;
        }

        // A transient field is marked ignored. Unlike in applyAnnotations, java.beans.Transient is
        // not matched in the switch below.
        if (Modifier.isTransient(field.getModifiers())) {
            fieldInfo.ignore = true;
        }
        for (Annotation annotation : AnnotationSupport.getAnnotations(field)) {
            Class<? extends Annotation> annotationType = annotation.annotationType();
            // Once a JsonField has been found, every later annotation goes to the switch and no
            // further JsonField is looked up, so only the first one counts. Before that, an
            // annotation that is itself the JsonField found is skipped. An annotation for which
            // findAnnotation returns null, or a different object, reaches the switch.
            if (jsonField != null || (jsonField = (JsonField) AnnotationSupport.findAnnotation(annotation, JsonField.class)) != annotation) {
                boolean useJackson = JsonSettings.useJacksonAnnotation;
                switch (annotationType.getName()) {
                    case "com.alibaba.fastjson2.adapter.jackson.annotation.JsonFormat":
                    case "com.fasterxml.jackson.annotation.JsonFormat":
                        if (useJackson) {
                            Type[] types = BeanSupport.TYPES;
                            BeanSupport.annotationMethods(annotation.getClass(), new FieldAnnotationConsumer(annotation, fieldInfo, 1));
                        }
                        break;
                    case "com.alibaba.fastjson2.adapter.jackson.annotation.JsonIgnore":
                    case "com.fasterxml.jackson.annotation.JsonIgnore":
                        if (useJackson) {
                            BeanSupport.applyJsonIgnore(fieldInfo, annotation);
                        }
                        break;
                    case "com.alibaba.fastjson2.adapter.jackson.annotation.JsonProperty":
                    case "com.fasterxml.jackson.annotation.JsonProperty":
                        if (useJackson) {
                            BeanSupport.annotationMethods(annotation.getClass(), new FieldAnnotationConsumer(annotation, fieldInfo, 0));
                        }
                        break;
                    case "com.alibaba.fastjson2.adapter.jackson.annotation.JsonValue":
                    case "com.fasterxml.jackson.annotation.JsonValue":
                        if (useJackson) {
                            fieldInfo.features |= 0x1000000000000L;
                        }
                        break;
                    case "com.alibaba.fastjson2.adapter.jackson.annotation.JsonAnyGetter":
                    case "com.fasterxml.jackson.annotation.JsonAnyGetter":
                        if (useJackson) {
                            fieldInfo.features |= 0x2000000000000L;
                        }
                        break;
                    case "com.alibaba.fastjson2.adapter.jackson.annotation.JsonRawValue":
                    case "com.fasterxml.jackson.annotation.JsonRawValue":
                        if (useJackson) {
                            fieldInfo.features |= 0x4000000000000L;
                        }
                        break;
                    case "com.alibaba.fastjson2.adapter.jackson.databind.annotation.JsonSerialize":
                    case "com.fasterxml.jackson.databind.annotation.JsonSerialize":
                        if (useJackson) {
                            BeanSupport.annotationMethods(annotation.getClass(), new FieldSerializeConsumer(this, annotation, fieldInfo, 0));
                        }
                        break;
                    case "OoOoOo0oOoOoOo0O.oOoOoOoOoOoOoO0o":
                        BeanSupport.annotationMethods(annotation.getClass(), new FieldSerializeConsumer(this, annotation, fieldInfo, 1));
                        break;
                    default:
                        break;
                }
            }
        }

        // Without a JsonField, the field keeps whatever the steps above produced.
        if (jsonField == null) {
            return;
        }
        applyJsonProperty(fieldInfo, jsonField);
        Class<ValueWriter> writerClass = ValueWriter.class;
        Class writeUsing = jsonField.writeUsing();
        // Each serializer class is used only when it implements ValueWriter. serializeUsing is
        // checked last, so it wins when both qualify.
        if (writerClass.isAssignableFrom(writeUsing)) {
            fieldInfo.serializer = writeUsing;
        }
        Class<ValueWriter> writerClass2 = ValueWriter.class;
        Class serializeUsing = jsonField.serializeUsing();
        if (writerClass2.isAssignableFrom(serializeUsing)) {
            fieldInfo.serializer = serializeUsing;
        }
        if (jsonField.jsonDirect()) {
            fieldInfo.features |= 0x4000000000000L;
        }
    }

    /**
     * Fills beanInfo from annotations on cls and its superclasses. Recursion handles the
     * superclass first, so settings from cls override those it inherits.
     */
    public void applyBeanAnnotations(BeanInfo beanInfo, Class cls) {
        Class superclass = cls.getSuperclass();
        // Recursion ends at Object, at Enum, or at a null superclass, which interfaces and Object
        // itself have.
        if (superclass != Object.class && superclass != null && superclass != Enum.class) {
            applyBeanAnnotations(beanInfo, superclass);
            if (beanInfo.seeAlso != null && beanInfo.seeAlsoNames != null) {
                // Takes the type name registered for this class in the parent's seeAlso list.
                for (int i = 0; i < beanInfo.seeAlso.length; i++) {
                    if (beanInfo.seeAlso[i] == cls) {
                        String[] seeAlsoNames = beanInfo.seeAlsoNames;
                        if (i < seeAlsoNames.length) {
                            String typeName = seeAlsoNames[i];
                            // An empty or null name at the matching index leaves typeName
                            // unchanged, and the search goes on.
                            if (typeName != null && typeName.length() != 0) {
                                beanInfo.typeName = typeName;
                                break;
                            }
                        }
                    }
                }
            }
        }
        Annotation[] annotations = AnnotationSupport.getAnnotations(cls);
        JsonType jsonType = null;
        for (Annotation annotation : annotations) {
            Class annotationType = annotation.annotationType();
            // Only the first JsonType found on cls is kept; findAnnotation is not called again
            // after that.
            if (jsonType == null) {
                jsonType = (JsonType) AnnotationSupport.findAnnotation(annotation, JsonType.class);
            }
            // The JsonType annotation itself is skipped here and applied after the loop.
            if (jsonType != annotation) {
                // JsonCompiled sets a feature bit and records its writer name when that name is
                // non-empty.
                if (annotationType == JsonCompiled.class) {
                    beanInfo.features |= 0x20000000000000L;
                    String writer = ((JsonCompiled) annotation).writer();
                    if (!writer.isEmpty()) {
                        beanInfo.writerName = writer;
                    }
                } else {
                    boolean useJackson = JsonSettings.useJacksonAnnotation;
                    switch (annotationType.getName()) {
                        case "com.alibaba.fastjson2.adapter.jackson.annotation.JsonFormat":
                        case "com.fasterxml.jackson.annotation.JsonFormat":
                            if (useJackson) {
                                Type[] types = BeanSupport.TYPES;
                                BeanSupport.annotationMethods(annotation.getClass(), new BeanAnnotationConsumer(annotation, beanInfo, 5));
                            }
                            break;
                        case "com.alibaba.fastjson2.adapter.jackson.annotation.JsonTypeInfo":
                        case "com.fasterxml.jackson.annotation.JsonTypeInfo":
                            if (useJackson) {
                                BeanSupport.annotationMethods(annotation.getClass(), new BeanAnnotationConsumer(annotation, beanInfo, 2));
                            }
                            break;
                        case "com.alibaba.fastjson2.adapter.jackson.annotation.JsonTypeName":
                        case "com.fasterxml.jackson.annotation.JsonTypeName":
                            if (useJackson) {
                                Type[] types = BeanSupport.TYPES;
                                BeanSupport.annotationMethods(annotation.getClass(), new BeanAnnotationConsumer(annotation, beanInfo, 4));
                            }
                            break;
                        case "com.alibaba.fastjson2.adapter.jackson.annotation.JsonIgnoreProperties":
                        case "com.fasterxml.jackson.annotation.JsonIgnoreProperties":
                            if (useJackson) {
                                BeanSupport.annotationMethods(annotation.getClass(), new BeanAnnotationConsumer(annotation, beanInfo, 0));
                            }
                            break;
                        case "com.alibaba.fastjson2.adapter.jackson.databind.annotation.JsonSerialize":
                        case "com.fasterxml.jackson.databind.annotation.JsonSerialize":
                            if (useJackson) {
                                BeanSupport.annotationMethods(annotation.getClass(), new BeanSerializeConsumer(this, annotation, beanInfo, 0));
                                // An enum that gets a serializer from JsonSerialize is marked to
                                // be written as a bean.
                                if (beanInfo.serializer != null && Enum.class.isAssignableFrom(cls)) {
                                    beanInfo.writeEnumAsJavaBean = true;
                                }
                            }
                            break;
                        case "com.alibaba.fastjson2.adapter.jackson.annotation.JsonSubTypes":
                        case "com.fasterxml.jackson.annotation.JsonSubTypes":
                            if (useJackson) {
                                BeanSupport.annotationMethods(annotation.getClass(), new BeanAnnotationConsumer(annotation, beanInfo, 1));
                            }
                            break;
                        case "com.alibaba.fastjson2.adapter.jackson.annotation.JsonPropertyOrder":
                        case "com.fasterxml.jackson.annotation.JsonPropertyOrder":
                            if (useJackson) {
                                BeanSupport.annotationMethods(annotation.getClass(), new BeanAnnotationConsumer(annotation, beanInfo, 3));
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // The mix-in is consulted only when cls itself has no JsonType. From its annotations only
        // JsonCompiled is applied, and its JsonType is taken if present, with the last one found
        // winning.
        if (jsonType == null) {
            Class mixIn = (Class) ((WriterModule) target).provider.mixInCache.get(cls);
            if (mixIn != null) {
                beanInfo.mixIn = true;
                Annotation[] mixInAnnotations = AnnotationSupport.getAnnotations(mixIn);
                for (Annotation annotation : mixInAnnotations) {
                    Class annotationType = annotation.annotationType();
                    JsonType mixInType;
                    if ((mixInType = (JsonType) AnnotationSupport.findAnnotation(annotation, JsonType.class)) != annotation) {
                        if (annotationType == JsonCompiled.class) {
                            beanInfo.features |= 0x20000000000000L;
                            String writer = ((JsonCompiled) annotation).writer();
                            if (!writer.isEmpty()) {
                                beanInfo.writerName = writer;
                            }
                        } else {
                            annotationType.getName();
                        }
                    }
                    if (mixInType != null) {
                        jsonType = mixInType;
                    }
                }
            }
        }
        // Empty strings and arrays in the JsonType count as unset and keep values inherited from
        // superclasses. namingStrategy is the exception: it is always overwritten.
        if (jsonType != null) {
            Class[] seeAlso = jsonType.seeAlso();
            if (seeAlso.length != 0) {
                beanInfo.seeAlso = seeAlso;
            }
            String typeKey = jsonType.typeKey();
            if (!typeKey.isEmpty()) {
                beanInfo.typeKey = typeKey;
            }
            String typeName = jsonType.typeName();
            if (!typeName.isEmpty()) {
                beanInfo.typeName = typeName;
            }
            for (WriterFeature feature : jsonType.serializeFeatures()) {
                beanInfo.features |= feature.mask;
            }
            beanInfo.namingStrategy = jsonType.naming().name();
            String[] ignores = jsonType.ignores();
            if (ignores.length > 0) {
                beanInfo.ignores = ignores;
            }
            String[] includes = jsonType.includes();
            if (includes.length > 0) {
                beanInfo.includes = includes;
            }
            String[] orders = jsonType.orders();
            if (orders.length > 0) {
                beanInfo.orders = orders;
            }
            Class<ValueWriter> writerClass = ValueWriter.class;
            Class serializer = jsonType.serializer();
            if (writerClass.isAssignableFrom(serializer)) {
                beanInfo.serializer = serializer;
            }
            Class[] serializeFilters = jsonType.serializeFilters();
            if (serializeFilters.length != 0) {
                beanInfo.serializeFilters = serializeFilters;
            }
            String format = jsonType.format();
            if (!format.isEmpty()) {
                beanInfo.format = format;
            }
            String locale = jsonType.locale();
            if (!locale.isEmpty()) {
                // Only a language_country pair is used. Example: zh_CN gives new Locale("zh",
                // "CN"), while en or a_b_c leaves locale unchanged.
                String[] parts = locale.split("_");
                if (parts.length == 2) {
                    beanInfo.locale = new Locale(parts[0], parts[1]);
                }
            }
            // alphabetic can only be switched off here, never back on.
            if (!jsonType.alphabetic()) {
                beanInfo.alphabetic = false;
            }
            if (jsonType.writeEnumAsJavaBean()) {
                beanInfo.writeEnumAsJavaBean = true;
            }
        }
        // A class listed in seeAlso, which may come from a superclass, falls back to its simple
        // name if it still has no type name. Example: if seeAlso holds Dog and cls is Dog with no
        // name set, typeName becomes Dog.
        Class[] seeAlso = beanInfo.seeAlso;
        if (seeAlso != null && seeAlso.length != 0) {
            String typeName = beanInfo.typeName;
            if (typeName == null || typeName.length() == 0) {
                for (Class subType : beanInfo.seeAlso) {
                    if (subType == cls) {
                        beanInfo.typeName = cls.getSimpleName();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Does nothing; scroll offsets have no effect here.
     */
    @Override
    public void onPageScrolled(int position, float offset) {}

    /**
     * Runs the initializer registered for clazz, passing extras, from the array held in target.
     */
    @Override
    public ViewModel create(Class clazz, CreationArgs extras) {
        InitializerEntry[] initializers = (InitializerEntry[]) target;
        ViewModel vm = null;
        // The loop has no break, so when several entries match, the last one decides. A match
        // whose factory returns something other than a ViewModel resets the result to null.
        for (InitializerEntry entry : initializers) {
            if (Checks.areEqual(entry.clazz, clazz)) {
                Object viewModel = entry.factory.invoke(extras);
                vm = viewModel instanceof ViewModel ? (ViewModel) viewModel : null;
            }
        }
        // Finding no match, or getting a non-ViewModel from the last match, ends in
        // IllegalArgumentException naming the class.
        if (vm == null) {
            throw new IllegalArgumentException("No initializer set for given class ".concat(clazz.getName()));
        }
        return vm;
    }

    /**
     * Offers the selection to the toolbar's menu providers in list order and returns true as soon
     * as one owner handles it. It returns false when no listener is set or no owner handles it.
     * The listener must be a ToolbarMenuClickListener, or the cast throws.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        MenuItemClickListener listener = ((ActionMenuView) target).mOnMenuItemClickListener;
        if (listener != null) {
            // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or removed
            // during dispatch do not disturb this loop.
            for (Object provider : (CopyOnWriteArrayList) ((ToolbarMenuClickListener) listener).toolbar.mMenuHostHelper.mMenuProviders) {
                if (((FragmentMenuProvider) provider).owner.dispatchOptionsItemSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Dismisses child through the SwipeDismissBehavior in target without a gesture. It returns
     * true only when the behavior allows the dismissal.
     */
    @Override
    public boolean perform(View child) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) target;
        if (behavior.canSwipeDismissView(child)) {
            WeakHashMap viewMap = ViewSupport.viewMap;
            boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int swipeDirection = behavior.swipeDirection;
            // Picks the slide direction from swipeDirection and the layout direction. Example: a
            // 300 px wide child with swipeDirection 1 in a left-to-right layout moves by -300;
            // with swipeDirection 0 in the same layout it moves by +300.
            boolean endToStart = swipeDirection == 0 && isRtl || swipeDirection == 1 && !isRtl;
            ViewSupport.offsetLeftAndRight(endToStart ? -child.getWidth() : child.getWidth(), child);
            // Alpha 0 hides the child once it has been moved a full width from its position.
            child.setAlpha(0.0F);
            return true;
        }
        return false;
    }

    /**
     * Always throws. This factory builds view models only through create(Class, CreationArgs),
     * which carries the extras its initializers need.
     */
    @Override
    public ViewModel create(Class modelClass) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    /**
     * Pairs a kind with a target built elsewhere, for the roles that do not create their own.
     */
    public ProxyHelper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 7 starts with an empty StateStore as target.
     */
    public ProxyHelper(StateOwner owner) {
        kind = 7;
        target = new StateStore();
    }

    /**
     * Kind 26 keeps the session token as target and builds a media controller implementation for
     * it.
     */
    public ProxyHelper(Context context, MediaSessionCompat.Token token) {
        kind = 26;
        // A null token is rejected before anything is created.
        if (token == null) {
            throw new IllegalArgumentException("sessionToken must not be null");
        } else {
            Collections.synchronizedSet(new HashSet<>());
            this.target = token;
            // API level 29 and above get the Api29 implementation; older releases get the Api21
            // one.
            if (Build.VERSION.SDK_INT >= 29) {
                new android.support.v4.media.session.MediaControllerImplApi29(context, token);
            } else {
                new android.support.v4.media.session.MediaControllerImplApi21(context, token);
            }
        }
    }

    /**
     * Kind 10 wraps title in a dialog built on the application context. title must also implement
     * DialogInterface.OnDismissListener, or the cast throws ClassCastException.
     */
    public ProxyHelper(View title) {
        kind = 10;
        Dialog dialog = new DialogBuilder(App.instance.context)
                .setView(title).create();
        target = dialog;
        // The dismiss listener is the same view that was passed in, so that view is told when the
        // dialog closes.
        dialog.setOnDismissListener((DialogInterface.OnDismissListener) title);
    }

    /**
     * Kind 9 builds a FormatEngine from a route chain and a FormatTable of regular expressions.
     * The route chain shares one ServiceProvider and the given client.
     */
    public ProxyHelper(OkHttpClient client) {
        kind = 9;
        ServiceProvider provider = new ServiceProvider();
        RouteClient route = new RouteClient(provider, client);
        RouteNode node = new RouteNode(route);
        FormatTable table = new FormatTable();
        table.mapping = new HashMap();
        table.aliases = new HashMap();
        table.patterns = new ArrayList();
        table.kind = route;
        String[] defaultPatterns = FormatTable.DEFAULT_PATTERNS;
        // Compiles the first 11 default patterns in order. DEFAULT_PATTERNS must hold at least
        // that many, or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 11; i++) {
            String str = defaultPatterns[i];
            int zIndex = table.patterns.size();
            Pattern compile = Pattern.compile(str);
            // Inserting at the current size appends, so the patterns keep the order of the
            // defaults.
            table.patterns.add(zIndex, compile);
        }
        // Each mapping pattern matches one shape of script statement and maps it to a FormatRule.
        // \w matches a single character, so only one-character identifiers match. Example:
        // {a.reverse()} maps to rule 0.
        FormatRule reverseRule = new FormatRule(0);
        table.mapping.put(Pattern.compile("\\{\\w\\.reverse\\(\\)\\}"), reverseRule);
        FormatRule spliceRule = new FormatRule(1);
        // Example: {a.splice(0,b)} maps to rule 1.
        table.mapping.put(Pattern.compile("\\{\\w\\.splice\\(0,\\w\\)\\}"), spliceRule);
        FormatRule swapRule = new FormatRule(2);
        // Rules 2 and 3 differ only in the final store: a[b]=c matches rule 2, while
        // a[b%a.length]=c matches rule 3. Example: {var c=a[0];a[0]=a[b%a.length];a[b]=c} maps to
        // rule 2.
        table.mapping.put(Pattern.compile("\\{var\\s\\w=\\w\\[0];\\w\\[0]=\\w\\[\\w%\\w.length];\\w\\[\\w]=\\w\\}"), swapRule);
        FormatRule swapModuloRule = new FormatRule(3);
        table.mapping.put(Pattern.compile("\\{var\\s\\w=\\w\\[0];\\w\\[0]=\\w\\[\\w%\\w.length];\\w\\[\\w%\\w.length]=\\w\\}"), swapModuloRule);
        // Rule 3 is also reached from the full form function(a,b){...}, where the two parameter
        // names may be longer than one character.
        table.mapping.put(Pattern.compile("function\\(\\w+,\\w+\\)\\{var\\s\\w=\\w\\[0];\\w\\[0]=\\w\\[\\w%\\w.length];\\w\\[\\w%\\w.length]=\\w\\}"), swapModuloRule);
        // The engine receives the same provider, route client and node used above; the table also
        // holds that route client in its kind field.
        target = new FormatEngine(provider, route, node, table);
    }

    /**
     * Kind 18 keeps the initializer array that create(Class, CreationArgs) searches.
     */
    public ProxyHelper(InitializerEntry[] initializers) {
        kind = 18;
        // A null array is rejected here rather than on the first call of create.
        Checks.checkNotNull(initializers, "initializers");
        target = initializers;
    }

}
