/*
 * Robolectric tests of AppDatabase rules. They check which sort column and direction values the
 * queries accept. They also check that installed-app pages hold up to 20 rows from an offset,
 * filtered by search, with each row carrying the filtered total.
 */
package apps.database;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import apps.data.AppInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseRulesTest {
    /**
     * Mode 0 with the application context, the same mode the uninstalled apps screen uses.
     */
    private final AppDatabase db = new AppDatabase(RuntimeEnvironment.getApplication(), 0);

    @Test
    public void orderByRefusesUnknownColumnsAndDirections() {
        assertThrows(IllegalArgumentException.class, () -> db.querySystemApps("", "bogus", "ASC"));
        assertThrows(IllegalArgumentException.class, () -> db.queryUninstalledApps("", null, "ASC"));
        // An unknown direction is rejected just like an unknown or null column.
        assertThrows(IllegalArgumentException.class, () -> db.queryInstalledAppsPage("", "label", "UP", 0));
        // A null direction fails with NullPointerException instead of IllegalArgumentException.
        assertThrows(NullPointerException.class, () -> db.querySystemApps("", "label", null));
        // Case and surrounding spaces don't matter. The empty table gives 0 rows.
        assertEquals(0, db.querySystemApps("", " Size", "desc ").size());
    }

    @Test
    public void pageHasTwentyRowsFromOffsetAndTheFilteredTotal() {
        SQLiteDatabase sql = db.getWritableDatabase();
        // This adds 46 rows, ids p0 to p45 and labels A00 to A45. Only row 45 is SYSTEM, leaving
        // 45 installed rows.
        for (int i = 0; i < 46; i++) {
            ContentValues row = new ContentValues();
            row.put("id", "p" + i);
            row.put("type", i == 45 ? "SYSTEM" : "INSTALLED");
            row.put("label", String.format("A%02d", i));
            sql.insert("installed_app", null, row);
        }
        // The first page holds 20 rows.
        assertEquals(20, db.queryInstalledAppsPage("A", "label", "ASC", 0).size());
        List<AppInfo> last = db.queryInstalledAppsPage("A", "label", "ASC", 40);
        // Offset 40 leaves only A40 to A44, since the SYSTEM row A45 is excluded.
        assertEquals(List.of("A40", "A41", "A42", "A43", "A44"), last.stream().map(app -> app.label).toList());
        // Every row carries the total of matching rows, 45, not the page size.
        assertEquals(45, last.get(0).totalCount);
        List<AppInfo> filtered = db.queryInstalledAppsPage("A1", "label", "DESC", 0);
        // Search "A1" matches A10 to A19, and DESC puts A19 first.
        assertEquals("A19", filtered.get(0).label);
        // The total counts only the 10 filtered rows.
        assertEquals(10, filtered.get(0).totalCount);
    }
}
