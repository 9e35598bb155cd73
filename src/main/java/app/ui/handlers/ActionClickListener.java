/*
 * Handles two buttons of the installed-apps screen, chosen by mode. Mode 0 copies the select-all
 * checkbox state onto every listed app. Any other mode launches an uninstall request for each
 * selected app through the activity's result launcher. Both paths end by asking the adapter to
 * redraw the list.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import apps.data.AppInfo;

import com.velmetra.uninstaller.activity.InstalledAppsActivity;

import java.util.Iterator;

public final class ActionClickListener implements View.OnClickListener {
  public final int mode;
	public final InstalledAppsActivity activity;
  public ActionClickListener(InstalledAppsActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    switch (this.mode) {
		case 0: {
		// The selected flag is the mark that SelectedAppPredicate tests.
		Iterator<AppInfo> iterator = this.activity.installedApps.iterator();
		while (iterator.hasNext()) {
			iterator.next().selected = this.activity.binding.selectAllCheckBox.isChecked();
		}
		this.activity.appAdapter.notifyDataSetChanged();
		// The action button is enabled only while at least one app stays selected, so unchecking
		// select-all disables it.
		this.activity.binding.actionButton.setEnabled(this.activity.installedApps.stream().filter(new SelectedAppPredicate()).count() > 0L);
		break;
		}
		default: {
		for (AppInfo app : this.activity.installedApps) {
			if (app.selected) {
				String packageName = app.packageName;
				Intent intent = new Intent("android.intent.action.DELETE");
				intent.setData(Uri.parse("package:" + packageName));
				intent.putExtra("android.intent.extra.RETURN_RESULT", true);
				this.activity.uninstallLauncher.launch(intent);
			}
		}
		this.activity.appAdapter.notifyDataSetChanged();
		break;
		}
		}
  }
}
