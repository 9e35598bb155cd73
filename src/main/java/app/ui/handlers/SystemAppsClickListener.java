/*
 * Handles two buttons on the system-apps screen, chosen by a mode fixed at construction. Mode 0
 * syncs every app's selected flag with the select-all box. Any other mode starts the system
 * uninstall dialog for each selected app, one request per app.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velmetra.uninstaller.activity.SystemAppsActivity;

import java.util.Iterator;

import apps.data.AppInfo;

public final class SystemAppsClickListener implements View.OnClickListener {

    public final int mode;
    public final SystemAppsActivity activity;

    public SystemAppsClickListener(SystemAppsActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;

    }

    @Override
    public final void onClick(View view) {
        SystemAppsActivity act = activity;
        switch (mode) {
            // Mode 0 copies the select-all state into every app's selected flag. The action button is
            // then enabled only if at least one app is selected.
            case 0:
                Iterator<AppInfo> iterator = act.apps.iterator();
                while (iterator.hasNext()) {
                    iterator.next().selected = act.binding.selectAllCheckBox.isChecked();
                }
                act.adapter.notifyDataSetChanged();
                act.binding.actionButton.setEnabled(act.apps.stream().filter(new SelectedAppPredicate()).count() > 0);
                return;
            default:
                for (AppInfo appInfo : act.apps) {
                    if (appInfo.selected) {
                        String packageName = appInfo.packageName;
                        // The DELETE action with a package URI asks the system to uninstall that
                        // package.
                        Intent intent = new Intent("android.intent.action.DELETE");
                        intent.setData(Uri.parse("package:" + packageName));
                        // Asks the system to return a result code, which reaches the callback of
                        // the activity's result launcher.
                        intent.putExtra("android.intent.extra.RETURN_RESULT", true);
                        act.resultLauncher.launch(intent);
                    }
                }
                // Selected flags are not cleared here, so rows stay marked until the result
                // callback or a reload changes them.
                act.adapter.notifyDataSetChanged();
                return;
        }
    }

}
