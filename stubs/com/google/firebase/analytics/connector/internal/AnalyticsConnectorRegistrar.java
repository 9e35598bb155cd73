// Stand-in for the Firebase analytics-connector registrar: its factory gives the one connector per process.
package com.google.firebase.analytics.connector.internal;

import container.ServiceContainer;

public class AnalyticsConnectorRegistrar {
    /** The connector; nothing in the app calls into it. */
    public static final Object connector = new Object();

    public static Object _lambda$getComponents$0(ServiceContainer container) {
        return connector;
    }
}
