// Stand-in for the Google Mobile Ads internal flag store: each flag has its default value.
package adsclient;

import com.google.android.gms.internal.ads.e6;

public final class AdsConfig {
    public static final AdsConfig INSTANCE = new AdsConfig();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Boolean get(e6 flag) {
            return (Boolean) flag.defaultValue;
        }
    }
}
