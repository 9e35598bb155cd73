package app.service;

/** Two-slot state that ClearingRunnable promotes (pending to current) or drops. */
public class ClearingTarget {
    public Object current;
    public Object pending;
}
