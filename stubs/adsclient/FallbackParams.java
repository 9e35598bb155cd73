// Stand-in for the parameters of the Google Mobile Ads no-op fallback loader; they hold nothing.
package adsclient;

public final class FallbackParams {
}
