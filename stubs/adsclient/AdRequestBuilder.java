// Stand-in for the Google Mobile Ads AdRequest builder: it holds the test device ids.
package adsclient;

import java.util.ArrayList;
import java.util.Collection;

public final class AdRequestBuilder {
    public final Collection<String> testDeviceIds = new ArrayList<>();
}
