/*
 * Handles service binding in two modes, chosen by constructor. Kind 0 connects to the Install
 * Referrer service for a ReferrerConnector and posts a query task on the runtime scheduler. Kind 1
 * connects to a Custom Tabs service for a q6 helper that is held weakly. On a Custom Tabs
 * connection it calls the service once and creates a session if none exists. It then builds and
 * starts a VIEW intent for the helper's pending launch and unbinds. On disconnect, kind 0 only
 * logs, while kind 1 clears the helper's connection and session.
 */
package app.service;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Zi;
import com.google.android.gms.internal.ads.pC;
import com.google.android.gms.internal.ads.q6;
import com.google.android.gms.internal.measurement.IGetInstallReferrerService;
import com.google.android.gms.internal.measurement.InstallReferrerServiceProxy;

import bundle.BundleUtil;
import holder.Triple;
import launch.ActivityLauncher;
import referrer.ReferrerQueryTask;
import session.SessionCallback;
import tabs.TabsCallbackStub;
import tabs.TabsService;
import tabs.TabsServiceProxy;

import java.lang.ref.WeakReference;

public final class ServiceConnectionHandler implements ServiceConnection {
    /**
     * 0 selects the Install Referrer branch and 1 the Custom Tabs branch in both callbacks; no
     * other value is assigned.
     */
    public final int kind;
    /**
     * A ReferrerConnector in mode 0, or a WeakReference to the q6 helper in mode 1, so an
     * outstanding binding does not keep the helper reachable.
     */
    public final Object owner;
    /**
     * Mode 0 stores a String here; the mode 1 constructor never assigns it, so onServiceConnected
     * in mode 1 throws unless something sets it first.
     */
    public Object context;

    public ServiceConnectionHandler(ReferrerConnector referrer, String context) {
        this.kind = 0;
        this.owner = referrer;
        this.context = context;
    }

    public ServiceConnectionHandler(q6 helper) {
        this.kind = 1;
        this.owner = new WeakReference<>(helper);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        Object target = this.owner;
        switch (this.kind) {
            case 0: {
                ReferrerConnector connector = (ReferrerConnector) target;
                // A null binder is logged as an error and nothing further is attempted.
                if (service == null) {
                    Logger logger = connector.runtime.logger;
                    ServiceRuntime.ensureInitialized(logger);
                    logger.errorLog.log("Install Referrer connection returned with null binder");
                } else {
                    try {
                        // An in-process implementation is used directly; a binder from another
                        // process has no local interface and is wrapped in a proxy instead.
                        IInterface local = service.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                        IGetInstallReferrerService referrerService;
                        if (local instanceof IGetInstallReferrerService) {
                            referrerService = (IGetInstallReferrerService) local;
                        } else {
                            referrerService = new InstallReferrerServiceProxy(service, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService", 3);
                        }

                        if (referrerService == null) {
                            Logger logger = connector.runtime.logger;
                            ServiceRuntime.ensureInitialized(logger);
                            logger.errorLog.log("Install Referrer Service implementation was not found");
                        } else {
                            Logger logger = connector.runtime.logger;
                            ServiceRuntime.ensureInitialized(logger);
                            logger.verboseLog.log("Install Referrer Service connected");
                            // The referrer query itself is posted to the runtime scheduler rather
                            // than run inside this connection callback.
                            Scheduler scheduler = connector.runtime.scheduler;
                            ServiceRuntime.ensureInitialized(scheduler);
                            scheduler.post(new ReferrerQueryTask(this, referrerService, this));
                        }
                    } catch (RuntimeException e) {
                        Logger logger = connector.runtime.logger;
                        ServiceRuntime.ensureInitialized(logger);
                        logger.errorLog.logArg(e, "Exception occurred while calling Install Referrer API");
                    }
                }
                break;
            }
            default: {
                if (this.context == null) {
                    throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
                }

                TabsService tabsService;
                if (service == null) {
                    tabsService = null;
                } else {
                    // Same in-process-or-proxy choice as the referrer branch, with the proxy given
                    // the raw binder as its remote.
                    IInterface local = service.queryLocalInterface("android.support.customtabs.ICustomTabsService");
                    if (local != null && local instanceof TabsService) {
                        tabsService = (TabsService) local;
                    } else {
                        TabsServiceProxy proxy = new TabsServiceProxy();
                        tabsService = proxy;
                        proxy.remote = service;
                    }
                }

                // The connection record keeps the service in field o and the component name in
                // field p; the session step below reads both back.
                Zi connection = new Zi(tabsService, 21, name);
                // If the helper has been collected, the new connection is discarded and no launch
                // happens.
                q6 helper = (q6) ((WeakReference) target).get();
                if (helper != null) {
                    helper.b = connection;

                    // Sends transaction 2 on the Custom Tabs interface with a long argument of 0
                    // and discards the int reply. A RemoteException is swallowed, so the launch
                    // below still proceeds.
                    try {
                        IBinder remote = tabsService.asBinder();
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                            data.writeLong(0L);
                            remote.transact(2, data, reply, 0);
                            reply.readException();
                            reply.readInt();
                        } finally {
                            reply.recycle();
                            data.recycle();
                        }
                    } catch (RemoteException e) {
                    }

                    // helper.d is the pending launch: first is the helper owning session state,
                    // second the launching Context, and third the Uri to open. Without it, only
                    // the connection is stored.
                    Triple launchRequest = helper.d;
                    if (launchRequest != null) {
                        q6 tabsHelper = (q6) launchRequest.first;
                        Zi activeConnection = tabsHelper.b;
                        // With no active connection, no session can be valid, so any earlier
                        // session is cleared.
                        if (activeConnection == null) {
                            tabsHelper.a = null;
                        } else if (tabsHelper.a == null) {
                            // A session is created only when none exists yet. The callback binder
                            // is sent with transaction 3, and a nonzero int reply means the
                            // service accepted it.
                            SessionCallback callback = new SessionCallback();
                            callback.attachInterface(callback, "android.support.customtabs.ICustomTabsCallback");
                            TabsService connectedService = (TabsService) activeConnection.o;
                            Triple newSession;
                            createSession: {
                                try {
                                    IBinder remote = connectedService.asBinder();
                                    Parcel data = Parcel.obtain();
                                    Parcel reply = Parcel.obtain();
                                    int accepted;
                                    try {
                                        data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                                        data.writeStrongBinder(callback);
                                        remote.transact(3, data, reply, 0);
                                        reply.readException();
                                        accepted = reply.readInt() != 0 ? 1 : 0;
                                    } finally {
                                        reply.recycle();
                                        data.recycle();
                                    }
                                    // A rejected request or a RemoteException leaves the session
                                    // null, and the intent is then built without a session binder
                                    // from the service.
                                    if (accepted == 0) {
                                        newSession = null;
                                        break createSession;
                                    }
                                } catch (RemoteException e) {
                                    newSession = null;
                                    break createSession;
                                }
                                // The session pairs the callback stub with the component name
                                // taken from the connection record.
                                ComponentName component = (ComponentName) activeConnection.p;
                                newSession = new Triple(callback, component);
                            }
                            tabsHelper.a = newSession;
                        }

                        Triple session = tabsHelper.a;
                        // When a session exists, the intent is pointed at the service's package
                        // and carries the session binder, plus the session PendingIntent if one is
                        // set.
                        Intent intent = new Intent("android.intent.action.VIEW");
                        if (session != null) {
                            intent.setPackage(((ComponentName) session.second).getPackageName());
                            IBinder binder = ((TabsCallbackStub) session.first).asBinder();
                            Bundle extras = new Bundle();
                            BundleUtil.putBinder(extras, "android.support.customtabs.extra.SESSION", binder);
                            PendingIntent sessionId = (PendingIntent) session.third;
                            if (sessionId != null) {
                                extras.putParcelable("android.support.customtabs.extra.SESSION_ID", sessionId);
                            }
                            intent.putExtras(extras);
                        }
                        // Without a session, a null binder is still put under the session key.
                        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                            Bundle extras = new Bundle();
                            BundleUtil.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
                            intent.putExtras(extras);
                        }
                        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        intent.putExtras(new Bundle());
                        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                        Context launchContext = (Context) launchRequest.second;
                        // This replaces any package set from the session, so the target package
                        // comes from pC.a on the launch context.
                        intent.setPackage(pC.a(launchContext));
                        intent.setData((Uri) launchRequest.third);
                        ActivityLauncher.start(launchContext, intent, null);
                        // The launch context must be an Activity, or this cast throws
                        // ClassCastException after the intent has already been started.
                        Context activity = (Activity) launchContext;
                        // After launching, the helper's bound connection is unbound and its
                        // connection, session and binding fields are cleared, so no stale state
                        // survives into the next launch.
                        ServiceConnectionHandler boundConnection = tabsHelper.c;
                        if (boundConnection != null) {
                            activity.unbindService(boundConnection);
                            tabsHelper.b = null;
                            tabsHelper.a = null;
                            tabsHelper.c = null;
                        }
                    }
                }
            }
        }

    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Object target = this.owner;
        switch (this.kind) {
            case 0: {
                ReferrerConnector connector = (ReferrerConnector) target;
                Logger logger = connector.runtime.logger;
                ServiceRuntime.ensureInitialized(logger);
                logger.verboseLog.log("Install Referrer Service disconnected");
                break;
            }
            default: {
                // On disconnect the helper, if still reachable, drops its connection and session
                // but keeps field c.
                q6 helper = (q6) ((WeakReference) target).get();
                if (helper != null) {
                    helper.b = null;
                    helper.a = null;
                }
            }
        }

    }
}
