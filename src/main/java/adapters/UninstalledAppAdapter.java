package adapters;

import apps.data.AppInfo;
import apps.database.AppDatabase;
import com.velmetra.uninstaller.activity.UninstalledAppsActivity;

import java.util.ArrayList;

/** Rows of the uninstalled apps history, without selection; the rows do not use dbHelper. */
public class UninstalledAppAdapter extends AppAdapter {
    public UninstalledAppAdapter(AppDatabase dbHelper, UninstalledAppsActivity activity, ArrayList<AppInfo> apps) {
        super(activity, apps, null);
    }
}
