package app.ui.handlers;

import android.app.Activity;
import android.widget.Toast;


import com.velmetra.uninstaller.activity.SystemAppsActivity;

/**
 * One object handles both the swipe-refresh callback and the uninstall activity result.
 */
public final class SystemAppsResultHandler implements refresh.RefreshCallback, androidx.activity.result.b_2 {
    public final SystemAppsActivity activity;

    public SystemAppsResultHandler(SystemAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        SystemAppsActivity sa = activity;
        sa.binding.swipeRefresh.setRefreshing(false);
        sa.loadSystemApps();
    }

    @Override
    public void f(Object obj) {
        String success = "Uninstall failed";
        androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) obj;
        SystemAppsActivity result = activity;
        // RESULT_OK resets the selection UI and removes only the first selected app. RESULT_CANCELED
        // reports cancellation, and any other value reports failure.
        if (activityResult.n == Activity.RESULT_OK) {
            result.binding.statusText.setText("No apps selected");
            result.binding.actionButton.setEnabled(false);
            result.apps.stream().filter(new SelectedAppPredicate()).findFirst().ifPresent(new RemoveItemConsumer(result, 1));
            success = "Apps uninstalled successfully";
        } else if (activityResult.n == Activity.RESULT_CANCELED) {
            success = "Uninstall cancelled";
        }
        Toast.makeText(result, success, Toast.LENGTH_SHORT).show();
    }

}
