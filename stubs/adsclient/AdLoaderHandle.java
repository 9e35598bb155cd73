// Stand-in for the Google Mobile Ads ad-loader builder interface.
package adsclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.P7;

public interface AdLoaderHandle {
    void addNativeAdListener(P7 listener) throws RemoteException;

    AdLoaderConfig build() throws RemoteException;
}
