package app.ads.log;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h700dp-port-xhdpi")
public class DeviceInfoTest {

    /** The screen's size in pixels, width first. */
    @Test
    public void screenSizeIsTheDisplaysSizeInPixels() {
        IntPair size = DeviceInfo.getScreenSize(RuntimeEnvironment.getApplication());
        assertEquals(800, size.getFirst());
        assertEquals(1400, size.getSecond());
    }
}
