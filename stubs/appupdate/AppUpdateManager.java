// Stand-in for the Play Core AppUpdateManager, with no Play Store: the update state is "no update" unless a test
// sets updateAvailability (2 = available) or installStatus (11 = downloaded).
package appupdate;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import tasks.Task;

public final class AppUpdateManager {
    public final Context context;
    public final AppUpdateService updateService = new AppUpdateService();
    public final InstallListenerRegistry listenerRegistry;
    public int updateAvailability = 1;
    public int installStatus = 0;

    public AppUpdateManager(Context context) {
        this.context = context;
        this.listenerRegistry = new InstallListenerRegistry(context);
    }

    /** A completed task whose result is the current update state; the update flow is the app's store page. */
    public Task getAppUpdateInfo() {
        Intent flow = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        PendingIntent updateIntent = PendingIntent.getActivity(context, 0, flow, PendingIntent.FLAG_IMMUTABLE);
        Task task = new Task();
        task.setResult(new AppUpdateInfo(updateAvailability, installStatus, updateIntent));
        return task;
    }
}
