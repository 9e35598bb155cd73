// Stand-in for AndroidX AccessibilityRecordCompat.
package accessibility;

import android.view.accessibility.AccessibilityRecord;

public final class AccessibilityEventHelper {
    public static void setMaxScrollX(AccessibilityRecord record, int value) {
        record.setMaxScrollX(value);
    }

    public static void setMaxScrollY(AccessibilityRecord record, int value) {
        record.setMaxScrollY(value);
    }
}
