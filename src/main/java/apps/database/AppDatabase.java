/*
 * Opens one of two SQLite schemas at version 1. The variant picks the file name, where 1 gives the
 * offline-signal file and any other value the app file. It also picks the tables in onCreate and
 * onUpgrade, where 0 builds installed_app and uninstalled_app and any other value builds the
 * offline-signal tables. An upgrade drops the variant's tables and rebuilds them, discarding all
 * rows. The three query methods read the app tables: each checks caller sort input through orderBy
 * before splicing it into SQL, binds the search text as a LIKE parameter and copies each row into
 * an AppInfo.
 */
package apps.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.gms.internal.ads.wk;

import apps.data.AppInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class AppDatabase extends SQLiteOpenHelper {

    public final int variant;

    public AppDatabase(Context context, int variant) {
        // The version is fixed at 1, so SQLiteOpenHelper calls onUpgrade or onDowngrade only for a
        // file carrying another version.
        super(context, variant == 1 ? "OfflineUpload.db" : "example_uninstaller", null, 1);
        this.variant = variant;
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        // The drops must come first because onCreate uses plain CREATE TABLE, which fails if the
        // table still exists.
        switch (this.variant){
            case 0:
                 sQLiteDatabase.execSQL("DROP TABLE IF EXISTS installed_app");
                 sQLiteDatabase.execSQL("DROP TABLE IF EXISTS uninstalled_app");
                onCreate(sQLiteDatabase);
                return;
            default:
                 sQLiteDatabase.execSQL("DROP TABLE IF EXISTS offline_signal_contents");
                 sQLiteDatabase.execSQL("DROP TABLE IF EXISTS offline_signal_statistics");
                onCreate(sQLiteDatabase);
        }
    }
    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        switch (this.variant){
            case 0:
                // Both app tables share one column list, so the same row-to-AppInfo copy reads
                // either; id is the primary key, so a second row with the same id is rejected.
                sQLiteDatabase.execSQL("CREATE TABLE installed_app(id TEXT PRIMARY KEY,type TEXT,icon BLOB,label TEXT,name TEXT,version_name TEXT,package_name TEXT,last_time_used BIGINT,size BIGINT)");
                sQLiteDatabase.execSQL("CREATE TABLE uninstalled_app(id TEXT PRIMARY KEY,type TEXT,icon BLOB,label TEXT,name TEXT,version_name TEXT,package_name TEXT,last_time_used BIGINT,size BIGINT)");
                return;
            default:
                sQLiteDatabase.execSQL("CREATE TABLE offline_signal_contents (timestamp INTEGER PRIMARY_KEY, serialized_proto_data BLOB)");
                sQLiteDatabase.execSQL("CREATE TABLE offline_signal_statistics (statistic_name TEXT PRIMARY_KEY, value INTEGER)");
                wk.c0(sQLiteDatabase, "failed_requests");
                wk.c0(sQLiteDatabase, "total_requests");
                wk.c0(sQLiteDatabase, "completed_requests");
                // Seeds last_successful_request_time with 0 so that statistic row exists from
                // creation.
                ContentValues contentValues = new ContentValues();
                contentValues.put("statistic_name", "last_successful_request_time");
                contentValues.put("value", (Long) 0L);
                sQLiteDatabase.insert("offline_signal_statistics", null, contentValues);
        }
    }



    @Override
    public void onDowngrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        // Variant 1 handles a downgrade like an upgrade, dropping and recreating its tables; other
        // variants keep SQLiteOpenHelper's default, which throws on a downgrade.
        switch (variant){
            case 1:
                onUpgrade(sQLiteDatabase, i, i2);
                return;
            default:super.onDowngrade(sQLiteDatabase, i, i2);
        }
    }


    /**
     * Builds the ORDER BY clause from caller input, which cannot be bound as a SQL parameter and
     * so is checked against a fixed list instead.
     */
    private static String orderBy(String column, String direction) {
        // The match is made after trimming and lower-casing, so " Label " passes; a null column
        // takes the same exception.
        if (column == null || !Arrays.asList("id", "type", "icon", "label", "name", "version_name", "package_name", "last_time_used", "size").contains(column.trim().toLowerCase(Locale.ROOT))) {
            throw new IllegalArgumentException("Unknown sort column: " + column);
        }
        // A null direction throws NullPointerException here; an empty direction is allowed and
        // leaves SQLite's default ascending order.
        String dir = direction.trim();
        if (!dir.isEmpty() && !dir.equalsIgnoreCase("ASC") && !dir.equalsIgnoreCase("DESC")) {
            throw new IllegalArgumentException("Unknown sort direction: " + direction);
        }
        // Keeps the caller's casing after trimming: (" Label ", "desc") yields "Label desc".
        return column.trim() + " " + dir;
    }

    /**
     * Returns uninstalled_app rows whose label contains searchQuery, one row per package_name
     * because of GROUP BY. SQLite picks which row stands for a package that has several. A null
     * searchQuery becomes the pattern "%null%", and any % or _ in the query act as wildcards.
     */
    public ArrayList<AppInfo> queryUninstalledApps(String searchQuery, String sortColumn, String sortOrder) {
        ArrayList<AppInfo> arrayList = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM uninstalled_app WHERE label LIKE ? GROUP BY package_name ORDER BY " + orderBy(sortColumn, sortOrder), new String[]{"%" + searchQuery + "%"});
        // moveToFirst is false for an empty result, so no AppInfo is made and the list is returned
        // empty.
        if (cursor.moveToFirst()) {
            do {
                AppInfo appInfo = new AppInfo();
                appInfo.id = cursor.getString(cursor.getColumnIndex("id"));
                // The type and name columns are read but discarded, since AppInfo has no field for
                // them.
                cursor.getString(cursor.getColumnIndex("type"));
                appInfo.icon = cursor.getBlob(cursor.getColumnIndex("icon"));
                appInfo.label = cursor.getString(cursor.getColumnIndex("label"));
                cursor.getString(cursor.getColumnIndex("name"));
                appInfo.versionName = cursor.getString(cursor.getColumnIndex("version_name"));
                appInfo.packageName = cursor.getString(cursor.getColumnIndex("package_name"));
                appInfo.lastTimeUsed = cursor.getLong(cursor.getColumnIndex("last_time_used"));
                appInfo.size = cursor.getLong(cursor.getColumnIndex("size"));
                arrayList.add(appInfo);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }

    /**
     * The same copy as queryUninstalledApps, but over installed_app rows typed SYSTEM, with no
     * grouping and no page limit.
     */
    public ArrayList<AppInfo> querySystemApps(String searchQuery, String sortColumn, String sortOrder) {
        ArrayList<AppInfo> arrayList = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM installed_app WHERE type = 'SYSTEM' AND label LIKE ? ORDER BY " + orderBy(sortColumn, sortOrder), new String[]{"%" + searchQuery + "%"});
        if (cursor.moveToFirst()) {
            do {
                AppInfo appInfo = new AppInfo();
                appInfo.id = cursor.getString(cursor.getColumnIndex("id"));
                cursor.getString(cursor.getColumnIndex("type"));
                appInfo.icon = cursor.getBlob(cursor.getColumnIndex("icon"));
                appInfo.label = cursor.getString(cursor.getColumnIndex("label"));
                cursor.getString(cursor.getColumnIndex("name"));
                appInfo.versionName = cursor.getString(cursor.getColumnIndex("version_name"));
                appInfo.packageName = cursor.getString(cursor.getColumnIndex("package_name"));
                appInfo.lastTimeUsed = cursor.getLong(cursor.getColumnIndex("last_time_used"));
                appInfo.size = cursor.getLong(cursor.getColumnIndex("size"));
                arrayList.add(appInfo);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Returns up to 20 INSTALLED rows starting after offset rows, each carrying the full match
     * count so callers can size the paging. Example: with 45 matches and offset 40, five rows come
     * back and each has totalCount 45.
     */
    public ArrayList<AppInfo> queryInstalledAppsPage(String searchQuery, String sortColumn, String sortOrder, int offset) {
        ArrayList<AppInfo> arrayList = new ArrayList<>();
        // The COUNT subquery repeats the outer filter but has no LIMIT, so it counts every match
        // rather than just the page.
        StringBuilder prefix = new StringBuilder("SELECT *,(SELECT COUNT(*) FROM installed_app WHERE type = 'INSTALLED' AND label LIKE ?) AS total FROM installed_app WHERE type = 'INSTALLED' AND label LIKE ? ORDER BY ").append(orderBy(sortColumn, sortOrder)).append(" LIMIT ");
        // SQLite reads "LIMIT a , b" as skip a rows, then return at most b; offset 0 gives the
        // first page.
        String query = prefix.append(offset).append(" , 20").toString();
        String pattern = "%" + searchQuery + "%";
        // The pattern is bound twice because the query has two placeholders, first in the subquery
        // and then in the outer WHERE.
        Cursor cursor = getReadableDatabase().rawQuery(query, new String[]{pattern, pattern});

        if (cursor.moveToFirst()) {
            do {
                AppInfo appInfo = new AppInfo();
                appInfo.id = cursor.getString(cursor.getColumnIndex("id"));
                cursor.getString(cursor.getColumnIndex("type"));
                appInfo.icon = cursor.getBlob(cursor.getColumnIndex("icon"));
                appInfo.label = cursor.getString(cursor.getColumnIndex("label"));
                cursor.getString(cursor.getColumnIndex("name"));
                appInfo.versionName = cursor.getString(cursor.getColumnIndex("version_name"));
                appInfo.packageName = cursor.getString(cursor.getColumnIndex("package_name"));
                appInfo.lastTimeUsed = cursor.getLong(cursor.getColumnIndex("last_time_used"));
                appInfo.size = cursor.getLong(cursor.getColumnIndex("size"));
                // Every row of a page gets the same total, since the subquery does not depend on
                // the row.
                appInfo.totalCount = cursor.getInt(cursor.getColumnIndex("total"));
                arrayList.add(appInfo);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }
}
