// Stand-in for the Play Core InstallException (-9: the update API is not available).
package I1;

public final class j_2 extends Exception {
    public j_2(int errorCode) {
        super("Install Error(" + errorCode + ")");
    }
}
