package app.ui.handlers;

import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velmetra.uninstaller.activity.SystemAppsActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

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
        ((SwipeRefreshLayout) sa.binding.swipeRefresh).setRefreshing(false);
        sa.loadSystemApps();
    }

    @Override
    public void f(Object obj) {
        String success = "Uninstall failed";
        androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) obj;
        int i = SystemAppsActivity.NONE;
        SystemAppsActivity result = activity;
        // -1 (RESULT_OK) resets the selection UI and removes only the first selected app. 0
        // (RESULT_CANCELED) reports cancellation, and any other value reports failure.
        if (activityResult.n == -1) {
            ((TextView) result.binding.statusText).setText("No apps selected");
            ((FloatingActionButton) result.binding.actionButton).setEnabled(false);
            result.apps.stream().filter(new SelectedAppPredicate()).findFirst().ifPresent(new RemoveItemConsumer(result, 1));
            success = "Apps uninstalled successfully";
        } else if (activityResult.n == 0) {
            success = "Uninstall cancelled";
        }
        Toast.makeText(result, success, 0).show();
    }

}
