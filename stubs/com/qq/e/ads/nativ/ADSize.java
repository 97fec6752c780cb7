// Stand-in for the GDT SDK express-ad size com.qq.e.ads.nativ.ADSize (dp; AUTO_HEIGHT lets the ad choose its height).
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int AUTO_HEIGHT = -2;
    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }
}
