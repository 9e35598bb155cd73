// Stand-in for AndroidX OnReceiveContentListener.
package viewcompat;

import android.view.View;

public interface ContentReceiveListener {
    /** Returns what was not consumed, or null. */
    ContentPayload onReceive(View view, ContentPayload payload);
}
