/*
 * Concrete WebViewFragmentBase that acts as its own WebViewConfigurator and shows the WebView as
 * its whole view. newInstance stores the URL in the arguments, the base class reads it in
 * onCreate, and onViewReady loads it through UrlLoader once the view exists. The configurator
 * methods supply the download listener, page client, chrome client, back-key handler and decorator
 * wrapper.
 */
package app.webview.fragment.client;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.text.codec.XorDecoder;
import app.webview.fragment.UrlLoader;
import app.webview.fragment.WebViewConfigurator;
import app.webview.fragment.WebViewFragmentBase;

public class WebFragment extends WebViewFragmentBase implements WebViewConfigurator {

    public static WebFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        // This key must match the one the base class reads in onCreate, or the URL comes back null
        // and getUrl throws.
        bundle.putString(XorDecoder.decodeXor(new byte[]{}, 101), url);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, View root) {
        String url = getUrl();
        // getUrl throws instead of returning null, so this check never fails.
        if (url != null) {
            UrlLoader.getLoader().loadUrlInFragment(this, url);
        }
    }

    @Override
    public Object createContentView() {
        // The WebView was built in onCreate, and onCreateView has just set webViewReady, so this
        // returns it as the root view.
        return getWebView();
    }

    @Override
    public void onReleaseView() {
    }

    @Override
    public DownloadListener createDownloadListener() {
        return new FileDownloadListener(getActivity());
    }

    @Override
    public WebViewClient createWebViewClient() {
        PageWebViewClient client = new PageWebViewClient(this);
        client.setPageListener(null);
        return client;
    }

    @Override
    public WebChromeClient createChromeClient() {
        return new JsAlertChromeClient();
    }

    @Override
    public View.OnKeyListener createKeyListener() {
        return new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of a back press is consumed, and only while history
                // exists. Otherwise the event passes on to the activity.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (getWebView().canGoBack()) {
                        getWebView().goBack();
                        return true;
                    }
                }
                return false;
            }
        };
    }

    @Override
    public WebViewConfigurator getWebViewConfigurator() {
        return this;
    }

    @Override
    public WebView wrapWebView(WebView webView) {
        return new WebViewDecorator().decorate(webView);
    }
}
