// Stand-in for the Play Core AppUpdateOptions (type 0 is a flexible update); every option is allowed here.
package I2;

public final class n_2 {
    public n_2(int appUpdateType, boolean allowAssetPackDeletion) {
    }
}
