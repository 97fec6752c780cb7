// Stand-in for the Kotlin runtime's null-check helper that the code calls under this obfuscated name.
package iiiI1Ii.i1IiIiI.iIIiIi;

public final class iiiIIi1 {
    private iiiIIi1() {
    }

    /** Throws when a parameter is null. */
    public static void iiiI1Ii(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    /** Throws when an expression's value is null. */
    public static void iIIiIi11(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
