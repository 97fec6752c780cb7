/*
 * Holds a self-bounded generic base whose subclasses name themselves as T.
 */
package app.core.singleton;

public class TypeHolder {

    /**
     * 自限定泛型的基类
     * 
     * @param <T>
     *            要使用的子类的类型
     */
    public static abstract class SelfBounded<T extends SelfBounded<T>> {
    }
}
