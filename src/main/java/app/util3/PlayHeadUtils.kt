/*
 * Clamps current time to 0..duration and returns 0 when duration is null or non-positive.
 */
package app.util3

import com.obleno.common.AdPlayer

internal fun AdPlayer.getCurrentPlayHeadWithDurationCap(): Double {
    val maxDuration = duration?.takeUnless { it <= 0.0 } ?: return 0.0
    return currentTime.coerceIn(0.0, maxDuration)
}
