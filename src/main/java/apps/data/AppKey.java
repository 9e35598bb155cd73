package apps.data;

public final class AppKey {
    public final int priority;
    public final String detail;
    public final String title;

    /**
     * Argument order differs from field order: the second goes to title, the third to detail.
     */
    public AppKey(int i, String str, String str2) {
        this.priority = i;
        this.title = str;
        this.detail = str2;
    }
}
