/*
 * Builds a name and file URL pair from a local path.
 */
package com.fongmi.android.tv.bean;

import java.io.File;

public class Sub {

    public String name;
    public String url;

    public static Sub from(String path) {
        Sub sub = new Sub();
        sub.url = "file://" + path;
        sub.name = new File(path).getName();
        return sub;
    }
}
