/*
 * Robolectric test of FinishClickListener types 5 to 9, each applied to a different target. It
 * checks the state each type changes, or the call it must make.
 */
package app.ui.handlers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.MaterialDatePicker;

import actions.ActionTarget;
import compat.DialogController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import widgets.ExpandedItemHolder;

@RunWith(RobolectricTestRunner.class)
public class FinishClickTargetsTest {
    /**
     * The view passed is null, so no type tested here may read it.
     */
    private static void click(Object target, int type) {
        new FinishClickListener(target, type).onClick(null);
    }

    @Test
    public void typesFiveToEightAndDefault() {
        MaterialCalendar calendar = new MaterialCalendar();
        click(calendar, 5);
        // On a fresh calendar, type 5 sets the selector to 0.
        assertEquals(0, calendar.calendarSelector);
        calendar.calendarSelector = 2;
        click(calendar, 5);
        // From 2, type 5 sets the selector to 1, and the next click sets it back to 2.
        assertEquals(1, calendar.calendarSelector);
        click(calendar, 5);
        assertEquals(2, calendar.calendarSelector);
        // On a bare picker, type 6 is expected to throw NullPointerException.
        assertThrows(NullPointerException.class, () -> click(new MaterialDatePicker(), 6));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        dialog.show();
        click(new DialogController(dialog), 7);
        // The dismissal only shows up after the main looper runs its pending work.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        boolean[] done = new boolean[2];
        // Type 8 must run the ActionTarget, setting done[0].
        click((ActionTarget) () -> done[0] = true, 8);
        Toolbar toolbar = new Toolbar(activity, null);
        // Type 9 must not fail when the toolbar has no expanded presenter.
        click(toolbar, 9);
        toolbar.expandedMenuPresenter = new ExpandedItemHolder();
        // Nor must it fail when the presenter holds no current item.
        click(toolbar, 9);
        toolbar.expandedMenuPresenter.currentItem = () -> done[1] = true;
        // Once an item is set, type 9 runs it, setting done[1].
        click(toolbar, 9);
        assertTrue(done[0] && done[1]);
    }
}
