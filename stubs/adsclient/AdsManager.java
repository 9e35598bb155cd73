// Stand-in for the Google Mobile Ads client-API broker handed to AdLoaderBuilder; it holds nothing.
package adsclient;

public final class AdsManager {
}
