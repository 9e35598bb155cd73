// Stand-in for the Play Core AppUpdateManager, with no Play Store: the update state is "no update" unless a test
// sets updateAvailability (2 = available) or installStatus (11 = downloaded).
package appupdate;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import I2.a_2;
import I2.l_2;
import tasks.Task;

public final class AppUpdateManager {
    public final Context c;
    public final l_2 a = new l_2();
    public final InstallListenerRegistry listenerRegistry;
    public int updateAvailability = 1;
    public int installStatus = 0;

    public AppUpdateManager(Context context) {
        this.c = context;
        this.listenerRegistry = new InstallListenerRegistry(context);
    }

    /** A completed task whose result is the current update state; the update flow is the app's store page. */
    public Task getAppUpdateInfo() {
        Intent flow = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + c.getPackageName()));
        PendingIntent updateIntent = PendingIntent.getActivity(c, 0, flow, PendingIntent.FLAG_IMMUTABLE);
        Task task = new Task();
        task.setResult(new a_2(updateAvailability, installStatus, updateIntent));
        return task;
    }
}
