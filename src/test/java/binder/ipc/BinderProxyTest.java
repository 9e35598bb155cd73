/*
 * Runs InstallReferrerServiceProxy against a local Binder that saves the flags and reply parcel of
 * its last call and echoes the transaction code back into the reply. Each transact variant is
 * checked for writing the descriptor token, returning the echoed code or recycling the reply,
 * sending one-way, and rethrowing an exception written into the reply. A second test pins
 * BuildFlags.mutableFlag to the platform's mutable flag.
 */
package binder.ipc;

import static org.junit.Assert.*;

import android.app.PendingIntent;
import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.InstallReferrerServiceProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderProxyTest {
    private int flags;
    private Parcel reply;
    private final Binder remote = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel r, int f) {
            // Throws unless the request starts with the descriptor given to the proxy, so every
            // transaction here also checks that the token was written.
            data.enforceInterface("test.IService");
            flags = f;
            reply = r;
            if (code == 9) {
                r.writeException(new IllegalStateException());
            } else if (r != null) {
                r.writeNoException();
                r.writeInt(code);
            }
            return true;
        }
    };
    private final InstallReferrerServiceProxy proxy = new InstallReferrerServiceProxy(remote, "test.IService", 3);

    private static void check(int code, Parcel request, Parcel out) {
        // A request that reads as empty shows the proxy recycled it after the call.
        assertEquals(0, request.dataSize());
        assertEquals(code, out.readInt());
        out.recycle();
    }

    @Test
    public void transactsCarryTokenAndRecycle() throws Exception {
        assertSame(remote, proxy.asBinder());
        Parcel p = proxy.newRequestParcel();
        check(2, p, proxy.transactAndRead(p, 2));
        p = proxy.obtainRequestParcel();
        check(3, p, proxy.transactWrapped(p, 3));
        p = proxy.obtainRequestParcel();
        check(4, p, proxy.transactChecked(p, 4));
        proxy.transactAndRecycle(proxy.obtainRequestParcel(), 5);
        // A reply of zero size shows the proxy recycled it instead of handing it back.
        assertEquals(0, reply.dataSize());
        proxy.transactNoThrow(proxy.obtainRequestParcel(), 6);
        assertEquals(0, reply.dataSize());
        proxy.transactOneway(proxy.obtainRequestParcel(), 7);
        assertEquals(Binder.FLAG_ONEWAY, flags);
        assertNull(reply);
        assertThrows(IllegalStateException.class, () -> proxy.transactAndRead(proxy.obtainRequestParcel(), 9));
        assertEquals(0, reply.dataSize());
    }

    @Test
    public void mutableFlagIsFlagMutable() {
        assertEquals(PendingIntent.FLAG_MUTABLE, BuildFlags.mutableFlag);
    }
}
