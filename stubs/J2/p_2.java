// Stand-in for the Play Core service connection: a() is the handler of its own thread.
package J2;

import android.os.Handler;
import android.os.HandlerThread;

public final class p_2 {
    private Handler handler;

    public synchronized Handler a() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("PlayCore");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
