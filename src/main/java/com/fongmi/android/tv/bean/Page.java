/*
 * Immutable pair of a Style and a position, read through getters.
 */
package com.fongmi.android.tv.bean;

public class Page {

    public final Style style;
    public final int position;

    public Page(Style style, int position) {
        this.style = style;
        this.position = position;
    }

    public Style getStyle() {
        return style;
    }

    public int getPosition() {
        return position;
    }
}
