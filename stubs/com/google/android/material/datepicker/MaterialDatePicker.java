// Stand-in for Material MaterialDatePicker.
package com.google.android.material.datepicker;

public class MaterialDatePicker {
    /** The date selector; none is kept. */
    public Object getDateSelector() {
        return null;
    }
}
