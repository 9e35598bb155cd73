/*
 * Sends a view click to one of several unrelated actions, and type picks both the action and the
 * class target is cast to. Types 0 to 4 close the matching screen, and 5 toggles a calendar's
 * selector between two states. Type 7 sends a message carrying the dialog to the controller's
 * handler, and 8 calls perform on an action target. Any other value collapses the toolbar's
 * expanded action view when one exists.
 */
package app.ui.handlers;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.velmetra.uninstaller.activity.InstalledAppsActivity;
import com.velmetra.uninstaller.activity.SettingsActivity;
import com.velmetra.uninstaller.activity.SystemAppsActivity;
import com.velmetra.uninstaller.activity.ThemeActivity;
import com.velmetra.uninstaller.activity.UninstalledAppsActivity;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.MaterialDatePicker;

import actions.ActionTarget;
import compat.DialogController;
import menus.ExpandableMenuItem;
import widgets.ExpandedItemHolder;

public final class FinishClickListener implements View.OnClickListener {
  public final int type;
  public final Object target;

  public FinishClickListener(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public void onClick( View v) {
	switch (this.type) {
	case 0:
	((InstalledAppsActivity)this.target).finish();
	break;
	case 1:
	((SettingsActivity)this.target).finish();
	break;
	case 2:
	((SystemAppsActivity)this.target).finish();
	break;
	case 3:
	((ThemeActivity)this.target).finish();
	break;
	case 4:
	((UninstalledAppsActivity)this.target).finish();
	break;
	case 5:
	 MaterialCalendar calendar = (MaterialCalendar)this.target;
            int selector = calendar.calendarSelector;
            // Only selector values 1 and 2 swap with each other; any other value is left as it is.
            if (selector == 2 ) {
                calendar.setSelector( 1);
            } else if (selector  == 1) {
                calendar.setSelector( 2);
            }
	break;
	case 6:
	MaterialDatePicker picker = (MaterialDatePicker)this.target;
            picker.getDateSelector();
            throw null;
	case 7:{
	DialogController controller = (DialogController)this.target;
      // Message.obtain takes a pooled message bound to the handler with what set to 1, and
      // sendToTarget queues it on that handler.
      Message message = Message.obtain(controller.handler, 1, (Object)controller.dialog);
      message.sendToTarget();}
	break;
	case 8:
	((ActionTarget)this.target).perform();
	break;
	default:
	ExpandedItemHolder holder = ((Toolbar)this.target).expandedMenuPresenter;
        ExpandableMenuItem item = (holder == null ? null : holder.currentItem);
        if ( item != null) {
            item.collapseActionView();
        }
	break;
	}
  }
}
