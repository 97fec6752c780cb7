package com.selnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Proxy;

import app.ads.sdk.main.R;
import app.intent.IntentLauncher;

@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {

    private WebPageActivity open(String url) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentLauncher.getLauncher().openScreen(host, url, "Terms", "");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(WebPageActivity.class, started).setup().get();
    }

    @Test
    public void itLoadsThePageAndAFailedLoadShowsTheErrorLayoutUntilRetry() {
        WebPageActivity activity = open("http://127.0.0.1:1/page.html");
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1:1/page.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.errorLayout).getVisibility());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // an image of the page that fails to load leaves the page shown
        WebResourceRequest image = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> method.getName().equals("isForMainFrame") ? false : null);
        client.onReceivedError(webView, image, null);
        assertEquals(View.GONE, activity.findViewById(R.id.errorLayout).getVisibility());

        client.onReceivedError(webView, WebViewClient.ERROR_CONNECT, "refused", "http://127.0.0.1:1/page.html");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.errorLayout).getVisibility());
        activity.findViewById(R.id.errorButton).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.errorLayout).getVisibility());
        assertEquals("http://127.0.0.1:1/page.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aDownloadDialogLeftWithTheBackKeyIsAskedAgainOnTheNextDownload() {
        WebPageActivity activity = open("http://127.0.0.1:1/page.html");
        WebView webView = activity.findViewById(R.id.webView);
        shadowOf(webView).getDownloadListener().onDownloadStart("http://127.0.0.1:1/app.apk", "", "", "", 0);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        first.cancel();
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(webView).getDownloadListener().onDownloadStart("http://127.0.0.1:1/app.apk", "", "", "", 0);
        assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
