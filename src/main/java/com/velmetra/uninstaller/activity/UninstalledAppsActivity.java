/*
 * Shows the uninstalled-app history from AppDatabase in a RecyclerView. The search text and the
 * sort column and order are kept in public fields. showApps re-queries with them and installs a
 * fresh adapter. The menu's search callback stores the new query and calls showApps, so the list
 * follows each search change.
 */
package com.velmetra.uninstaller.activity;

import android.os.Bundle;
import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;

import adapters.UninstalledAppAdapter;
import app.ui.handlers.DialogChoiceListener;
import app.ui.handlers.FinishClickListener;
import app.ui.handlers.SearchActionListener;
import apps.data.AppInfo;
import apps.database.AppDatabase;
import compat.CompatActivity;

import com.velmetra.uninstaller.R;

import java.util.ArrayList;

/** The history of uninstalled apps, searchable and sortable. */
public class UninstalledAppsActivity extends CompatActivity {
    public final AppDatabase dbHelper = new AppDatabase(this, 0);
    public ArrayList<AppInfo> apps;
    public UninstalledAppAdapter adapter;
    /**
     * An empty query is the starting state, before the user searches.
     */
    public String searchQuery = "";
    /**
     * The initial order is by label, ascending. A null column makes queryUninstalledApps throw
     * IllegalArgumentException.
     */
    public String sortColumn = "label";
    public String sortOrder = "ASC";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uninstalled_apps);
        AppListScreens.showToolbar(this, R.string.uninstalled_apps, new FinishClickListener(this, 4));
        showApps();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search callback must set searchQuery before calling showApps, because showApps reads
        // the field.
        AppListScreens.createMenu(this, menu, new SearchActionListener(this, 2), query -> {
            searchQuery = query;
            showApps();
        }, new DialogChoiceListener(this, 3));
        // Returning true lets the menu built by createMenu be shown.
        return true;
    }

    /** Shows the uninstalled_app rows of the current search and order. */
    public void showApps() {
        // Each call replaces both the list and the adapter. The old adapter is dropped rather than
        // updated.
        apps = dbHelper.queryUninstalledApps(searchQuery, sortColumn, sortOrder);
        adapter = new UninstalledAppAdapter(dbHelper, this, apps);
        ((RecyclerView) findViewById(R.id.app_list)).setAdapter(adapter);
    }
}
