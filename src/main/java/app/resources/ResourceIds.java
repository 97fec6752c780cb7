package app.resources;

import org.dordaza.w.R;

/**
 * 自定义控件的属性 id
 */
public final class ResourceIds {

    public static final class ConstantTable {
        public static final int[] attrSet68 = R.styleable.TplRatioFrameLayout;
        public static final int NONE = R.styleable.TplRatioFrameLayout_tplRatio;
        public static final int ONE = R.styleable.TplRatioFrameLayout_tplScreenOrientation;
    }
}
