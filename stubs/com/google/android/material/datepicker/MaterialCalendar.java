// Stand-in for Material MaterialCalendar: which of its two views shows.
package com.google.android.material.datepicker;

public class MaterialCalendar {
    /** 1 day view, 2 year view, 0 not set. */
    public int calendarSelector;

    /** Shows the given view. */
    public void setSelector(int selector) {
        calendarSelector = selector;
    }
}
