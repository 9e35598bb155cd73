// Stand-in for the UMP ConsentInformation: ads may be requested once a consent-info request has recorded
// "consent not required" (there is no consent server).
package consent;

public final class ConsentInformation {
    public final Object lock = new Object();
    public final ConsentSdk sdk;
    public boolean infoUpdateRequested;
    /** Set by ConsentInfoTask. */
    public boolean consentNotRequired;

    public ConsentInformation(ConsentSdk sdk) {
        this.sdk = sdk;
    }

    public boolean canRequestAds() {
        synchronized (lock) {
            return consentNotRequired;
        }
    }
}
