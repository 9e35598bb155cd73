// Stand-in for the measurement SDK's install-referrer client: its runtime, and the referrer it was given.
package app.service;

import android.content.Context;
import android.os.Bundle;

public class ReferrerConnector {
    public final ServiceRuntime runtime;
    /** The context that bound the referrer service. */
    public final Context context;
    public Bundle referrer;

    public ReferrerConnector(ServiceRuntime runtime, Context context) {
        this.runtime = runtime;
        this.context = context;
    }
}
