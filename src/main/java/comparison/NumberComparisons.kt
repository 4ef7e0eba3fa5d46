package comparison

/**
 * Checks that a number is greater than another
 *
 */
fun Int?.isGreaterThan(other: Int?): Boolean = this != null && other != null && this > other


/**
 * Checks that a number is less than another
 *
 */
fun Int?.isLessThan(other: Int?): Boolean = this != null && other != null && this < other


/**
 * Checks that a number is greater than another
 *
 */
fun Long?.isGreaterThan(other: Long?): Boolean = this != null && other != null && this > other


/**
 * Checks that a number is less than another
 *
 */
fun Long?.isLessThan(other: Long?): Boolean = this != null && other != null && this < other
