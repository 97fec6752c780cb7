package app.common;

/**
 * 属性ID常量类
 * 主要用于保存属性ID数组以及数组中各项的索引
 */
public final class AttrIds {

    /**
     * 属性ID数组
     */
    public static final int[] ATTRIBUTE_IDS = {
            2130903116, // 属性ID 1
            2130903139, // 属性ID 2
            2130903140, // 属性ID 3
            2130903971, // 属性ID 4
            2130904012, // 属性ID 5
            2130904013  // 属性ID 6
    };

    // ================= 数组索引 =================
    public static final int STATE_NONE = 0;     // 索引 0
    public static final int STATE_ONE = 1;      // 索引 1
    public static final int STATE_TWO = 2;      // 索引 2
    public static final int STATE_THREE = 3;    // 索引 3
    public static final int STATE_FOUR = 4;     // 索引 4
    public static final int STATE_FIVE = 5;     // 索引 5
}
