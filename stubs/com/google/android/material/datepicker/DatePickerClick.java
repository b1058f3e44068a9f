// Stand-in for a material date-picker click target.
package com.google.android.material.datepicker;

public class DatePickerClick {

    public void onClick() {
        throw new UnsupportedOperationException();
    }
}
