package callbacks;

/**
 * The consent-update failure callback (MainActivity uses mode 8). The screen works without ads, so a failure needs
 * no handling; the consent stand-in never fails.
 */
public final class ErrorCallback {
    public ErrorCallback(int mode) {
    }
}
