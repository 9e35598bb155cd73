package binder.ipc;

import android.os.Build;

/**
 * The value equals PendingIntent.FLAG_MUTABLE; where it is 0, OR-ing it in adds nothing.
 */
abstract public class BuildFlags {
    // 1 << 25 on API 31+, or on API 30 with a single-letter preview codename from S to Z.
    public static final int mutableFlag = (Build.VERSION.SDK_INT >= 31 || (Build.VERSION.SDK_INT >= 30 && Build.VERSION.CODENAME.length() == 1 && Build.VERSION.CODENAME.charAt(0) >= 'S' && Build.VERSION.CODENAME.charAt(0) <= 'Z')) ? 1 << 25 : 0;
}
