/*
 * Runnable that, for type 0, copies the target's pending value into current; for any other type,
 * it clears pending and leaves current unchanged.
 */
package app.service;

public final class ClearingRunnable implements Runnable {
    public final int type;
    public final ClearingTarget target;

    public ClearingRunnable(ClearingTarget target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.target.current = this.target.pending;
                return;
            default:
                this.target.pending = null;
                return;
        }
    }
}
