package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    static byte[] image(String format, int width, int height) throws Exception {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            img.setRGB(x, 0, 0x336699);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    private Object[] load(String url) throws InterruptedException {
        // the bitmap, the error and the thread that the error came on
        final Object[] result = new Object[3];
        ImageLoader2.instance().loadImage(RuntimeEnvironment.getApplication(), url, new ImageLoader2.ImageCallback() {
            @Override
            public void onImageLoaded(String key, Bitmap bitmap) {
                result[0] = bitmap;
            }

            @Override
            public void onLoadFailed(String key, String error) {
                result[2] = Thread.currentThread();
                result[1] = error;
            }
        });
        for (int i = 0; i < 250 && result[0] == null && result[1] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    @Test
    public void loadsAPngAndAJpegIntoAnImageView() throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write(image("png", 40, 30))).setHeader("Content-Type", "image/png"));
        server.enqueue(new MockResponse().setBody(new Buffer().write(image("jpg", 64, 48))).setHeader("Content-Type", "image/jpeg"));
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());

        Object[] png = load(server.url("/a.png").toString());
        Object[] jpeg = load(server.url("/b.jpg").toString());

        assertNotNull("png: " + png[1], png[0]);
        view.setImageBitmap((Bitmap) png[0]);
        assertEquals(40, ((Bitmap) png[0]).getWidth());
        assertNotNull("jpeg: " + jpeg[1], jpeg[0]);
        assertEquals(48, ((Bitmap) jpeg[0]).getHeight());
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void anErrorPageReachesTheErrorCallback() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("not an image"));

        Object[] result = load(server.url("/missing.png").toString());

        assertEquals(null, result[0]);
        assertNotNull(result[1]);
    }

    @Test
    public void aCachedImageWhoseFileIsGoneFailsOnTheMainThread() throws Exception {
        String url = server.url("/gone.png").toString();
        // the cache still names the image's file, which has since been cleared away
        ImageLoader.defaultInstance().memoryCache.put(url, new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png").getPath());

        Object[] result = load(url);

        assertNotNull(result[1]);
        assertSame(Looper.getMainLooper().getThread(), result[2]);
    }

    @Test
    public void aKeyThatIsNoUrlReachesTheErrorCallback() throws Exception {
        Object[] result = load("not a url");

        assertEquals(null, result[0]);
        assertNotNull(result[1]);
    }
}
