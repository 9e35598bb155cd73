/*
 * Robolectric tests for the analytics connector component and for EventListener forwarding. Mode 0
 * forwards to a delegate when the event name is registered. Mode 1 forwards to a holder's
 * listener, and the test shows it excludes some names and null origins.
 */
package analytics.registry;

import static org.junit.Assert.*;

import android.os.Bundle;
import bridge.ListContext;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import connector.ListenerHolder;
import container.ServiceContainer;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobsTest {
    @Test
    public void componentReturnsRegistrarConnector() {
        // An anonymous container with no overrides is enough for create.
        ServiceContainer c = new ServiceContainer() {};
        // The registrar lambda and AnalyticsComponent must hand back the very same connector
        // instance.
        assertSame(AnalyticsConnectorRegistrar._lambda$getComponents$0(c), AnalyticsComponent.instance.create(c));
    }

    @Test
    public void eventsPassAsRegisteredOrNotExcluded() {
        ListContext handle = new ListContext(), reg = new ListContext(), all = new ListContext();
        // reg receives whatever the mode 0 listener forwards through handle.
        handle.delegate = reg;
        handle.eventNames.addAll(List.of("_ae", "custom"));
        ListenerHolder holder = new ListenerHolder();
        holder.listener = all;
        // "_in" is not registered, so it exercises the rejected path of both modes.
        for (String name : List.of("_ae", "custom", "_in")) {
            new EventListener(handle, 0).onEvent(5L, Bundle.EMPTY, "app", name);
            new EventListener(holder, 1).onEvent(5L, Bundle.EMPTY, "app", name);
            // A null origin must produce no message at all.
            new EventListener(holder, 1).onEvent(5L, Bundle.EMPTY, null, name);
        }
        // Only the two registered names reach reg, as code 2 messages. "_ae" arrives there as
        // "app_exception".
        assertEquals("[Pair{2 Bundle[{events=app_exception}]}, Pair{2 Bundle[{events=custom}]}]", reg.messages + "");
        // The mode 1 listener passes "_ae" and "custom" as code 3 messages carrying name, params
        // and timestamp. "_in" and the null-origin calls add nothing.
        assertEquals("[Pair{3 Bundle[{params=Bundle[{}], name=_ae, timestampInMillis=5}]}, "
                + "Pair{3 Bundle[{params=Bundle[{}], name=custom, timestampInMillis=5}]}]", all.messages + "");
    }
}
