package adapters;

import apps.data.AppInfo;
import com.velmetra.uninstaller.activity.SystemAppsActivity;

import java.util.ArrayList;

/** Selectable rows of the system apps screen. */
public class SystemAppAdapter extends AppAdapter {
    public SystemAppAdapter(SystemAppsActivity activity, ArrayList<AppInfo> apps) {
        super(activity, apps, activity.binding);
    }
}
