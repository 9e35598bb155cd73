/*
 * Appends paged app rows to the installed-apps list owned by the given list context, choosing its
 * step by a mode fixed at construction. Mode 0 only tells the adapter that a row now sits at the
 * end of the list. Any other mode drops that last row, loads the next page from the database at
 * the new list size and turns off the adapter's loading flag.
 */
package app.ui.handlers;

import com.velmetra.uninstaller.activity.InstalledAppsActivity;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.recyclerview.widget.RecyclerView;

import apps.data.AppInfo;
import paging.ListContext;

public final class AppListTrimTask implements Runnable {
    public final int mode;
    public final ListContext owner;

    public AppListTrimTask(ListContext owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                InstalledAppsActivity act0 = (InstalledAppsActivity) owner.activity;
                RecyclerView.Adapter adapter = act0.appAdapter;
                ArrayList<AppInfo> list = act0.installedApps;
                // The row must already be added to installedApps, because its index is taken as
                // size minus one.
                adapter.notifyItemInserted(list.size() - 1);
                break;
            default:
                try {
                    InstalledAppsActivity activity = (InstalledAppsActivity) owner.activity;
                    try {
                        ArrayList<AppInfo> remove = activity.installedApps;
                        // An empty list makes this remove throw IndexOutOfBoundsException, which
                        // is caught, so nothing below runs and loadingMore is left unchanged.
                        remove.remove(remove.size() - 1);
                        RecyclerView.Adapter ta = activity.appAdapter;
                        // After the remove, the size equals the removed row's old index. For
                        // example, 21 rows become 20 and row 20 is reported removed.
                        ta.notifyItemRemoved(activity.installedApps.size());
                        int offset = activity.installedApps.size();
                        // The page uses the same search and sort settings as the list, and starts
                        // at the count of rows already held, so rows are not fetched twice.
                        Iterator<AppInfo> iterator = activity.databaseHelper.queryInstalledAppsPage(activity.searchQuery, activity.sortColumn, activity.sortOrder, offset).iterator();
                        while (iterator.hasNext()) {
                            activity.installedApps.add(iterator.next());
                        }
                        activity.appAdapter.notifyDataSetChanged();
                        activity.appAdapter.loadingMore = false;
                    } catch (IndexOutOfBoundsException e) {
                        // Ignore
                    }
                } catch (IndexOutOfBoundsException e2) {
                }
                break;
        }
    }
}
