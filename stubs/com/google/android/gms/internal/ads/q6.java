// Stand-in for the ads SDK's custom-tabs helper: its session, client, bound connection and pending launch.
package com.google.android.gms.internal.ads;

import app.service.ServiceConnectionHandler;
import holder.Triple;

public class q6 {
    /** The session: (callback, ComponentName, session id PendingIntent). */
    public Triple a;
    /** The connected client (kind 21: service, ComponentName). */
    public Zi b;
    public ServiceConnectionHandler c;
    /** The pending launch: (q6, Context, Uri). */
    public Triple d;
}
