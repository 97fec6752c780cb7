/*
 * Loads URLs into a WebView through one shared instance kept in a nested holder class.
 * loadResolvedUrl passes network and asset URLs through unchanged and puts a decoded prefix in
 * front of every other URL before loading.
 */
package app.webview.fragment;

import android.webkit.URLUtil;
import android.webkit.WebView;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class UrlLoader {
    public UrlLoader() {
    }

    public static UrlLoader getLoader() {
        return LoaderHolder.getInstance();
    }

    public final void loadPrefixedUrl(WebView webView, String url) {
        loadUrl(webView, StringDecoder.decode(new byte[]{}, 24) + url);
    }

    public final void loadUrl(WebView webView, String url) {
        if (webView == null)
            throw new NullPointerException(XorDecoder.decodeXor(new byte[]{}, 188));
        webView.loadUrl(url);
    }

    /**
     * A bare relative path fails both URLUtil checks and so gets the prefix, while an https URL is
     * loaded as is.
     */
    public final void loadResolvedUrl(WebView webView, String url) {
        if (!URLUtil.isNetworkUrl(url) && !URLUtil.isAssetUrl(url))
            loadPrefixedUrl(webView, url);
        else
            loadUrl(webView, url);
    }

    /**
     * getWebView returns null while the fragment's view is not ready, and loadUrl then throws
     * NullPointerException.
     */
    public final void loadUrlInFragment(WebViewFragmentBase fragment, String url) {
        WebView webView = fragment.getWebView();
        loadResolvedUrl(webView, url);
    }

    public static class LoaderHolder {
        public static final UrlLoader INSTANCE = new UrlLoader();

        public static UrlLoader getInstance() {
            return (LoaderHolder.INSTANCE);
        }
    }

}
