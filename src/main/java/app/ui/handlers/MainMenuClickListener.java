/*
 * Handles clicks on the main screen's buttons, with the action picked by a mode fixed at
 * construction. Modes 0 to 3 each open one screen: system apps, installed apps, uninstalled apps
 * or settings. Any other mode asks the app update service to complete an update for this package.
 * It reads the package name and the service connection from the activity's update manager, then
 * hands the request to that connection's handler.
 */
package app.ui.handlers;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.velmetra.uninstaller.activity.InstalledAppsActivity;
import com.velmetra.uninstaller.activity.MainActivity;
import com.velmetra.uninstaller.activity.SettingsActivity;
import com.velmetra.uninstaller.activity.SystemAppsActivity;
import com.velmetra.uninstaller.activity.UninstalledAppsActivity;

import appupdate.AppUpdateManager;
import appupdate.AppUpdateService;
import appupdate.InstallException;
import appupdate.PlayCoreLogger;
import appupdate.ServiceConnectionManager;
import appupdate.UpdateServiceCall;

import tasks.TaskCompletionSource;
import tasks.Tasks;

public final class MainMenuClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. Values above 3, and negative values, all fall to the
     * update-completion branch.
     */
    public final int mode;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {
        MainActivity act = activity;
        switch (mode) {
            case 0:
                // Each screen is launched with an explicit intent built on this activity, and the
                // click handler returns right after.
                act.startActivity(new Intent(act, SystemAppsActivity.class));
                return;
            case 1:
                act.startActivity(new Intent(act, InstalledAppsActivity.class));
                return;
            case 2:
                act.startActivity(new Intent(act, UninstalledAppsActivity.class));
                return;
            case 3:
                act.startActivity(new Intent(act, SettingsActivity.class));
                return;
            default:
                AppUpdateManager appUpdateManager = act.appUpdateManager;
                // The package name comes from the update manager's own context, so the completion
                // request names this app.
                String packageName = appUpdateManager.context.getPackageName();
                AppUpdateService updateService = appUpdateManager.updateService;
                ServiceConnectionManager connection = updateService.connection;
                // With no service connection, -9 is logged only when PlayCore error logging is
                // enabled and is always passed to Tasks.forException. The completion request is not
                // sent.
                if (connection == null) {
                    PlayCoreLogger logger = AppUpdateService.logger;
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        Log.e("PlayCore", PlayCoreLogger.format(logger.prefix, "onError(%d)", new Object[]{-9}));
                    }
                    Tasks.forException(new InstallException(-9));
                    return;
                }
                // Logged before the request is built, so each attempt with a live connection
                // leaves a log line.
                AppUpdateService.logger.info("completeUpdate(%s)", new Object[]{packageName});
                // One completion source is passed in both callback slots of each call, so the same
                // source gets the request's outcome.
                TaskCompletionSource completionSource = new TaskCompletionSource();
                UpdateServiceCall updateCompleteTask = new UpdateServiceCall(updateService, completionSource, completionSource, packageName, 1);
                // The completion task is wrapped in a second task and posted to the connection's handler,
                // so it runs there, not on the click thread.
                UpdateServiceCall updateCompleteTask2 = new UpdateServiceCall(connection, completionSource, completionSource, updateCompleteTask, 2);
                connection.getHandler().post(updateCompleteTask2);
                return;
        }
    }

}
