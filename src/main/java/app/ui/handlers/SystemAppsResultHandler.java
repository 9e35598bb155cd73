/*
 * Serves the system-apps screen twice: as the swipe-to-refresh callback, which reloads the app
 * list, and as the callback for uninstall results. Each uninstall result sets a status message
 * that is shown as a short toast.
 */
package app.ui.handlers;

import android.app.Activity;
import android.widget.Toast;


import com.velmetra.uninstaller.activity.SystemAppsActivity;

public final class SystemAppsResultHandler implements refresh.RefreshCallback, androidx.activity.result.ActivityResultCallback {
    public final SystemAppsActivity activity;

    public SystemAppsResultHandler(SystemAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        SystemAppsActivity sa = activity;
        // The refresh spinner is stopped before the reload starts, not after it ends.
        sa.binding.swipeRefresh.setRefreshing(false);
        sa.loadSystemApps();
    }

    @Override
    public void onActivityResult(Object obj) {
        // This message stays for any result code other than OK or CANCELED.
        String success = "Uninstall failed";
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
        SystemAppsActivity result = activity;
        // RESULT_OK resets the selection UI and removes only the first selected app. RESULT_CANCELED
        // reports cancellation, and any other value reports failure.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            result.binding.statusText.setText("No apps selected");
            result.binding.actionButton.setEnabled(false);
            result.apps.stream().filter(new SelectedAppPredicate()).findFirst().ifPresent(new RemoveItemConsumer(result, 1));
            success = "Apps uninstalled successfully";
        } else if (activityResult.resultCode == Activity.RESULT_CANCELED) {
            success = "Uninstall cancelled";
        }
        // Shown for every result, using the activity as the toast's context.
        Toast.makeText(result, success, Toast.LENGTH_SHORT).show();
    }

}
