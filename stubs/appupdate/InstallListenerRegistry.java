// Stand-in for the Play Core install-state listener registry: while it has listeners it receives the install-status
// broadcast and hands each status to every listener.
package appupdate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class InstallListenerRegistry {
    public static final String ACTION_INSTALL_STATUS = "appupdate.action.INSTALL_STATUS";
    public static final String EXTRA_STATUS = "install.status";

    public final PlayCoreLogger logger = new PlayCoreLogger("AppUpdateListenerRegistry : ");
    public final Set<InstallStateListener> listeners = new HashSet<>();
    private final Context context;
    private BroadcastReceiver receiver;

    public InstallListenerRegistry(Context context) {
        this.context = context;
    }

    /** Registers the receiver when there are listeners and none is registered; unregisters it when there are none. */
    public synchronized void updateRegistration() {
        if (!listeners.isEmpty() && receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int status = intent.getIntExtra(EXTRA_STATUS, 0);
                    ArrayList<InstallStateListener> current;
                    synchronized (InstallListenerRegistry.this) {
                        current = new ArrayList<>(listeners);
                    }
                    for (InstallStateListener listener : current) {
                        listener.onInstallStatus(status);
                    }
                }
            };
            context.registerReceiver(receiver, new IntentFilter(ACTION_INSTALL_STATUS), Context.RECEIVER_EXPORTED);
        } else if (listeners.isEmpty() && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
