/*
 * A named group with a pass string that getPass returns.
 */
package com.fongmi.android.tv.bean;

public class Group {

    public String name;
    public String pass;

    public String getPass() {
        return pass;
    }
}
