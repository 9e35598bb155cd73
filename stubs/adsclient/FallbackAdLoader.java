// Stand-in for the Google Mobile Ads fallback loader used when building a loader fails: it loads nothing.
package adsclient;

public final class FallbackAdLoader implements AdLoaderConfig {
    public FallbackAdLoader(FallbackParams params) {
    }

    @Override
    public void loadAd(AdRequest request) {
    }
}
