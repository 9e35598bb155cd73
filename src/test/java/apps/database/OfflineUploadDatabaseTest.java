package apps.database;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;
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
        StringBuilder rows = new StringBuilder();
        Cursor c = db.rawQuery("SELECT statistic_name, value FROM offline_signal_statistics ORDER BY rowid", null);
        while (c.moveToNext()) {
            rows.append(c.getString(0)).append('=').append(c.getLong(1)).append(' ');
        }
        assertEquals("failed_requests=0 total_requests=0 completed_requests=0 last_successful_request_time=0 ", rows.toString());
    }
}
