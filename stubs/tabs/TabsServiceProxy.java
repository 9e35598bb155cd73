// Stand-in for the custom-tabs service proxy over the browser's binder.
package tabs;

import android.os.IBinder;

public class TabsServiceProxy implements TabsService {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
