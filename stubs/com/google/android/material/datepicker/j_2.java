// Stand-in for Material MaterialCalendar: which of its two views shows.
package com.google.android.material.datepicker;

public class j_2 {
    /** 1 day view, 2 year view, 0 not set. */
    public int i0;

    /** Shows the given view. */
    public void F(int selector) {
        i0 = selector;
    }
}
