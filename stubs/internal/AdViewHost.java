// Stand-in for the Google Mobile Ads object that hosts an ad web view; only handed on.
package internal;

public class AdViewHost {
}
