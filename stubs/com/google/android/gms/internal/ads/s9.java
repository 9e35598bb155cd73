// Stand-in for the Google Mobile Ads remote mediation-adapter listener (an AIDL interface).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import ads.AdLoadError;

public interface s9 {
    /** Loaded. */
    void o() throws RemoteException;

    /** Closed. */
    void c() throws RemoteException;

    /** Impression. */
    void q() throws RemoteException;

    /** Opened. */
    void p() throws RemoteException;

    /** Clicked. */
    void b() throws RemoteException;

    /** Failed to load. */
    void f(AdLoadError error) throws RemoteException;
}
