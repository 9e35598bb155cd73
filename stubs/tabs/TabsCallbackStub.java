// Stand-in for the custom-tabs callback Stub: a local binder that is its own interface.
package tabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class TabsCallbackStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
