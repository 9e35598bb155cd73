/*
 * Forwards analytics events to one of two targets, chosen by kind. Kind 0 treats the target as a
 * ListContext and reports only names found in its eventNames set. Any other kind treats the target
 * as a ListenerHolder and reports events that have an origin and are not in the excluded set.
 */
package analytics.registry;

import android.os.Bundle;

import app.service.EventCallback;
import app.service.EventNames;
import bridge.ListContext;
import collections.NameSet;
import connector.ListenerHolder;


public final class EventListener implements EventCallback {
    /**
     * Fixed at construction; 0 selects the ListContext branch and every other value the default
     * branch, so the target passed in must match the kind.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onEvent(final long timestamp, final Bundle bundle, final String origin, final String name) {
        final Object target = this.target;
        switch (kind) {
            default:
                // A null origin drops the event; otherwise the name, timestamp and original params
                // bundle go out under dispatch code 3.
                if (origin != null && !AnalyticsConstants.excludedEvents.contains(name)) {
                    final Bundle eventBundle = new Bundle();
                    eventBundle.putString("name", name);
                    eventBundle.putLong("timestampInMillis", timestamp);
                    eventBundle.putBundle("params", bundle);
                    ((ListenerHolder) target).listener.dispatch(3, eventBundle);
                    return;
                }
                return;
            case 0:
                ListContext context = (ListContext) target;
                if (context.eventNames.contains(name)) {
                    Bundle bundle2 = new Bundle();
                    NameSet excluded = AnalyticsConstants.excludedEvents;
                    // When translate finds no mapping and returns null, the untranslated name is
                    // sent under "events" with dispatch code 2.
                    final String translated = EventNames.translate(name, EventNames.sourceNames, EventNames.targetNames);
                    bundle2.putString("events", translated != null ? translated : name);
                    context.delegate.dispatch(2, bundle2);
                    return;
                }
                return;
        }
    }

    public EventListener(final Object o, final int kind) {
        this.kind = kind;
        this.target = o;
    }
}
