package app.service;

/** Internal short event names and the public names they stand for, index by index. */
public final class EventNames {
    public static final String[] sourceNames = {"_ae", "_e", "_f", "_s", "_vs", "_ui"};
    public static final String[] targetNames =
            {"app_exception", "user_engagement", "first_open", "session_start", "screen_view", "app_remove"};

    /** The entry of {@code to} at the first index where {@code from} holds name; null if none. */
    public static String translate(String name, String[] from, String[] to) {
        for (int i = 0; i < from.length && i < to.length; i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
