/*
 * Fills the system-apps screen in one load, without paging or a scroll listener. onCreate wires
 * the toolbar, select-all box, action button and pull-to-refresh, then rescans. Each search query,
 * and the sort state in sortColumn and sortOrder, feed showApps, which replaces the list and
 * adapter and clears the selection.
 */
package com.velmetra.uninstaller.activity;

import android.os.Bundle;
import android.view.Menu;

import androidx.activity.result.ActivityResultLauncher;

import adapters.SystemAppAdapter;
import app.ui.handlers.DialogChoiceListener;
import app.ui.handlers.FinishClickListener;
import app.ui.handlers.SearchActionListener;
import app.ui.handlers.SystemAppsClickListener;
import app.ui.handlers.SystemAppsResultHandler;
import apps.data.AppInfo;
import apps.database.AppDatabase;
import compat.CompatActivity;
import contracts.IntentSenderContract;
import databinding.AppListBinding;

import com.velmetra.uninstaller.R;

import java.util.ArrayList;

/** The system apps: a searchable, sortable list to select apps from and uninstall them. */
public class SystemAppsActivity extends CompatActivity {
    public AppListBinding binding;
    public final AppDatabase dbHelper = new AppDatabase(this, 0);
    public ArrayList<AppInfo> apps = new ArrayList<>();
    public SystemAppAdapter adapter;
    /**
     * Registered at construction so it exists before the activity starts; uninstall results go to
     * SystemAppsResultHandler.
     */
    public final ActivityResultLauncher resultLauncher =
            registerForActivityResult(new IntentSenderContract(0), new SystemAppsResultHandler(this));
    public String searchQuery = "";
    public String sortColumn = "label";
    public String sortOrder = "ASC";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppListBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        AppListScreens.showToolbar(this, R.string.system_apps, new FinishClickListener(this, 2));
        binding.selectAllCheckBox.setOnClickListener(new SystemAppsClickListener(this, 0));
        binding.actionButton.setOnClickListener(new SystemAppsClickListener(this, 1));
        // The refresh gesture uses the same handler type as the uninstall results.
        binding.swipeRefresh.setOnRefreshListener(new SystemAppsResultHandler(this));
        loadSystemApps();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        AppListScreens.createMenu(this, menu, new SearchActionListener(this, 1), query -> {
            searchQuery = query;
            showApps();
        }, new DialogChoiceListener(this, 2));
        return true;
    }

    /** Rescans the packages into the database and reloads the list. */
    public void loadSystemApps() {
        // scanPackages deletes and rewrites every row of installed_app, user apps included, before
        // the SYSTEM rows are read.
        AppListScreens.scanPackages(this, dbHelper);
        showApps();
    }

    /** Shows the SYSTEM rows of the current search and order, nothing selected. */
    public void showApps() {
        // The whole filtered result is loaded at once, so there is no placeholder row here.
        apps = dbHelper.querySystemApps(searchQuery, sortColumn, sortOrder);
        // SystemAppAdapter reads this.binding, so binding must already be set when showApps first
        // runs.
        adapter = new SystemAppAdapter(this, apps);
        binding.appList.setAdapter(adapter);
        binding.selectAllCheckBox.setChecked(false);
        binding.showSelected(0);
    }
}
