/*
 * Opening AppDatabase at version 1 must create OfflineUpload.db with an empty contents table and
 * four statistics rows at zero, and reopening after the stored version is raised to 2 must keep
 * exactly those rows.
 */
package apps.database;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OfflineUploadDatabaseTest {
    @Test
    public void variantOneCreatesAndSeedsOfflineUploadDb() {
        Context ctx = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = new AppDatabase(ctx, 1).getWritableDatabase();
        assertTrue(ctx.getDatabasePath("OfflineUpload.db").exists());
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "offline_signal_contents"));
        assertEquals("failed_requests=0 total_requests=0 completed_requests=0 last_successful_request_time=0",
                DatabaseUtils.stringForQuery(db, "SELECT group_concat(statistic_name || '=' || value, ' ') FROM offline_signal_statistics", null));
        // A stored version above the requested 1 sends the next open through the open helper's
        // downgrade path, which must leave the seeded data in place.
        db.setVersion(2);
        db.close();
        db = new AppDatabase(ctx, 1).getWritableDatabase();
        assertEquals(4, DatabaseUtils.queryNumEntries(db, "offline_signal_statistics"));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "offline_signal_contents"));
    }
}
