/*
 * Exposes two methods to page JavaScript through the interface that WebViewFragmentBase registers:
 * one prints page HTML to standard output, the other writes to the debug log. The constructor
 * ignores its fragment.
 */
package app.webview.fragment;

import android.webkit.JavascriptInterface;

import app.text.codec.XorDecoder;

public class JsBridge {

    public JsBridge(WebViewFragmentBase fragment) {
    }

    /*
     * 供网页中的JavaScript调用，需要加@JavascriptInterface注解
     */
    @JavascriptInterface
    public void showSource(String html) {
        System.out.println(XorDecoder.decodeXor(new byte[]{}, 88) + html);
    }

    @JavascriptInterface
    public void log(String msg) {
        android.util.Log.d(XorDecoder.decodeXor(new byte[]{}, 137),
                msg);
    }
}
