package app.webview.fragment.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import org.dordaza.w.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {

    private WebFragment show(Activity activity) {
        WebFragment fragment = WebFragment.newInstance("https://example.com/");
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        activity.getFragmentManager().executePendingTransactions();
        return fragment;
    }

    @Test
    public void itShowsItsWebViewAgainWhenItComesBackFromTheBackStack() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        WebFragment fragment = show(activity);
        WebView webView = fragment.getWebView();
        assertNotNull(webView);
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        manager.executePendingTransactions();

        manager.popBackStack();
        manager.executePendingTransactions();

        assertSame(webView, fragment.getView());
        assertSame(webView, fragment.getWebView());
    }

    @Test
    public void oneBackPressGoesBackOnePage() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        WebFragment fragment = show(activity);
        WebView webView = fragment.getWebView();
        shadowOf(webView).pushEntryToHistory("https://example.com/a");
        shadowOf(webView).pushEntryToHistory("https://example.com/b");
        shadowOf(webView).pushEntryToHistory("https://example.com/c");

        // Robolectric's WebView does not hand dispatched keys on to its OnKeyListener, so call the one the fragment sets on it
        View.OnKeyListener keys = fragment.createKeyListener();
        keys.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        keys.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertEquals("https://example.com/b", webView.getUrl());
    }
}
