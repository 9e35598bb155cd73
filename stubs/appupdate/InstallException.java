// Stand-in for the Play Core InstallException (-9: the update API is not available).
package appupdate;

public final class InstallException extends Exception {
    public InstallException(int errorCode) {
        super("Install Error(" + errorCode + ")");
    }
}
