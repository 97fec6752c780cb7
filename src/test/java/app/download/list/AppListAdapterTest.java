package app.download.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.dordaza.w.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

import ads.render.NativeAd;

@RunWith(RobolectricTestRunner.class)
public class AppListAdapterTest {
    /** An app's download that ends after the list reused its row for another app leaves that row as it is. */
    @Test
    public void downloadEndSkipsRowReusedForAnotherApp() throws Exception {
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.addContentView(parent, new ViewGroup.LayoutParams(-1, -1));
        ServerSocket server = new ServerSocket(0);
        server.setSoTimeout(10000);
        NativeAd first = new NativeAd(activity);
        NativeAd second = new NativeAd(activity);
        first.setDownloadUrl("http://127.0.0.1:" + server.getLocalPort() + "/first.apk");
        second.setDownloadUrl("http://127.0.0.1:" + server.getLocalPort() + "/second.apk");
        AppListAdapter adapter = new AppListAdapter(activity, Arrays.asList(first, second));
        View row = adapter.getView(0, null, parent);
        parent.addView(row);
        AppListAdapter.ViewHolder holder = (AppListAdapter.ViewHolder) row.getTag();
        holder.icon.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        adapter.getView(1, row, parent);
        Socket download = server.accept(); // the first app's download ends now, while its row shows the second app
        download.getOutputStream().write("HTTP/1.0 200 OK\r\nContent-Length: 1\r\n\r\nx".getBytes());
        for (int t = 0; t < 500 && adapter.downloadingUrls.containsKey("0"); t++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(View.INVISIBLE, holder.progressBar.getVisibility());
        assertEquals(0, holder.progressBar.getProgress());
        download.close();
        server.close();
    }
}
