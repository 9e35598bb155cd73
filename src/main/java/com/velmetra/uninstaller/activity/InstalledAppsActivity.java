/*
 * Fills the installed-apps screen from the database. onCreate wires the toolbar, the select-all
 * box, the action button, pull-to-refresh and the list's scroll listener, then scans the packages.
 * searchQuery, sortColumn and sortOrder hold the current view: the search callback sets
 * searchQuery, and refreshAppList passes all three to each page query. The refresh gesture and the
 * uninstall launcher's results both go to UninstallResultListener instances.
 */
package com.velmetra.uninstaller.activity;

import android.os.Bundle;
import android.view.Menu;

import androidx.activity.result.ActivityResultLauncher;

import adapters.AppAdapter;
import app.ui.handlers.ActionClickListener;
import app.ui.handlers.DialogChoiceListener;
import app.ui.handlers.FinishClickListener;
import app.ui.handlers.SearchActionListener;
import app.ui.handlers.UninstallResultListener;
import apps.data.AppInfo;
import apps.database.AppDatabase;
import compat.CompatActivity;
import contracts.IntentSenderContract;
import databinding.AppListBinding;
import paging.ListContext;

import com.velmetra.uninstaller.R;

import java.util.ArrayList;

/** The user apps: a paged, searchable, sortable list to select apps from and uninstall them. */
public class InstalledAppsActivity extends CompatActivity {
    public AppListBinding binding;
    /**
     * Created while the activity is constructed; the package scan and the page queries share this
     * one instance.
     */
    public final AppDatabase databaseHelper = new AppDatabase(this, 0);
    /** The pages loaded so far and, while the next one loads, a placeholder row. */
    public ArrayList<AppInfo> installedApps = new ArrayList<>();
    public AppAdapter appAdapter;
    /**
     * Registered as a field initializer, so registration happens before the activity starts, which
     * the activity result API requires.
     */
    public final ActivityResultLauncher uninstallLauncher =
            registerForActivityResult(new IntentSenderContract(0), new UninstallResultListener(this));
    /**
     * The first load has no filter and is ordered by label, ascending.
     */
    public String searchQuery = "";
    public String sortColumn = "label";
    public String sortOrder = "ASC";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AppListBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        AppListScreens.showToolbar(this, R.string.installed_apps, new FinishClickListener(this, 0));
        binding.selectAllCheckBox.setOnClickListener(new ActionClickListener(this, 0));
        binding.actionButton.setOnClickListener(new ActionClickListener(this, 1));
        binding.swipeRefresh.setOnRefreshListener(new UninstallResultListener(this));
        binding.appList.setOnScrollListener(new ListContext(this));
        // The scan runs synchronously on the main thread, so the list appears only after every
        // package row has been written.
        scanInstalledApps();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        AppListScreens.createMenu(this, menu, new SearchActionListener(this, 0), query -> {
            searchQuery = query;
            refreshAppList();
        }, new DialogChoiceListener(this, 0));
        return true;
    }

    /** Reads the packages into the database, then reloads the list. */
    public void scanInstalledApps() {
        AppListScreens.scanPackages(this, databaseHelper);
        refreshAppList();
    }

    /** Shows the first page of the current search and order, nothing selected. */
    public void refreshAppList() {
        // Replaces the list rather than appending to it, so rows from later pages and any selected
        // flags are dropped.
        installedApps = databaseHelper.queryInstalledAppsPage(searchQuery, sortColumn, sortOrder, 0);
        // A new adapter is needed because installedApps now refers to a different list; passing
        // binding makes the rows selectable.
        appAdapter = new AppAdapter(this, installedApps, binding);
        binding.appList.setAdapter(appAdapter);
        binding.selectAllCheckBox.setChecked(false);
        // Resets the count directly, since the new adapter reports selections only after a check
        // box change or notifyDataSetChanged.
        binding.showSelected(0);
    }
}
