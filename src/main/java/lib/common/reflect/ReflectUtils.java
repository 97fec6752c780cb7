package lib.common.reflect;

import java.lang.reflect.Method;

/** Calls methods by name. */
public final class ReflectUtils {
    private ReflectUtils() {
    }

    public static Object invokeStatic(String className, String methodName) throws Exception {
        Method method = Class.forName(className).getMethod(methodName);
        return method.invoke(null);
    }

    public static Object invoke(Object target, String methodName, Class<?>[] types, Object[] args) throws Exception {
        Method method = target.getClass().getMethod(methodName, types);
        return method.invoke(target, args);
    }
}
