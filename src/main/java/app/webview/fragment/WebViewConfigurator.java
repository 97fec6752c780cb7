/*
 * Factory contract that WebViewFragmentBase calls once, while it builds its WebView, to wrap the
 * view and supply its clients and listeners.
 */
package app.webview.fragment;

import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public interface WebViewConfigurator {
    WebView wrapWebView(WebView webView);
    DownloadListener createDownloadListener();
    WebViewClient createWebViewClient();
    WebChromeClient createChromeClient();
    View.OnKeyListener createKeyListener();
}
