package app.service;

import android.os.Bundle;

/** On-event listener of the measurement runtime: one logged event with its origin and name. */
public interface EventCallback {
    void onEvent(long timestamp, Bundle params, String origin, String name);
}
