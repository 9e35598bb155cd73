// Stand-in for the Google Mobile Ads AdListener.
package ads;

public abstract class AdEventListener {
    /** Closed. */
    public void a() {
    }

    /** Failed to load. */
    public void b(AdLoadError error) {
    }

    /** Impression. */
    public void d() {
    }

    /** Loaded. */
    public void e() {
    }

    /** Opened. */
    public void i() {
    }

    /** Clicked. */
    public void y() {
    }
}
