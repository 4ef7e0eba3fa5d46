/*
 * Static array helpers that accept null. The private constructor keeps the class from being
 * instantiated.
 */
package util;

/**
 * Array helpers that accept null.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /**
     * A copy of the array, or null for a null array.
     */
    public static byte[] clone(byte[] array) {
        return array == null ? null : array.clone();
    }
}
