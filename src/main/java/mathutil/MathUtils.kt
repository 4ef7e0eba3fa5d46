package mathutil

import kotlin.math.sign

/**
 * Utility class for mathematical operations and functions.
 * This class provides static helper functions for performing calculations and rounding numbers,
 * together with the mathematical constants E and PI.
 */
object MathUtils {

    /**
     * The mathematical constant 'e', which represents Euler's number.
     * Approximately equal to 2.718281828459045.
     */
    const val E = Math.E

    /**
     * The mathematical constant 'Pi' (π), representing the ratio of a circle's circumference to its diameter.
     * Approximately equal to 3.141592653589793.
     */
    const val PI = Math.PI

    /**
     * Returns the sign of this number.
     *
     * - Returns `-1` if the value of this number is less than zero;
     * - Returns `1` if the value of this number is greater than zero;
     * - Returns `0` if the value of this number is zero.
     */
    @JvmStatic
    fun Int.getSign(): Int = sign

    /**
     * Returns the [Int]-rounded value closest to the value of this [Double] number.
     */
    @JvmStatic
    fun Double.roundToInt(): Int {
        // kotlin.math.round(NaN).toLong() gives 0, so NaN is rejected instead of quietly becoming
        // 0.
        if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
        // Values beyond the Int range wrap rather than clamp. For example, 3.0e9 rounds to
        // 3000000000L, which toInt turns into -1294967296.
        return roundToLong().toInt()
    }

    /**
     * Returns the closest [Long] to the value of this [Double] number.
     */
    @JvmStatic
    fun Double.roundToLong(): Long = kotlin.math.round(this).toLong()

    /**
     * Returns the sign of this number.
     *
     * - Returns `-1` if the value of this number is less than zero;
     * - Returns `1` if the value of this number is greater than zero;
     * - Returns `0` if the value of this number is zero.
     */
    @JvmStatic
    fun Long.getSign(): Int = kotlin.math.sign(this.toDouble()).toInt()

    /**
     * Returns the [Int]-rounded value closest to the value of this [Float] number.
     */
    @JvmStatic
    fun Float.roundToInt(): Int {
        // Rejects NaN for the same reason as the Double version. The result wraps in the same way
        // outside the Int range.
        if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
        return roundToLong().toInt()
    }

    /**
     * Returns the closest [Long] to the value of this [Float] number.
     */
    @JvmStatic
    fun Float.roundToLong(): Long = kotlin.math.round(this).toLong()
}
