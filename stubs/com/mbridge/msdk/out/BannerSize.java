// Stand-in for the Mintegral SDK banner size com.mbridge.msdk.out.BannerSize (type, width, height).
package com.mbridge.msdk.out;

public class BannerSize {
    private final int width;
    private final int height;

    public BannerSize(int sizeType, int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
