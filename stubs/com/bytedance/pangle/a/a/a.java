// Stand-in for the Pangle plugin framework's reflection helper com.bytedance.pangle.a.a.a: finds a method and makes it accessible.
package com.bytedance.pangle.a.a;

import java.lang.reflect.Method;

public final class a {
    private a() {
    }

    /** The named method of the class (declared there or inherited), made accessible; null when there is none. */
    public static Method a(Class<?> cls, String name, Class<?>[] parameterTypes) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException | RuntimeException e) {
                // look in the superclass
            }
        }
        return null;
    }
}
