/*
 * WebView client that forwards page start and finish events to an optional PageListener and
 * decides where links open. URLs beginning with a decoded prefix load inside the WebView. Every
 * other URL goes to another app through an Intent built from a decoded action.
 */
package app.webview.fragment.client;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ads.log.TaskScheduler;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import app.webview.fragment.WebViewFragmentBase;

public class PageWebViewClient extends WebViewClient {
    public final WebViewFragmentBase fragment;
    public PageListener pageListener = null;

    public PageWebViewClient(WebViewFragmentBase fragment) {
        this.fragment = fragment;
        // The returned handler is not stored.
        TaskScheduler.getMainHandler();
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The listener may be null, as WebFragment sets it, so both callbacks check before
        // calling.
        if (pageListener != null) {
            pageListener.onPageFinished();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (pageListener != null) {
            pageListener.onPageStarted();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{}, 41))) {
            return false;
        }
        // 其他链接通过Intent交给其他应用打开
        try {
            Uri parsedUri = Uri.parse(url);
            Intent intent = new Intent(XorDecoder.decodeXor(new byte[]{}, 157),
                    parsedUri);
            // getActivity is null once the fragment is detached. That exception, like one from an
            // Intent no app can handle, is caught below.
            fragment.getActivity().startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Returning true even on failure stops the WebView from loading the URL itself.
            return true;
        }
    }

    public interface PageListener {
        void onPageStarted();

        void onPageFinished();
    }
}
