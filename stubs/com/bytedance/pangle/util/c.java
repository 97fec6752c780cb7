// Stand-in for the Pangle plugin framework's array helper com.bytedance.pangle.util.c: whether one array holds all of another.
package com.bytedance.pangle.util;

public final class c {
    private c() {
    }

    /** True when every element of {@code part} is equal to some element of {@code all}. */
    public static boolean a(Object[] all, Object[] part) {
        for (Object wanted : part) {
            boolean found = false;
            for (Object have : all) {
                if (wanted == null ? have == null : wanted.equals(have)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }
}
