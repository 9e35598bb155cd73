// Stand-in for the Google Mobile Ads AdLoader: its context and the loader it hands requests to.
package adloader;

import android.content.Context;

import adsclient.AdLoaderConfig;

public final class AdLoader {
    public final Context context;
    public final AdLoaderConfig delegate;

    public AdLoader(Context context, AdLoaderConfig delegate) {
        this.context = context;
        this.delegate = delegate;
    }
}
