/*
 * Stores a Boolean under key by handing it to Prefs.put in the same order.
 */
package com.github.catvod.utils;

public class Prefers {

    public static void putBoolean(Boolean value, String key) {
        Prefs.put(value, key);
    }
}
