// Stand-in for the Google Mobile Ads ad-loader interface.
package adsclient;

import android.os.RemoteException;

public interface AdLoaderConfig {
    void loadAd(AdRequest request) throws RemoteException;
}
