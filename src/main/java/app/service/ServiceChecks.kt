/*
 * True only when the current service is an ODItem or an Episode; null or any other type gives
 * false.
 */
package app.service

import com.renvolia.framework.base.player.PlayerController
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.Episode

fun PlayerController.currentServiceIsCatchupOrPodcast(): Boolean {
    return (currentService as? ODItem ?: currentService as? Episode) != null
}
