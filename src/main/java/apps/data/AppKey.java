/*
 * Immutable priority, title and detail; the constructor takes title before detail, unlike the
 * field order.
 */
package apps.data;

public final class AppKey {
    public final int priority;
    public final String detail;
    public final String title;

    public AppKey(int priority, String title, String detail) {
        this.priority = priority;
        this.title = title;
        this.detail = detail;
    }
}
