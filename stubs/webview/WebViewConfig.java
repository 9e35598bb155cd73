// Stand-in for the Google Mobile Ads web-view size/config object; only handed on.
package webview;

public class WebViewConfig {
}
