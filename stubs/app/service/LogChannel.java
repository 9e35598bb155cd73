// Stand-in for one level of the measurement SDK logger: keeps each message with its arguments.
package app.service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LogChannel {
    /** Each entry: the message, then its arguments. */
    public final List<List<Object>> entries = new ArrayList<>();

    public void log(String msg) {
        entries.add(Arrays.asList(msg));
    }

    public void logArg(Object arg, String msg) {
        entries.add(Arrays.asList(msg, arg));
    }

    public void logArgs(Object a1, Object a2, String msg) {
        entries.add(Arrays.asList(msg, a1, a2));
    }
}
