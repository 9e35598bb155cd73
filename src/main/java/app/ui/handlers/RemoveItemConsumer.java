/*
 * Removes a given app from the list held by the target screen and redraws it; type 0 uses the
 * installed-apps screen and any other type the system-apps screen.
 */
package app.ui.handlers;

import apps.data.AppInfo;

import com.velmetra.uninstaller.activity.InstalledAppsActivity;
import com.velmetra.uninstaller.activity.SystemAppsActivity;

import compat.CompatActivity;

import java.util.function.Consumer;

public final class RemoveItemConsumer implements Consumer<AppInfo> {
    public final int type;
    public final CompatActivity target;

    public RemoveItemConsumer(CompatActivity target, int type) {
      this.type = type;
      this.target = target;
    }

    @Override
    public void accept(AppInfo app) {
		switch (this.type) {
		case 0:
		InstalledAppsActivity activity0 = (InstalledAppsActivity) this.target;
		// Remove the item from the list and refresh the adapter
    		activity0.installedApps.remove(app);
    		activity0.appAdapter.notifyDataSetChanged();
		break;
		default:
		SystemAppsActivity activity1 = (SystemAppsActivity) this.target;
		// List.remove drops only the first element equal to app. If app is not in the list, the
		// list is unchanged but the adapter is still notified.
		activity1.apps.remove(app);
		activity1.adapter.notifyDataSetChanged();
		break;
		}
    }
}
