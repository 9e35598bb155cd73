// Stand-in for Material MaterialDatePicker.
package com.google.android.material.datepicker;

public class k_2 {
    /** The date selector; none is kept. */
    public Object G() {
        return null;
    }
}
