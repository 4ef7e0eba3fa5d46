package sensor.shake

import shakeconfig.ShakeConstants

/**
 * Exposes the shared shake thresholds; each getter reads ShakeConstants on every access.
 */
class ShakeSensitivity {
    val SENSITIVITY_LIGHT: Int
        get() = ShakeConstants.sensitivityLight
    val SENSITIVITY_MEDIUM: Int
        get() = ShakeConstants.sensitivityMedium
    val SENSITIVITY_HARD: Int
        get() = ShakeConstants.sensitivityHard
}
