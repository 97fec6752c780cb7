package app.core.util;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class JsonUtilsTest {

    /** Bid prices: a loss price is 85-99% of the price, a win price 120-150%. */
    @Test
    public void scaledPricesStayInTheirRanges() {
        for (int i = 0; i < 20; i++) {
            int down = JsonUtils.scaleDown(1000);
            int up = JsonUtils.scaleUp(1000);
            assertTrue(down >= 850 && down < 990);
            assertTrue(up >= 1200 && up < 1500);
        }
    }
}
