package mathutil

/**
 * Floating-point constants derived from the machine epsilon of 1.
 */
internal object PrecisionConstants {
    /**
     * The natural logarithm of two.
     */
    @JvmField
    internal val LN_2: Double = Math.log(2.0)

    /**
     * The precision, or rather the machine epsilon of 1, or just-noticeable difference (jnd) from 1.
     */
    @JvmField
    internal val ULP_ONE: Double = Math.ulp(1.0)

    /**
     * The square root of the machine epsilon.
     */
    @JvmField
    internal val SQRT_ULP: Double = Math.sqrt(ULP_ONE)

    /**
     * The quartic root of the machine epsilon.
     */
    @JvmField
    internal val SQRT_SQRT_ULP: Double = Math.sqrt(SQRT_ULP)

    /**
     * The reciprocal of the square root of the machine epsilon.
     */
    @JvmField
    internal val INV_SQRT_ULP: Double = 1.0 / SQRT_ULP

    /**
     * The reciprocal of the quartic root of the machine epsilon.
     */
    @JvmField
    internal val INV_SQRT_SQRT_ULP: Double = 1.0 / SQRT_SQRT_ULP
}
