/*
 * Robolectric tests for the system-apps and uninstalled-apps screens. They use helpers statically
 * imported from InstalledAppsTest to install packages, open screens and work the toolbar. One test
 * lists, filters, sorts and leaves the system list. Another selects rows, feeds uninstall results
 * back and refreshes. The last reports removals to AppEventsBroadcastReceiver and checks both
 * tables and the uninstalled list.
 */
package com.velmetra.uninstaller.activity;

import static com.velmetra.uninstaller.activity.InstalledAppsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import adapters.UninstalledAppAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.velmetra.uninstaller.R;
import com.velmetra.uninstaller.receiver.AppEventsBroadcastReceiver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SystemAndUninstalledTest {
    /**
     * Installs pkg.b before pkg.a, so the A-then-B order asserted later is not just install order.
     * pkg.user, installed with false, is the entry the system list leaves out.
     */
    private static SystemAppsActivity openSystem() {
        install("pkg.b", "Sys B", true);
        install("pkg.a", "Sys A", true);
        install("pkg.user", "User", false);
        return open(SystemAppsActivity.class);
    }

    /**
     * Tests compare this adapter by identity with activity.adapter to show that filtering and
     * sorting keep the same adapter instance.
     */
    private static ListAdapter shown(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.app_list)).getAdapter();
    }

    /**
     * Takes the package out of the shadow PackageManager before the event arrives. get(0) checks
     * that the first receiver matched for the action is AppEventsBroadcastReceiver, and an empty
     * match throws. onReceive is then called directly instead of broadcasting.
     */
    private static void removePackage(String pkg, String action) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).removePackage(pkg);
        Intent intent = new Intent(action, Uri.parse("package:" + pkg));
        assertEquals(AppEventsBroadcastReceiver.class.getName(), pm.queryBroadcastReceivers(intent, 0).get(0).activityInfo.name);
        new AppEventsBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
    }

    @Test
    public void systemListSearchSortAndBack() {
        SystemAppsActivity activity = openSystem();
        assertEquals(List.of("Sys A", "Sys B"), labels(activity.apps));
        assertSame(activity.adapter, shown(activity));
        // Select-all is checked before searching, so the next assertion shows that a new filter
        // clears it.
        activity.binding.selectAllCheckBox.setChecked(true);
        search(activity.binding.toolbar, "B");
        assertFalse(activity.binding.selectAllCheckBox.isChecked());
        assertEquals(List.of("Sys B"), labels(activity.apps));
        menu(activity.binding.toolbar).findItem(R.id.action_search).collapseActionView();
        assertEquals(2, activity.apps.size());
        // Sort option 1 gives B before A, against the default A before B.
        sortBy(activity.binding.toolbar, 1);
        assertEquals(List.of("Sys B", "Sys A"), labels(activity.apps));
        assertSame(activity.adapter, shown(activity));
        back(activity.binding.toolbar);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void systemSelectUninstallResultsAndRefresh() {
        SystemAppsActivity activity = openSystem();
        // Row 1 is Sys B, since the list is ordered A, B.
        rowCheck(activity.binding.appList, 1).performClick();
        assertTrue(activity.apps.get(1).selected);
        assertTrue(activity.binding.actionButton.isEnabled());
        // With one row selected, select-all selects both. The next click clears all and disables
        // the action button, and the third selects both again.
        activity.binding.selectAllCheckBox.performClick();
        assertEquals("2 apps selected", activity.binding.statusText.getText().toString());
        activity.binding.selectAllCheckBox.performClick();
        assertFalse(activity.binding.actionButton.isEnabled());
        assertEquals("No apps selected", activity.binding.statusText.getText().toString());
        activity.binding.selectAllCheckBox.performClick();
        assertTrue(activity.binding.actionButton.isEnabled());
        // One ACTION_DELETE request per selected app is started for result. The loop drains them
        // in start order, pkg.b first even though Sys A is shown first.
        activity.binding.actionButton.performClick();
        List<Intent> deletes = new ArrayList<>();
        for (ShadowActivity.IntentForResult r; (r = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            deletes.add(r.intent);
        }
        assertEquals(List.of("package:pkg.b", "package:pkg.a"), deletes.stream().map(Intent::getDataString).toList());
        assertEquals(Intent.ACTION_DELETE, deletes.get(0).getAction());
        // RESULT_OK for pkg.a's request toasts success and drops Sys A, while Sys B stays
        // selected, so the status reads one selected.
        shadowOf(activity).receiveResult(deletes.get(1), Activity.RESULT_OK, null);
        assertEquals("Apps uninstalled successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Sys B"), labels(activity.apps));
        assertTrue(activity.binding.actionButton.isEnabled());
        assertEquals("1 apps selected", activity.binding.statusText.getText().toString());
        shadowOf(activity).receiveResult(deletes.get(0), Activity.RESULT_CANCELED, null);
        assertEquals("Uninstall cancelled", ShadowToast.getTextOfLatestToast());
        // A code other than OK or CANCELED, here RESULT_FIRST_USER, toasts a failure.
        shadowOf(activity).receiveResult(deletes.get(0), Activity.RESULT_FIRST_USER, null);
        assertEquals("Uninstall failed", ShadowToast.getTextOfLatestToast());
        // Sys A returns after the pull along with the new Sys C, because its package was never
        // removed from the PackageManager.
        install("pkg.c", "Sys C", true);
        pull(activity.binding.swipeRefresh);
        assertFalse(activity.binding.swipeRefresh.isRefreshing());
        assertEquals(List.of("Sys A", "Sys B", "Sys C"), labels(activity.apps));
    }

    @Test
    public void removedPackagesAreListedAsUninstalled() {
        install("pkg.gone", "Gone", false);
        install("pkg.kept", "Kept", false);
        install("pkg.updated", "Updated", false);
        InstalledAppsActivity installed = open(InstalledAppsActivity.class);
        // pkg.gone gets both removal actions and pkg.kept only the full removal. pkg.updated gets
        // a removal marked as replacing, sent straight to the receiver with its package left
        // installed.
        removePackage("pkg.gone", Intent.ACTION_PACKAGE_REMOVED);
        removePackage("pkg.gone", Intent.ACTION_PACKAGE_FULLY_REMOVED);
        removePackage("pkg.kept", Intent.ACTION_PACKAGE_FULLY_REMOVED);
        new AppEventsBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:pkg.updated")).putExtra(Intent.EXTRA_REPLACING, true));
        assertEquals(2, DatabaseUtils.queryNumEntries(installed.databaseHelper.getReadableDatabase(), "installed_app"));
        assertEquals(2, DatabaseUtils.queryNumEntries(installed.databaseHelper.getReadableDatabase(), "uninstalled_app"));
        UninstalledAppsActivity activity = open(UninstalledAppsActivity.class);
        // Only the two removed packages are listed, Gone once despite its two events. The
        // replacing removal of pkg.updated is not listed.
        assertEquals(List.of("Gone", "Kept"), labels(activity.apps));
        assertTrue(shown(activity) instanceof UninstalledAppAdapter);
        View toolbar = activity.findViewById(R.id.list_toolbar);
        search(toolbar, "Ke");
        assertEquals(List.of("Kept"), labels(activity.apps));
        menu(toolbar).findItem(R.id.action_search).collapseActionView();
        // Collapsing the search view clears the stored query to an empty string.
        assertEquals("", activity.searchQuery);
        sortBy(toolbar, 1);
        assertEquals(List.of("Kept", "Gone"), labels(activity.apps));
        assertSame(activity.adapter, shown(activity));
        back((ViewGroup) toolbar);
        assertTrue(activity.isFinishing());
    }
}
