package com.velmetra.uninstaller.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;

import apps.database.AppDatabase;
import compat.CompatActivity;
import com.velmetra.uninstaller.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Map;
import java.util.function.Consumer;

/** What the app list screens share: the package scan, the toolbar, the search and sort menu. */
public final class AppListScreens {
    private static final int ICON_PX = 96;

    private AppListScreens() {
    }

    /**
     * Replaces the rows of installed_app with one row a package: type SYSTEM for system apps, INSTALLED for the
     * others; the size is the APK's, the last use time comes from usage stats (0 when there are none).
     */
    public static void scanPackages(Context context, AppDatabase database) {
        PackageManager pm = context.getPackageManager();
        Map<String, UsageStats> usage = ((UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE))
                .queryAndAggregateUsageStats(0, System.currentTimeMillis());
        SQLiteDatabase db = database.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("installed_app", null, null);
            for (PackageInfo info : pm.getInstalledPackages(0)) {
                ApplicationInfo app = info.applicationInfo;
                UsageStats used = usage.get(info.packageName);
                ContentValues row = new ContentValues();
                row.put("id", info.packageName);
                row.put("type", (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ? "SYSTEM" : "INSTALLED");
                row.put("icon", png(app.loadIcon(pm)));
                row.put("label", app.loadLabel(pm).toString());
                row.put("name", app.name);
                row.put("version_name", info.versionName);
                row.put("package_name", info.packageName);
                row.put("last_time_used", used == null ? 0 : used.getLastTimeUsed());
                row.put("size", app.sourceDir == null ? 0 : new File(app.sourceDir).length());
                db.insert("installed_app", null, row);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static byte[] png(Drawable icon) {
        Bitmap bitmap = Bitmap.createBitmap(ICON_PX, ICON_PX, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, ICON_PX, ICON_PX);
        icon.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Makes the layout's toolbar the screen's action bar, with the title and an up button that runs back. */
    public static void showToolbar(CompatActivity activity, int title, View.OnClickListener back) {
        Toolbar toolbar = activity.findViewById(R.id.list_toolbar);
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.setTitle(title);
        toolbar.setNavigationOnClickListener(back);
    }

    /**
     * Inflates menu/app_list: the search item gets expandListener and hands each typed query to onQuery; the sort
     * item opens the dialog of array/sort_orders with sortListener.
     */
    public static void createMenu(Activity activity, Menu menu, MenuItem.OnActionExpandListener expandListener,
            Consumer<String> onQuery, DialogInterface.OnClickListener sortListener) {
        activity.getMenuInflater().inflate(R.menu.app_list, menu);
        MenuItem search = menu.findItem(R.id.action_search);
        search.setOnActionExpandListener(expandListener);
        ((SearchView) search.getActionView()).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                onQuery.accept(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                onQuery.accept(query);
                return true;
            }
        });
        menu.findItem(R.id.action_sort).setOnMenuItemClickListener(item -> {
            new AlertDialog.Builder(activity).setTitle(R.string.sort).setItems(R.array.sort_orders, sortListener).show();
            return true;
        });
    }
}
