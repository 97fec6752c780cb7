package app.common;

/**
 * @description 资源ID常量类
 * 该类用于存放应用中使用的资源ID常量
 */
public final class ResourceIds {

    /**
     * 第一个资源ID
     */
    public static final int firstResId = 2131165937;

    /**
     * 第二个资源ID
     */
    public static final int secondResId = 2131165940;

    /**
     * 第三个资源ID
     */
    public static final int thirdResId = 2131165938;
}
