/*
 * Exercises the installed-apps screen against packages added to Robolectric's package manager: the
 * scan into the installed_app table, pages of 20 rows, toolbar search and sort, selection through
 * rows and the select-all box, uninstall requests and their results, and pull to refresh.
 * openWithApps adds count user apps plus one system app; the system app is stored but not listed,
 * while this app itself is, so the list holds count plus one entries. Helpers act through the UI
 * and idle the main looper so posted work finishes before assertions.
 */
package com.velmetra.uninstaller.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import app.ui.handlers.AppListTrimTask;
import apps.data.AppInfo;
import com.velmetra.uninstaller.R;
import paging.ListContext;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InstalledAppsTest {
    /**
     * Each package gets version 1.0 and a non-localized label, which the rows show; the system
     * flag decides whether it is stored as SYSTEM.
     */
    static void install(String pkg, String label, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static <T extends Activity> T open(Class<T> type) {
        // visible() attaches the window so the list lays out row views that tests read with
        // getChildAt.
        T activity = Robolectric.buildActivity(type).setup().visible().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> labels(List<AppInfo> apps) {
        List<String> labels = new ArrayList<>();
        apps.forEach(app -> labels.add(app.label));
        return labels;
    }

    static Menu menu(View toolbar) {
        return ((android.widget.Toolbar) toolbar).getMenu();
    }

    static void sortBy(View toolbar, int which) {
        // Opens the sort dialog through the menu and clicks an item by index; index 1 gives DESC
        // in searchAndSort.
        menu(toolbar).performIdentifierAction(R.id.action_sort, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
    }

    static void search(View toolbar, String query) {
        MenuItem item = menu(toolbar).findItem(R.id.action_search);
        // The search view is expanded before the query is set; collapsing it later clears the
        // query to an empty string.
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(query, false);
    }

    static CheckBox rowCheck(ViewGroup list, int row) {
        return list.getChildAt(row).findViewById(R.id.row_check);
    }

    static void pull(ViewGroup layout) {
        long t = SystemClock.uptimeMillis();
        // A down event near the top and a move to near the bottom, with no up event, is enough for
        // the refresh once the looper is idled.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, layout.getHeight() - 10, 0));
        idle();
    }

    static void back(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    static InstalledAppsActivity openWithApps(int count) {
        for (int i = 0; i < count; i++) {
            // Two-digit labels keep label order equal to install order, so App 00 to App 19 make
            // up the first page.
            install("pkg.user" + i, String.format("App %02d", i), false);
        }
        install("pkg.sys", "Sys", true);
        return open(InstalledAppsActivity.class);
    }

    @Test
    public void scanListsFirstPageByLabel() {
        InstalledAppsActivity activity = openWithApps(25);
        // Only the first page of 20 is loaded, while totalCount gives all 26 listed apps: 25 user
        // apps plus this app.
        assertEquals(20, activity.installedApps.size());
        assertEquals("App 00", activity.installedApps.get(0).label);
        assertEquals(26, activity.installedApps.get(0).totalCount);
        try (Cursor c = activity.databaseHelper.getReadableDatabase().rawQuery(
                "SELECT type, version_name, icon FROM installed_app WHERE package_name = ?", new String[] {"pkg.sys"})) {
            assertTrue(c.moveToFirst());
            assertEquals("SYSTEM", c.getString(0));
            assertEquals("1.0", c.getString(1));
            // The icon is checked only by its second byte, 'P', the position of that letter in the
            // PNG signature.
            assertEquals('P', c.getBlob(2)[1]);
        }
        View row = activity.binding.appList.getChildAt(0);
        assertEquals("App 00", ((TextView) row.findViewById(R.id.row_label)).getText().toString());
        assertEquals("1.0", ((TextView) row.findViewById(R.id.row_version)).getText().toString());
        // The installed test packages report no size, so the row shows 0 B.
        assertEquals("0 B", ((TextView) row.findViewById(R.id.row_size)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.row_icon)).getDrawable());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        InstalledAppsActivity activity = openWithApps(25);
        // Selecting the last loaded row asks for the next page: the list reads 21 while
        // loadingMore is set, then all 26 after LOAD_DELAY_MS.
        activity.binding.appList.setSelection(19);
        idle();
        assertTrue(activity.appAdapter.loadingMore);
        assertEquals(21, activity.installedApps.size());
        activity.binding.selectAllCheckBox.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ListContext.LOAD_DELAY_MS));
        assertFalse(activity.appAdapter.loadingMore);
        assertEquals(26, activity.installedApps.size());
        // This app's own label sorts after App 24, so it ends the full list.
        assertEquals("Uninstaller", activity.installedApps.get(25).label);
        activity.installedApps.clear();
        activity.appAdapter.loadingMore = true;
        // Run on an emptied list, the trim task must leave loadingMore set.
        new AppListTrimTask(new ListContext(activity), 1).run();
        assertTrue(activity.appAdapter.loadingMore);
    }

    @Test
    public void searchAndSort() {
        InstalledAppsActivity activity = openWithApps(25);
        // The button is enabled first so the search can be seen disabling it.
        activity.binding.actionButton.setEnabled(true);
        search(activity.binding.toolbar, "App 2");
        assertFalse(activity.binding.actionButton.isEnabled());
        // The query keeps the five labels App 20 to App 24 and no others.
        assertEquals(List.of("App 20", "App 21", "App 22", "App 23", "App 24"), labels(activity.installedApps));
        menu(activity.binding.toolbar).findItem(R.id.action_search).collapseActionView();
        // Collapsing clears the query and reloads the first page of 20.
        assertEquals("", activity.searchQuery);
        assertEquals(20, activity.installedApps.size());
        sortBy(activity.binding.toolbar, 1);
        assertEquals("DESC", activity.sortOrder);
        // Descending order puts this app's own label first.
        assertEquals("Uninstaller", activity.installedApps.get(0).label);
    }

    @Test
    public void selectUninstallAndResults() {
        InstalledAppsActivity activity = openWithApps(3);
        CheckBox first = rowCheck(activity.binding.appList, 0);
        first.performClick();
        assertTrue(activity.installedApps.get(0).selected);
        assertTrue(activity.binding.actionButton.isEnabled());
        assertEquals("1 apps selected", activity.binding.statusText.getText().toString());
        first.performClick();
        assertFalse(activity.binding.actionButton.isEnabled());
        activity.binding.selectAllCheckBox.performClick();
        assertTrue(activity.binding.actionButton.isEnabled());
        // Select-all includes this app itself, giving 4 for three installed user apps.
        assertEquals("4 apps selected", activity.binding.statusText.getText().toString());
        activity.binding.selectAllCheckBox.performClick();
        assertFalse(activity.binding.actionButton.isEnabled());
        assertEquals("No apps selected", activity.binding.statusText.getText().toString());
        activity.binding.selectAllCheckBox.performClick();
        activity.binding.actionButton.performClick();
        List<Intent> deletes = new ArrayList<>();
        for (ShadowActivity.IntentForResult r; (r = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            deletes.add(r.intent);
        }
        // Uninstall requests start in reverse list order, so this app's request comes first and
        // App 00's last.
        assertEquals(List.of("package:com.velmetra.uninstaller", "package:pkg.user2", "package:pkg.user1",
                "package:pkg.user0"), deletes.stream().map(Intent::getDataString).toList());
        assertEquals(Intent.ACTION_DELETE, deletes.get(0).getAction());
        assertTrue(deletes.get(0).getBooleanExtra(Intent.EXTRA_RETURN_RESULT, false));
        // After RESULT_OK, App 00 is gone from the list and the remaining three stay selected with
        // the button enabled.
        shadowOf(activity).receiveResult(deletes.get(0), Activity.RESULT_OK, null);
        assertEquals("Apps uninstalled successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("App 01", "App 02", "Uninstaller"), labels(activity.installedApps));
        assertTrue(activity.binding.actionButton.isEnabled());
        assertEquals("3 apps selected", activity.binding.statusText.getText().toString());
        // Cancelled and failed results only show a toast and leave the list at three entries.
        shadowOf(activity).receiveResult(deletes.get(1), Activity.RESULT_CANCELED, null);
        assertEquals("Uninstall cancelled", ShadowToast.getTextOfLatestToast());
        shadowOf(activity).receiveResult(deletes.get(2), Activity.RESULT_FIRST_USER, null);
        assertEquals("Uninstall failed", ShadowToast.getTextOfLatestToast());
        assertEquals(3, activity.installedApps.size());
    }

    @Test
    public void pullToRefreshRescansAndBackFinishes() {
        InstalledAppsActivity activity = openWithApps(1);
        install("pkg.late", "App late", false);
        // The refresh rescans, so the package installed after opening appears in label order and
        // the spinner has stopped.
        pull(activity.binding.swipeRefresh);
        assertFalse(activity.binding.swipeRefresh.isRefreshing());
        assertEquals(List.of("App 00", "App late", "Uninstaller"), labels(activity.installedApps));
        // The toolbar's ImageButton is its navigation button, and clicking it must finish the
        // screen.
        back(activity.binding.toolbar);
        assertTrue(activity.isFinishing());
    }
}
