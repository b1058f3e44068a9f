/*
 * Holds one track's selection flag, read back through isSelected.
 */
package com.fongmi.android.tv.bean;

public class Track {

    public boolean selected;

    public boolean isSelected() {
        return selected;
    }
}
