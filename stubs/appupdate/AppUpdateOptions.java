// Stand-in for the Play Core AppUpdateOptions (type 0 is a flexible update); every option is allowed here.
package appupdate;

public final class AppUpdateOptions {
    public AppUpdateOptions(int appUpdateType, boolean allowAssetPackDeletion) {
    }
}
