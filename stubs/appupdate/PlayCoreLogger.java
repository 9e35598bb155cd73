// Stand-in for the Play Core logger (tag "PlayCore").
package appupdate;

import android.util.Log;

import java.util.Locale;

public final class PlayCoreLogger {
    public final String prefix;

    public PlayCoreLogger(String prefix) {
        this.prefix = prefix;
    }

    public static String format(String prefix, String format, Object[] args) {
        return prefix + String.format(Locale.US, format, args);
    }

    public void info(String format, Object... args) {
        Log.i("PlayCore", format(prefix, format, args));
    }

    public void log(String message) {
        info(message);
    }
}
