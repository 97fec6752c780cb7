/*
 * Shows a WebView that loads a URL passed in the launching Intent, with a loading overlay while
 * pages load and an error panel with a retry button when the main page fails. PageClient and
 * ChromeClient drive those overlays through the shared loadStatus flag. They also hand non-web
 * links to other apps, pass file-chooser results back through filePathCallback, and set the screen
 * title. JsBridge lets page scripts close the screen or record RESULT_REWARD or RESULT_JUMP with
 * an id for the caller. DownloadHandler asks for confirmation before passing a download URL to
 * DownloadManager.
 */
package com.selnobex;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.sdk.main.R;
import app.intent.ExtraPayload;
import app.download.task.DownloadManager;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.math.BigDecimal;

/**
 * WebPage Activity with WebView integration
 */
public class WebPageActivity extends Activity {

    /**
     * Stored in ExtraPayload.target by enqueueDownload to mark the request.
     */
    private static final int REQUEST_DOWNLOAD_SUCCESS = 1;

    /**
     * Result codes for the starting activity: giveReward and onFreegetButtonClick set
     * RESULT_REWARD, and jumpTo sets RESULT_JUMP.
     */
    public static final int RESULT_REWARD = 2;
    public static final int RESULT_JUMP = 3;

    /**
     * Written by onProgressChanged with the WebChromeClient progress value (0 to 100); nothing in
     * this class reads it.
     */
    public int progress;
    public WebView webView;
    /**
     * Null-checked at every use, because findViewById returns null when the layout lacks the id.
     */
    public View loadingView = null;
    /**
     * Callback handed over by onShowFileChooser; it stays here until onActivityResult answers it
     * and then clears it.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Holds 0 while loading normally and 1 after a main-page error. Loading the fallback page
     * fires onPageStarted, which hides the error panel, so onPageFinished checks this flag to show
     * the panel again. Retry resets it to 0.
     */
    public int loadStatus = 0;

    public RelativeLayout errorLayout;
    public TextView retryView;

    /**
     * The lint warning is suppressed because JavaScript is switched on for the page and JsBridge.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String packageName = getPackageName();

        setContentView(R.layout.activity_web_page);

        loadingView = findViewById(R.id.loadingLayout);
        errorLayout = findViewById(R.id.errorLayout);
        retryView = findViewById(R.id.errorButton);
        // The error panel starts hidden; only the onReceivedError handlers show it.
        errorLayout.setVisibility(View.GONE);

        //訊息
        TextView announcetxt = findViewById(R.id.announcetxt);

        // The announcement text is replaced only when the device language differs from one fixed
        // language code.
        if(announcetxt != null) {
            if (!getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(XorDecoder.decodeXor(new byte[]{}, 11))) {
                announcetxt.setText(XorDecoder.decodeXor(new byte[]{}, 97));
            }
        }


        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        // JavaScript must run for the page to reach JsBridge; DOM storage lets pages use
        // localStorage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        // File access stays on, but file: pages cannot read other file URLs or content from other
        // origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);

        int apiLevel = Build.VERSION.SDK_INT;
        // setMixedContentMode exists from API 21; NEVER_ALLOW blocks HTTP resources inside HTTPS
        // pages.
        if(apiLevel>=Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // setSafeBrowsingEnabled exists from API 26, so older devices skip it.
        if(apiLevel >= Build.VERSION_CODES.O){
            // Do something for oreo and above versions
            webSettings.setSafeBrowsingEnabled(true);
        }

        Intent intent = getIntent();
        // giveRewardUrl is never loaded; being non-null only decides whether the close button is
        // removed further down.
        String url = intent.getStringExtra(XorDecoder.decodeXor(new byte[]{}, 7));
        String giveRewardUrl = intent.getStringExtra(XorDecoder.decodeXor(new byte[]{}, 171));
        String title = intent.getStringExtra(XorDecoder.decodeXor(new byte[]{}, 151));

        // Pinch zoom is enabled only when the title matches one of two fixed strings; every other
        // title, including an empty one, disables it.
        if(!TextUtils.isEmpty(title) && (title.equals(StringDecoder.decode(new byte[]{}, 149)) || title.equals(XorDecoder.decodeXor(new byte[]{}, 217)))) {
            webSettings.setBuiltInZoomControls(true);
        } else {
            webSettings.setBuiltInZoomControls(false);
        }

        int orientation = getResources().getConfiguration().orientation;

        // Landscape does nothing here; text scaling applies only in portrait with one specific
        // title.
        if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
        } else if(orientation == Configuration.ORIENTATION_PORTRAIT) {
            if(!TextUtils.isEmpty(title) && title.equals(StringDecoder.decode(new byte[]{}, 41))) {
                //用正確的字型大小顯示頁面內容
                DisplayMetrics dm = getResources().getDisplayMetrics();
                // Text zoom scales with screen width against an 860-pixel reference. Example: 1080
                // px gives 1080/860 = 1.2558, rounded half-up to 1.26, times 250 = 315, so
                // setTextZoom(315).
                int originalScreenWidth = 860;
                int realScreenWidth = dm.widthPixels;
                // 依螢幕寬度相對於 860 像素換算字型大小
                float fSize = (realScreenWidth / (float)originalScreenWidth);
                BigDecimal bd = new BigDecimal(fSize);
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                double zoom = bd.doubleValue() * 250;
                webSettings.setTextZoom((int)zoom); //顯示字型放大比例
            }
        }

        // With no URL, a toast in one of two languages appears and finish() is called. The rest of
        // onCreate still runs, so the listeners are still attached to the closing activity.
        if(url != null) {
            webView.loadUrl(url);
        } else {
            String msg;
            if( getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 42))) {
                msg = XorDecoder.decodeXor(new byte[]{}, 131);
            } else {
                msg = StringDecoder.decode(new byte[]{}, 225);
            }
            Toast.makeText(WebPageActivity.this, msg, Toast.LENGTH_SHORT).show();
            finish();
        }

        // The log message joins the URL as a string, so a missing URL is logged as "null".
        LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 46), XorDecoder.decodeXor(new byte[]{}, 127) + url);

        // Retry reloads the URL from the launching Intent. It does nothing beyond the fade when
        // that URL is empty or the WebView is gone.
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A 300 ms fade of the pressed view from transparent to opaque gives visual
                // feedback for the tap.
                ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
                alpha.setDuration(300);
                alpha.start();

                if(webView != null) {
                    errorLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(url)) {
                        if(loadingView != null){
                            loadingView.setVisibility(View.VISIBLE);
                        }
                        // Reset before reloading, so onPageFinished shows the error panel again
                        // only if this new attempt fails.
                        loadStatus = 0;

                        webView.loadUrl(url);
                    }
                }
            }
        });

        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new ChromeClient());

        // Downloads go through DownloadHandler's confirmation dialog instead of the WebView.
        webView.setDownloadListener(new DownloadHandler());

        // Bridge SDK to WebView JS
        webView.addJavascriptInterface(new JsBridge(), StringDecoder.decode(new byte[]{}, 230));

        // A title from the Intent takes priority; onReceivedTitle applies the page's own title
        // only when an Intent title is missing.
        if(title != null) {
            TextView titleView = findViewById(R.id.titleText);
            titleView.setText(title);
        }

        // When the reward extra is present, the close button is removed and the WebView is
        // stretched to fill everything below the title banner.
        if(giveRewardUrl != null) {
            ImageButton closeButton = findViewById(R.id.closeButton);
            if(closeButton != null) {
                ViewGroup parent = (ViewGroup) closeButton.getParent();
                if (parent != null) {
                    parent.removeView(closeButton);
                }
                RelativeLayout.LayoutParams webViewLayouts = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                webViewLayouts.addRule(RelativeLayout.BELOW, R.id.titleBannerLayout);
                webViewLayouts.setMargins(0, 0, 0, 0);

                webView.setLayoutParams(webViewLayouts);
            }
        }
    }


    /**
     * Request code 36865 is the code that onActivityResult matches to recognise the picker result.
     */
    public final void startFilePicker() {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 255));
        intent.addCategory(XorDecoder.decodeXor(new byte[]{}, 8));
        intent.setType(StringDecoder.decode(new byte[]{}, 14));
        startActivityForResult(Intent.createChooser(intent, StringDecoder.decode(new byte[]{}, 252)), 36865);
    }

    /**
     * On RESULT_OK with code 36865, the callback gets a one-element array holding the returned
     * Uri, which is null when the Intent has no data. On cancel it gets null. Any other result
     * returns early and leaves the callback stored. The callback is cleared only after it has been
     * answered.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.d(XorDecoder.decodeXor(new byte[]{}, 134), StringDecoder.decode(new byte[]{}, 154) + requestCode + StringDecoder.decode(new byte[]{}, 85));

        if (resultCode == RESULT_OK) {
            if (requestCode != 36865 || filePathCallback == null) {
                return;
            }
            Uri dataUri = intent == null ? null : intent.getData();
            filePathCallback.onReceiveValue(new Uri[]{dataUri});
        } else if (resultCode == RESULT_CANCELED && filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        } else {
            return;
        }
        filePathCallback = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always closes the activity through onBackPressed; it never steps back through the
        // WebView history.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class PageClient extends WebViewClient{

        /**
         * URLs starting with either of two prefixes stay in the WebView (false). Any other URL is
         * sent to another app as an Intent built from the URL. If startActivity throws, for
         * example because no app handles it, the method returns false and the WebView loads the
         * URL itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Log.d(StringDecoder.decode(new byte[]{}, 118), XorDecoder.decodeXor(new byte[]{}, 247));

            errorLayout.setVisibility(View.GONE);
            if(url.startsWith(XorDecoder.decodeXor(new byte[]{}, 13)) || url.startsWith(XorDecoder.decodeXor(new byte[]{}, 96))) {
                return false;
            }
            // Otherwise allow the OS to handle it
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 84), uri);
                startActivity(intent);
                return true;
            } catch (Exception e) {
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The overlay shows for every page start, including the fallback page loaded after an
            // error.
            super.onPageStarted(view, url, favicon);
            Log.d(StringDecoder.decode(new byte[]{}, 167), StringDecoder.decode(new byte[]{}, 8));

            errorLayout.setVisibility(View.GONE);
            if(loadingView != null){
                loadingView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d(XorDecoder.decodeXor(new byte[]{}, 178), XorDecoder.decodeXor(new byte[]{}, 215));

            if(loadingView != null){
                loadingView.setVisibility(View.GONE);
            }
            // Shows the error panel again after the fallback page finishes, because that page's
            // onPageStarted hid it.
            if(loadStatus == 1 && errorLayout!=null) {
                errorLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.d(StringDecoder.decode(new byte[]{}, 18), StringDecoder.decode(new byte[]{}, 216) + description);

            // Records the failure so that onPageFinished keeps the error panel visible.
            loadStatus = 1;

            if(loadingView != null){
                loadingView.setVisibility(View.GONE);
            }
            if(view != null) {
                // view and webView are the same WebView here; after the failure it is sent to two
                // fixed URLs in turn.
                view.loadUrl(XorDecoder.decodeXor(new byte[]{}, 77));
                webView.loadUrl(XorDecoder.decodeXor(new byte[]{}, 148) + StringDecoder.decode(new byte[]{}, 136));
            }

            if(errorLayout!=null) {
                errorLayout.setVisibility(View.VISIBLE);
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            Log.d(XorDecoder.decodeXor(new byte[]{}, 202), XorDecoder.decodeXor(new byte[]{}, 157) + error);
            // a failed image, script or other part leaves the page itself shown
            if (!request.isForMainFrame()) return;

            // Same steps as the older overload, but this overload reaches them only for main-frame
            // failures.
            loadStatus = 1;

            if(loadingView != null){
                loadingView.setVisibility(View.GONE);
            }
            if(view != null) {
                view.loadUrl(StringDecoder.decode(new byte[]{}, 94));
                webView.loadUrl(XorDecoder.decodeXor(new byte[]{}, 57) + StringDecoder.decode(new byte[]{}, 69));
            }

            if(errorLayout!=null) {
                errorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public class ChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Log.d(StringDecoder.decode(new byte[]{}, 183), XorDecoder.decodeXor(new byte[]{}, 88));

            WebPageActivity.this.filePathCallback = filePathCallback;
            WebPageActivity.this.startFilePicker();
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            Log.d(StringDecoder.decode(new byte[]{}, 91), XorDecoder.decodeXor(new byte[]{}, 42) + message);

            // The alert is shown as a dialog whose title and button text depend on the device
            // language.
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());

            // dialog的標題
            String title = XorDecoder.decodeXor(new byte[]{}, 154);
            String ok = XorDecoder.decodeXor(new byte[]{}, 13);
            if(!getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(XorDecoder.decodeXor(new byte[]{}, 82))) {
                title = XorDecoder.decodeXor(new byte[]{}, 193);
                ok = StringDecoder.decode(new byte[]{}, 185);
            }
            builder.setTitle(title)
            // dialog的訊息內容
            .setMessage(message)
            .setPositiveButton(ok, null);

            // 關閉返回鍵
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    Log.v(XorDecoder.decodeXor(new byte[]{}, 101), XorDecoder.decodeXor(new byte[]{}, 87) + keyCode + StringDecoder.decode(new byte[]{}, 216) + event);
                    return true;
                }
            });
            builder.setCancelable(false);
            // 顯示Dialog視窗
            builder.create().show();
            // confirm() runs straight away, so the page script continues without waiting for the
            // user to press OK.
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            Log.d(StringDecoder.decode(new byte[]{}, 79), StringDecoder.decode(new byte[]{}, 200) + newProgress);

            progress = newProgress;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Uses the page's title only when the Intent extra read here is null or empty;
            // otherwise the title set in onCreate stays.
            Log.d(XorDecoder.decodeXor(new byte[]{}, 81), StringDecoder.decode(new byte[]{}, 36) + title);

            Intent intent = getIntent();
            String srcTitle = intent.getStringExtra(StringDecoder.decode(new byte[]{}, 151));

            TextView titleView = findViewById(R.id.titleText);
            if(srcTitle == null || srcTitle.length() == 0) {
                titleView.setText(title);
            }
        }
    }

    public final class JsBridge {
        @JavascriptInterface
        public void goback() {
            WebPageActivity.this.onBackPressed();
        }

        @JavascriptInterface
        public void giveReward(String trackId) {
            Intent intent = new Intent();
            // The track id travels back to the caller as an extra of the result Intent.
            intent.putExtra(StringDecoder.decode(new byte[]{}, 73), trackId);
            WebPageActivity.this.setResult(RESULT_REWARD, intent);
        }

        @JavascriptInterface
        public void jumpTo(String newsId) {
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(new byte[]{}, 229), newsId);
            WebPageActivity.this.setResult(RESULT_JUMP, intent);
        }
    }

    /**
     * downloadUrl always holds the newest URL, and confirmDialog is non-null while a dialog is
     * open. A second download during that time only updates downloadUrl, so confirming downloads
     * the latest URL.
     */
    public class DownloadHandler implements DownloadListener {
        public String downloadUrl;
        public Dialog confirmDialog;

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            this.showDownloadDialog(url);
        }

        public final void showDownloadDialog(String url) {
            this.downloadUrl = url;
            if(this.confirmDialog == null) {
                String title       = XorDecoder.decodeXor(new byte[]{}, 250);
                String message     = StringDecoder.decode(new byte[]{}, 181);
                String positiveBtn = StringDecoder.decode(new byte[]{}, 97);
                String negativeBtn = StringDecoder.decode(new byte[]{}, 254);

                if(!getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 96))) {
                    title = StringDecoder.decode(new byte[]{}, 1);
                    message = XorDecoder.decodeXor(new byte[]{}, 20);
                    positiveBtn = XorDecoder.decodeXor(new byte[]{}, 109);
                    negativeBtn = XorDecoder.decodeXor(new byte[]{}, 107);
                }

                // setCanceledOnTouchOutside方法可以设置点击其他地方是否关闭对话框
                this.confirmDialog = new AlertDialog.Builder(WebPageActivity.this)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(positiveBtn, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Every way out of the dialog sets confirmDialog to null, so the
                                // next download builds a new dialog.
                                enqueueDownload(downloadUrl);
                                confirmDialog = null;
                            }
                        })
                        .setNegativeButton(negativeBtn, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                confirmDialog = null;
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                confirmDialog = null;
                            }
                        })
                        .show();
                // Tapping outside the dialog does not close it; back still cancels it through
                // onCancel.
                confirmDialog.setCanceledOnTouchOutside(false);
            }
        }

        /**
         * Wraps the URL in an ExtraPayload with mode, action and flags set to 0. Its
         * language-dependent label becomes the file name. The request title ends with the current
         * time in milliseconds, so each queued request gets its own title.
         */
        public final void enqueueDownload(final String url) {
            ExtraPayload extraPayload = new ExtraPayload();
            extraPayload.mode = 0;
            extraPayload.action = 0;
            extraPayload.target = REQUEST_DOWNLOAD_SUCCESS; //download target

            String label = XorDecoder.decodeXor(new byte[]{}, 0);
            if(!getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 69))) {
                label = StringDecoder.decode(new byte[]{}, 34);
            }
            extraPayload.label = label;
            extraPayload.url = url;

            extraPayload.flags = 0;

            DownloadManager downloadManager = DownloadManager.getInstance(WebPageActivity.this);
            DownloadManager.DownloadRequest request = new DownloadManager.DownloadRequest(extraPayload.url);

            request.setFileName(extraPayload.label).setTitle(XorDecoder.decodeXor(new byte[]{}, 54) + System.currentTimeMillis());
            downloadManager.enqueue(request);
        }
    }

    @Override
    public void onBackPressed()
    {
        // Closes straight away without going back through the WebView history; the back key, the
        // close button and JsBridge.goback all end here.
        finish();
    }

    public void onCloseButtonClick(View view) {
        onBackPressed();
    }

    /**
     * Sets RESULT_REWARD with no data Intent and closes at once. giveReward instead attaches a
     * track id and leaves the screen open.
     */
    public void onFreegetButtonClick(View view) {
        this.setResult(RESULT_REWARD);
        finish();
    }

}
