/*
 * Exposes the ShakeConstants levels as instance properties, with LIGHT reading SENSITIVITY_LOW and
 * HARD reading SENSITIVITY_HIGH.
 */
package sensor.shake

import app.shake.ShakeConstants

class ShakeSensitivity {
    val SENSITIVITY_LIGHT: Int
        get() = ShakeConstants.SENSITIVITY_LOW
    val SENSITIVITY_MEDIUM: Int
        get() = ShakeConstants.SENSITIVITY_MEDIUM
    val SENSITIVITY_HARD: Int
        get() = ShakeConstants.SENSITIVITY_HIGH
}
