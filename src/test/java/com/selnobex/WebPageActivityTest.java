package com.selnobex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

        client.onReceivedError(webView, WebViewClient.ERROR_CONNECT, "refused", "http://127.0.0.1:1/page.html");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.errorLayout).getVisibility());
        activity.findViewById(R.id.errorButton).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.errorLayout).getVisibility());
        assertEquals("http://127.0.0.1:1/page.html", shadowOf(webView).getLastLoadedUrl());
    }
}
