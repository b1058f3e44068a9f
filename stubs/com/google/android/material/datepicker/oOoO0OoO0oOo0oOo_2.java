// Stand-in for a scrambled material datepicker class.
package com.google.android.material.datepicker;

public class oOoO0OoO0oOo0oOo_2 {

    public void OoOo0Oo0OoOoO0O0() {
        throw new UnsupportedOperationException();
    }
}
