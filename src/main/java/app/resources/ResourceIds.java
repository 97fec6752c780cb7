package app.resources;

import org.dordaza.w.R;

/**
 * 自定义控件的属性 id
 */
public final class ResourceIds {

    public static final class ConstantTable {
        public static final int[] ratioFrameLayoutAttrs = R.styleable.TplRatioFrameLayout;
        public static final int ratioIndex = R.styleable.TplRatioFrameLayout_tplRatio;
        public static final int screenOrientationIndex = R.styleable.TplRatioFrameLayout_tplScreenOrientation;
    }
}
