// Stand-in for the Play Core install-state listener: it gets each install status (11 = downloaded).
package appupdate;

public interface InstallStateListener {
    void onInstallStatus(int status);
}
