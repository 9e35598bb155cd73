// Stand-in for the Google Mobile Ads AdRequest; with no ad service nothing reads its values.
package adsclient;

public final class AdRequest {
    public AdRequest(AdRequestBuilder builder) {
    }
}
