package paging;

import android.widget.AbsListView;

import adapters.AppAdapter;
import app.ui.handlers.AppListTrimTask;
import apps.data.AppInfo;
import com.velmetra.uninstaller.activity.InstalledAppsActivity;

import java.util.ArrayList;

/**
 * Scroll listener of the installed apps list: when the last row shows and the query has more rows than the list,
 * it adds a placeholder row, lets AppListTrimTask mode 0 show it and, after a short delay, mode 1 load the next page.
 */
public class ListContext implements AbsListView.OnScrollListener {
    public static final long LOAD_DELAY_MS = 500;
    public final InstalledAppsActivity activity;

    public ListContext(InstalledAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
        AppAdapter adapter = activity.appAdapter;
        ArrayList<AppInfo> apps = activity.installedApps;
        if (adapter == null || adapter.loadingMore || visibleCount == 0 || firstVisible + visibleCount < totalCount
                || apps.isEmpty() || apps.size() >= apps.get(0).totalCount) {
            return;
        }
        apps.add(new AppInfo());
        adapter.loadingMore = true;
        view.post(new AppListTrimTask(this, 0));
        view.postDelayed(new AppListTrimTask(this, 1), LOAD_DELAY_MS);
    }
}
