/*
 * Base for Binder client proxies, holding the remote IBinder and the interface descriptor. Callers
 * get a request from newRequestParcel or obtainRequestParcel, which writes the descriptor as its
 * interface token, write the arguments, then pass it to one transact method. Every transact method
 * recycles the request parcel in a finally block. The methods that return a reply parcel hand it
 * to the caller, who must read and recycle it.
 */
package binder.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderProxy implements IInterface {
    public final IBinder mRemote;
    public final int kind;
    public final String mDesc;

    @Override
    public final IBinder asBinder() {
        switch (kind) {
            case 1:
                return mRemote;
            case 2:
                return mRemote;
            case 0:
                return mRemote;
            default:
                return mRemote;
        }
    }

    /**
     * A synchronous call whose reply is discarded; readException rethrows any exception the remote
     * side wrote into the reply. Both parcels are recycled even when transact or readException
     * throws.
     */
    public void transactAndRecycle(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            mRemote.transact(i, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }

    /**
     * Both branches do the same: obtain a parcel and write mDesc as the interface token that the
     * receiving stub checks before reading arguments.
     */
    public Parcel newRequestParcel() {
        switch (kind){
            case 1: {
                Parcel obtain1 = Parcel.obtain();
                obtain1.writeInterfaceToken(mDesc);
                return obtain1;
            }
            default:
                Parcel obtain2 = Parcel.obtain();
                obtain2.writeInterfaceToken(mDesc);
                return obtain2;
        }
    }

    public BinderProxy(IBinder iBinder, String str, int i) {
        this.kind = i;
        mRemote = iBinder;
        mDesc = str;
    }

    public Parcel obtainRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(mDesc);
        return obtain;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write "throw rethrow(th)", which satisfies
        // flow analysis.
        throw (T) th;
    }

    /**
     * Returns the reply for the caller to read and recycle. A RuntimeException recycles the reply
     * before propagating; any other Throwable, such as a RemoteException from transact, leaves
     * unchecked through rethrow.
     */
    public Parcel transactAndRead(Parcel parcel, int i) {
        try {
            Parcel obtain;
            Parcel obtain2 = Parcel.obtain();
            try {
                try {
                    mRemote.transact(i, parcel, obtain2, 0);
                    obtain2.readException();
                    obtain = obtain2;
                } catch (RuntimeException e) {
                    obtain2.recycle();
                    throw e;
                }
            } finally {
                parcel.recycle();
            }
            return obtain;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Follows the same steps as transactAndRead, with the same reply ownership and exception
     * handling.
     */
    public Parcel transactWrapped(Parcel parcel, int i) {
        try {
            Parcel obtain;
            Parcel obtain2 = Parcel.obtain();
            try {
                try {
                    mRemote.transact(i, parcel, obtain2, 0);
                    obtain2.readException();
                    obtain = obtain2;
                } catch (RuntimeException e) {
                    obtain2.recycle();
                    throw e;
                }
            } finally {
                parcel.recycle();
            }
            return obtain;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Like transactAndRecycle but with no throws clause: a RemoteException passes out unchecked
     * through rethrow.
     */
    public void transactNoThrow(Parcel parcel, int i) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                mRemote.transact(i, parcel, obtain, 0);
                obtain.readException();
            } finally {
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public void transactOneway(Parcel parcel, int i) throws RemoteException {
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY: transact returns without waiting, so there is no
            // reply parcel and no remote exception to read.
            mRemote.transact(i, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Declares RemoteException instead of hiding it. The request is always recycled, while the
     * reply is recycled only when a RuntimeException is thrown.
     */
    public Parcel transactChecked(Parcel parcel, int i) throws RemoteException {
        Parcel obtain;
        Parcel obtain2 = Parcel.obtain();
        try {
            mRemote.transact(i, parcel, obtain2, 0);
            obtain2.readException();
            obtain = obtain2;
        } catch (RuntimeException e) {
            obtain2.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        return obtain;
    }
}
