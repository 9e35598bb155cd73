/*
 * Moves an app's record from installed_app to uninstalled_app when a removal broadcast arrives. It
 * takes the package name from the intent's data URI and reads the matching installed_app row. It
 * inserts a copy into uninstalled_app only when a row was found, then deletes the installed_app
 * rows for that package. A new AppDatabase helper is made on every broadcast and closed at the
 * end, and other actions do no work beyond that.
 */
package com.velmetra.uninstaller.receiver;

import apps.database.AppDatabase;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class AppEventsBroadcastReceiver extends BroadcastReceiver {
    public AppDatabase dbHelper;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || context == null) {
            return;
        }

        // Replaced on each broadcast; the field holds only the helper of the latest onReceive
        // call.
        dbHelper = new AppDatabase(context, 0);

        Uri data = intent.getData();
        String data2 = data.toString();
        String[] split = data2.split(":");
        // For data package:com.example.app, split(":") gives [package, com.example.app], so index
        // 1 is the package name.
        String packageName = split[1];

        String action = intent.getAction();
        // An update sends PACKAGE_REMOVED with EXTRA_REPLACING; the app stays installed.
        if ((action.equals(Intent.ACTION_PACKAGE_FULLY_REMOVED) || action.equals(Intent.ACTION_PACKAGE_REMOVED))
                && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            // copy row to uninstalled_app table
            String query = "SELECT  * FROM installed_app WHERE package_name = ?";
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, new String[]{packageName});
            String id = null, type = null, name = null, version_name = null, package_name = null;
            // The defaults go into values even when no row matched, but the insert below runs only
            // when found is true.
            long last_time_used_ms = 0, size = 0;
            byte[] icon = null;
            String label = null;
            // If no row matches (a second broadcast of the same removal, or an untracked package),
            // nothing is copied.
            boolean found = cursor != null && cursor.moveToFirst();
            if (found) {
                id = cursor.getString(cursor.getColumnIndex("id"));
                type = cursor.getString(cursor.getColumnIndex("type"));
                icon = cursor.getBlob(cursor.getColumnIndex("icon"));
                label = cursor.getString(cursor.getColumnIndex("label"));
                name = cursor.getString(cursor.getColumnIndex("name"));
                version_name = cursor.getString(cursor.getColumnIndex("version_name"));
                package_name = cursor.getString(cursor.getColumnIndex("package_name"));
                last_time_used_ms = cursor.getLong(cursor.getColumnIndex("last_time_used"));
                size = cursor.getLong(cursor.getColumnIndex("size"));
            }
            cursor.close();

            db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("id", id);
            values.put("type", type);
            values.put("icon", icon);
            values.put("label", label);
            values.put("name", name);
            values.put("version_name", version_name);
            values.put("package_name", package_name);
            values.put("last_time_used", last_time_used_ms);
            values.put("size", size);
            if (found) {
                // The delete below runs whether or not a row was found or inserted.
                db.insert("uninstalled_app", null, values);
            }

            // delete row in installed_app table
            db = dbHelper.getWritableDatabase();
            // Matches on the name from the intent, not on the one read from the row, so with no
            // matching row it deletes nothing.
            db.delete("installed_app", "package_name = ?",
                    new String[]{String.valueOf(packageName)});
        }
        // Reached for every action, including those the condition above skips.
        dbHelper.close();
    }
}
