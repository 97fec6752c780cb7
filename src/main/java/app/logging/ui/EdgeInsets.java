package app.logging.ui;

/** Distances in pixels from the screen's four edges (e.g. the area a display cutout takes). */
public class EdgeInsets {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public EdgeInsets(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
