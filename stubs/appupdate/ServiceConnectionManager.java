// Stand-in for the Play Core service connection, with a handler on its own thread.
package appupdate;

import android.os.Handler;
import android.os.HandlerThread;

public final class ServiceConnectionManager {
    private Handler handler;

    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("PlayCore");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
