// Stand-in for the AndroidX activity-result contracts: mode 3 takes an IntentSenderRequest, the others an Intent.
package contracts;

public final class IntentSenderContract {
    public final int mode;

    public IntentSenderContract(int mode) {
        this.mode = mode;
    }
}
