/*
 * Looks up hidden framework members by reflection when the class loads: two Activity fields and
 * three ActivityThread methods, picked by name and parameter count. A lookup that fails leaves its
 * field null, so callers must null-check each one before using it.
 */
package app.compat;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Reflected ActivityThread members for recreating an activity on old releases; null where missing.
public final class RecreateHelper {

    /**
     * Shared handler bound to the main looper, so posts through it run on the UI thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Class<?> threadClass;
    public static Method relaunchMethod;
    public static Method primaryHook;
    public static Method secondaryHook;
    /**
     * Field initializers run before the static block; field() catches its own failures and returns
     * null.
     */
    public static Field tokenField = field("mToken");
    public static Field threadField = field("mMainThread");

    static {
        // If any step throws, the catch leaves the method fields not yet assigned as null.
        try {
            threadClass = Class.forName("android.app.ActivityThread");
            primaryHook = method("performStopActivity", 3);
            secondaryHook = method("performStopActivity", 2);
            relaunchMethod = method("requestRelaunchActivity", 9);
        } catch (Throwable ignored) {
        }
    }

    private static Field field(String name) {
        try {
            Field f = Activity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Returns the first declared method with this name and parameter count. getDeclaredMethods has
     * no fixed order, so two overloads with the same count cannot be told apart.
     */
    private static Method method(String name, int params) {
        for (Method m : threadClass.getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == params) {
                m.setAccessible(true);
                return m;
            }
        }
        return null;
    }
}
