// Stand-in for the Firebase analytics-connector bridge: a registered-events handle and a connector listener.
package bridge;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ListContext {
    /** Handle role: the event names registered, and the listener they go to. */
    public HashSet<String> eventNames = new HashSet<>();
    public ListContext delegate;
    /** Listener role: each message (code, data) received, in order. */
    public final List<Pair<Integer, Bundle>> messages = new ArrayList<>();

    public void dispatch(int code, Bundle data) {
        messages.add(Pair.create(code, data));
    }
}
