/*
 * Abstract fragment that owns one WebView across the fragment lifecycle. onCreate reads the URL
 * from the arguments and builds the WebView from the subclass's WebViewConfigurator. onCreateView
 * then builds the root view from createContentView and calls onViewReady. The webViewReady flag
 * gates getWebView: it is set at creation and in onCreateView and cleared in onDestroyView. The
 * WebView itself is destroyed only in onDestroy, so it outlives view recreation.
 */
package app.webview.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import android.app.Fragment;

import app.text.codec.StringDecoder;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class WebViewFragmentBase extends Fragment {
    public static final String TAG = null;
    public WebView webView = null;

    /**
     * 新建的WebView通过弱引用登记到该队列
     */
    public final ReferenceQueue<WebView> webViewQueue = new ReferenceQueue<>();
    /**
     * 标识一个WebView是否可以使用
     * 创建WebView后及onCreateView时（WebView未销毁）置为true，onDestroyView时置为false
     */
    public boolean webViewReady = false;
    public String url = null;

    //<editor-fold desc="webViewLifeCycle">
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments must be non-null here, or this line throws NullPointerException.
        url = bundle.getString(StringDecoder.decode(new byte[]{}, 67));
        initWebView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = null;
        // Restores readiness when the view is recreated, since onDestroyView cleared the flag
        // while the WebView survived.
        webViewReady = webView != null;
        Object content = createContentView();
        // An Integer is taken as a layout resource id. Any other type, null included, leaves root
        // null, so onViewReady is skipped and no view is returned.
        if (content instanceof Integer) {
            int res = (int) content;
            root = inflater.inflate(res, container, false);
        } else if (content instanceof View) {
            root = (View) content;
        }
        if (root != null) {
            onViewReady(savedInstanceState, root);
        }
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.removeAllViews();
            // The field is nulled so that later getWebView calls throw instead of handing out a
            // destroyed view.
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onReleaseView();
        // The flag is cleared only after onReleaseView, so a subclass can still reach the WebView
        // while releasing.
        webViewReady = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }
    //</editor-fold>

    /**
     * onCreateView中得到view后调用该方法
     *
     * @param savedInstanceState gotten from onCreateView
     * @param root               root view of current fragment
     */
    public abstract void onViewReady(Bundle savedInstanceState, View root);

    /**
     * 创建fragment的view
     *
     * @return 布局资源id（Integer）或View，其他类型视为没有view
     */
    public abstract Object createContentView();

    /**
     * onDestroyView时调用该方法
     */
    public abstract void onReleaseView();

    public abstract WebViewConfigurator getWebViewConfigurator();

    public String getUrl() {
        if (url == null)
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, 113));
        return url;
    }

    @SuppressLint("JavascriptInterface")
    public final void initWebView() {
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        } else {
            // initWebView runs inside onCreate, so a subclass must already return a non-null
            // configurator at that point.
            WebViewConfigurator configurator = getWebViewConfigurator();
            if (configurator == null)
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, 19));
            // 通过弱引用创建WebView并登记到webViewQueue
            webView = new WebView(getContext());
            // The weak reference registers the view with webViewQueue, and the strong field keeps
            // it reachable, so get returns the same object.
            WeakReference<WebView> reference = new WeakReference<>(webView, webViewQueue);
            webView = reference.get();
            // The wrapper returned here replaces the field, and each client and listener below is
            // set on that wrapper.
            webView = configurator.wrapWebView(webView);
            webView.setWebViewClient(configurator.createWebViewClient());
            webView.setWebChromeClient(configurator.createChromeClient());
            webView.setOnKeyListener(configurator.createKeyListener());
            webView.setDownloadListener(configurator.createDownloadListener());
            webView.addJavascriptInterface(new JsBridge(this), StringDecoder.decode(new byte[]{}, 16));
            webViewReady = true;
        }
    }

    /**
     * Throws when no WebView exists, as after onDestroy. Returns null between onDestroyView and
     * the next onCreateView.
     */
    public WebView getWebView() {
        if (webView == null)
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, 147));
        if (!webViewReady) return null;
        return webView;
    }
}
