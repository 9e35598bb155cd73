// Stand-in for the Play Core app-update factory's process-wide component.
package appupdate;

public final class AppUpdateComponentHolder {
    public static AppUpdateComponent component;
}
