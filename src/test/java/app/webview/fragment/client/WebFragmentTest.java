package app.webview.fragment.client;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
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
}
