/*
 * Application subclass that publishes itself through two static fields in onCreate and builds a
 * shared Gson. It also offers static helpers that post work to the main thread or run it on a
 * cached thread pool.
 */
package com.fongmi.android.tv;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.google.gson.Gson;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class App extends Application {

    public static App instance;
    public static App context;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    public Gson gson;
    public View view;
    public int viewKind;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both statics stay null until this runs, so setView and Gson users such as
        // Filter.arrayFrom need onCreate to have run first.
        instance = context = this;
        gson = new Gson();
        crash.CrashHelper.install(this);
    }

    public static void setView(int kind) {
        context.viewKind = kind;
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void post(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Same as post(runnable, delayMillis).
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        post(runnable, delayMillis);
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
