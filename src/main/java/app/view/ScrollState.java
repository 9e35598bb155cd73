package app.view;

/**
 * Timing and target velocity of the AutoScroller's scroll: it ramps up after a start and down after a
 * stop.
 */
public final class ScrollState {
    public long startTime;
    public long stopTime;
    /** When the last scroll step was taken. */
    public long deltaTime;
    public int rampUpDuration;
    /** Longest ramp-down. */
    public int duration;
    /** Ramp-down of the current stop. */
    public int elapsed;
    /** The value when the stop was recorded. */
    public float stopValue;
    /** Target velocity, in pixels per millisecond. */
    public float deltaX;
    public float deltaY;

    /**
     * The ramp value at a time, between 0 and 1: 0 before the start, rising to 0.5 over the ramp-up,
     * then from 1 - stopValue to 1 over the ramp-down after a stop.
     */
    public float getValueAt(long now) {
        if (now < startTime) {
            return 0f;
        }
        if (stopTime < 0 || now < stopTime) {
            return 0.5f * AutoScroller.clamp((now - startTime) / (float) rampUpDuration, 0, 1);
        }
        return (1 - stopValue) + stopValue * AutoScroller.clamp((now - stopTime) / (float) elapsed, 0, 1);
    }
}
