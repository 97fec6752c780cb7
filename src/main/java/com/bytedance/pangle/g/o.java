/*
 * Holds one set of signing data as an immutable value: the signatures, an int type, the public
 * keys read from those signatures, a second signature array and an int array. The four-argument
 * constructor derives the key set from the signatures through reflection. The single-argument
 * constructor also fixes the type at 2 and leaves the other two arrays null. equals and hashCode
 * compare and hash all five fields, and equals treats the main signatures as an unordered
 * collection of equal length.
 */
package com.bytedance.pangle.g;

import android.content.pm.Signature;
import android.util.ArraySet;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PublicKey;
import java.util.Arrays;

public final class o {
    /**
     * Shared instance with every reference field null and type 0. By the hashCode below it hashes
     * to 0, because Arrays.hashCode of null is 0 and a null key set adds 0.
     */
    public static final o a_4 = new o(null, 0, null, null, null);
    public final Signature[] b;
    public final int c_3;
    public final ArraySet<PublicKey> d;
    public final Signature[] e;
    public final int[] f;

    public o(Signature[] signatures, int signType, ArraySet<PublicKey> publicKeys, Signature[] extraSignatures, int[] digests) {
        this.b = signatures;
        this.c_3 = signType;
        this.d = publicKeys;
        this.e = extraSignatures;
        this.f = digests;
    }

    public o(Signature[] signatures, int signType, Signature[] extraSignatures, int[] digests) {
        // The key set is built from the same array, so a null signatures array throws inside the
        // key lookup before any field is set.
        this(signatures, signType, a(signatures), extraSignatures, digests);
    }

    // Reads the public key of each signature through reflection; keys that cannot be read are skipped.
    private static ArraySet<PublicKey> a(Signature[] signatures) {
        // Presized to the signature count. The set can end up smaller when a key cannot be read or
        // when two signatures give an equal key.
        ArraySet<PublicKey> arraySet = new ArraySet<>(signatures.length);

        for (int i = 0; i < signatures.length; i++) {
            Method getPublicKey = com.bytedance.pangle.a.a.a.a(Signature.class, "getPublicKey", new Class[0]);
            // The method is invoked only when the returned handle already reports itself
            // accessible; otherwise the loop adds no key for that signature.
            if (getPublicKey != null && getPublicKey.isAccessible()) {
                try {
                    PublicKey publicKey = (PublicKey) getPublicKey.invoke(signatures[i]);
                    arraySet.add(publicKey);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return arraySet;
    }

    public o(Signature[] signatures) {
        // Type 2, with no second signature array and no int array.
        this(signatures, 2, (Signature[]) null, null);
    }

    // Equal when both arrays have the same length and each contains all signatures of the other.
    public static boolean a(Signature[] left, Signature[] right) {
        return left.length == right.length && com.bytedance.pangle.util.c.a(left, right)
                && com.bytedance.pangle.util.c.a(right, left);
    }

    /**
     * Compares byte by byte and returns at the first mismatch. Arrays of different length are
     * unequal without any element check, and a null argument throws.
     */
    public static boolean a(byte[] left, byte[] right) {
        if (left.length != right.length) {
            return false;
        } else {
            for (int i = 0; i < left.length; i++) {
                if (left[i] != right[i]) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof o)) {
            return false;
        } else {
            o that = (o) other;
            if (this.c_3 != that.c_3) {
                return false;
            } else if (!a(this.b, that.b)) {
                return false;
            } else {
                // The key sets are compared null-safely: two null sets match, but a null set never
                // matches a non-null one.
                if (this.d != null) {
                    if (!this.d.equals(that.d)) {
                        return false;
                    }
                } else if (that.d != null) {
                    return false;
                }

                // Unlike the main signatures, these two arrays must match element by element and
                // in order, and Arrays.equals counts two nulls as equal.
                if (!Arrays.equals(this.e, that.e)) {
                    return false;
                } else {
                    if (!Arrays.equals(this.f, that.f)) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Arrays.hashCode(this.b);
        // Standard 31-multiplier chain over all five fields. For type 2 with every other field
        // null, the steps give 2, 62, 1922 and finally 59582.
        result = 31 * result + this.c_3;
        result = 31 * result + (this.d != null ? this.d.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(this.e);
        result = 31 * result + Arrays.hashCode(this.f);
        return result;
    }
}
