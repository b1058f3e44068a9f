package com.fongmi.android.tv.bean;

public class Episode {

    public boolean activated;

    public boolean isActivated() {
        return activated;
    }
}
