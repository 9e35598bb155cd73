package app.ui.handlers;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.velmetra.uninstaller.activity.InstalledAppsActivity;
import com.velmetra.uninstaller.activity.MainActivity;
import com.velmetra.uninstaller.activity.SettingsActivity;
import com.velmetra.uninstaller.activity.SystemAppsActivity;
import com.velmetra.uninstaller.activity.UninstalledAppsActivity;

/**
 * Modes 0 to 3 open the system, installed, uninstalled and settings screens. Any other mode asks
 * for a pending update to be completed.
 */
public final class MainMenuClickListener implements View.OnClickListener {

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
                appupdate.AppUpdateManager appUpdateManager = act.appUpdateManager;
                String packageName = appUpdateManager.c.getPackageName();
                I2.l_2 playCoreUpdateManager = appUpdateManager.a;
                J2.p_2 playCoreHandler = playCoreUpdateManager.a;
                // With no handler, -9 is logged only when PlayCore error logging is enabled and is
                // always passed to I2.b_2.k. The completion request is not sent.
                if (playCoreHandler == null) {
                    J2.k_2 logger = I2.l_2.e;
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        Log.e("PlayCore", J2.k_2.f(logger.o, "onError(%d)", new Object[]{-9}));
                    }
                    I2.b_2.k(new I1.j_2(-9));
                    return;
                }
                I2.l_2.e.e("completeUpdate(%s)", new Object[]{packageName});
                d2.h_2 completionSource = new d2.h_2();
                I2.h_2 updateCompleteTask = new I2.h_2(playCoreUpdateManager, completionSource, completionSource, packageName, 1);
                // The completion task is wrapped in a second task and posted to playCoreHandler,
                // so it runs there, not on the click thread.
                I2.h_2 updateCompleteTask2 = new I2.h_2(playCoreHandler, completionSource, completionSource, updateCompleteTask, 2);
                playCoreHandler.a().post(updateCompleteTask2);
                return;
        }
    }

}
