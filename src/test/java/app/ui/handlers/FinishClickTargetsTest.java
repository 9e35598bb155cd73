package app.ui.handlers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.datepicker.j_2;
import com.google.android.material.datepicker.k_2;

import actions.ActionTarget;
import compat.DialogController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import widgets.ExpandedItemHolder;

@RunWith(RobolectricTestRunner.class)
public class FinishClickTargetsTest {
    private static void click(Object target, int type) {
        new FinishClickListener(target, type).onClick(null);
    }

    @Test
    public void typesFiveToEightAndDefault() {
        j_2 calendar = new j_2();
        click(calendar, 5);
        assertEquals(0, calendar.i0);
        calendar.i0 = 2;
        click(calendar, 5);
        assertEquals(1, calendar.i0);
        click(calendar, 5);
        assertEquals(2, calendar.i0);
        assertThrows(NullPointerException.class, () -> click(new k_2(), 6));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        dialog.show();
        click(new DialogController(dialog), 7);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        boolean[] done = new boolean[2];
        click((ActionTarget) () -> done[0] = true, 8);
        Toolbar toolbar = new Toolbar(activity, null);
        click(toolbar, 9);
        toolbar.b0 = new ExpandedItemHolder();
        click(toolbar, 9);
        toolbar.b0.currentItem = () -> done[1] = true;
        click(toolbar, 9);
        assertTrue(done[0] && done[1]);
    }
}
