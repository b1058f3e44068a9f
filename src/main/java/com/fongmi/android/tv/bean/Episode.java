/*
 * Episode with a name, a url and an activated flag read through isActivated.
 */
package com.fongmi.android.tv.bean;

public class Episode {

    public String name;
    public String url;
    public boolean activated;

    public boolean isActivated() {
        return activated;
    }
}
