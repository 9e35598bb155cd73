/*
 * Mutable row holder filled by AppDatabase queries; totalCount is set only by the paged
 * installed-app query.
 */
package apps.data;

public final class AppInfo {
    public String id;
    public byte[] icon;
    public String label;
    public String versionName;
    public String packageName;
    public long lastTimeUsed;
    public long size;
    public boolean selected;
    public int totalCount;
}
