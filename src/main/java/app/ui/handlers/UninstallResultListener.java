/*
 * Serves the installed-apps screen as both the pull-to-refresh callback and the receiver of the
 * uninstall launcher's result. A refresh hides the spinner and rescans installed apps. A result
 * picks a toast message from the result code, and on success it clears the selection status and
 * drops a selected app from the list.
 */
package app.ui.handlers;

import android.app.Activity;
import android.widget.Toast;


import com.velmetra.uninstaller.activity.InstalledAppsActivity;

import refresh.RefreshCallback;

public final class UninstallResultListener implements androidx.activity.result.ActivityResultCallback, RefreshCallback {
  public final InstalledAppsActivity activity;

  public UninstallResultListener(InstalledAppsActivity activity) {
	  this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		this.activity.binding.swipeRefresh.setRefreshing(false);
		this.activity.scanInstalledApps();
		
	}
	@Override
	public void onActivityResult( Object result) {
	androidx.activity.result.ActivityResult res = (androidx.activity.result.ActivityResult) result;
	int resultCode = res.resultCode;
	String message;
	// Any code other than RESULT_OK and RESULT_CANCELED is reported as a failure.
	if (resultCode == Activity.RESULT_OK) {
		this.activity.binding.statusText.setText("No apps selected");
		this.activity.binding.actionButton.setEnabled(false);
		// findFirst means one result removes at most one selected app, the first in list order.
		this.activity.installedApps.stream().filter(new SelectedAppPredicate()).findFirst().ifPresent(new RemoveItemConsumer(this.activity, 0));
		message = "Apps uninstalled successfully";
	} else {
		message = resultCode == Activity.RESULT_CANCELED ? "Uninstall cancelled" : "Uninstall failed";
	}
	Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
	}
}
