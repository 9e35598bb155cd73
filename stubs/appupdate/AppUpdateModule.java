// Stand-in for the Play Core app-update DI module: it holds the context.
package appupdate;

import android.content.Context;

public final class AppUpdateModule {
    public final Context context;

    /** The byte is an unused marker. */
    public AppUpdateModule(Context context, byte unused) {
        this.context = context;
    }
}
