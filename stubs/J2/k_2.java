// Stand-in for the Play Core logger (tag "PlayCore"); o is the prefix of its messages.
package J2;

import android.util.Log;

import java.util.Locale;

public final class k_2 {
    public final String o;

    public k_2(String prefix) {
        this.o = prefix;
    }

    public static String f(String prefix, String format, Object[] args) {
        return prefix + String.format(Locale.US, format, args);
    }

    public void e(String format, Object... args) {
        Log.i("PlayCore", f(o, format, args));
    }

    public void log(String message) {
        e(message);
    }
}
