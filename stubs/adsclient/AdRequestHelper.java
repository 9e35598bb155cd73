// Stand-in for the Google Mobile Ads request-to-parcel converter: with no ad service the request itself is handed on.
package adsclient;

import android.content.Context;

public final class AdRequestHelper {
    public static AdRequest createParcel(Context context, AdRequest request) {
        return request;
    }
}
