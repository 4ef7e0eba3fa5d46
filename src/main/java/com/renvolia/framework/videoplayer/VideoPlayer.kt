package com.renvolia.framework.videoplayer

import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.PlayerController
import player.core.MediaService
import player.core.ServiceSourceListener

/**
 * A PlayerController that shows its content in a view, with playback controls it can show and hide.
 * A view plays in the foreground: it posts no notification, keeps no last service for a later
 * resume, has no remote route and tells no service-change listeners.
 */
interface VideoPlayer: PlayerController {

    override fun disconnectRemote() {}

    override val notificationDetail: NotificationDetail?
        get() = null

    override fun updateNotification(notificationDetail: NotificationDetail) {}

    override val lastKnownService: MediaService?
        get() = null

    override fun setDefaultNotification(notificationDetail: NotificationDetail?) {}

    override fun addServiceChangeListener(listener: ServiceSourceListener) {}

    override fun removeServiceChangeListener(listener: ServiceSourceListener) {}

    /** Shows the playback controls, if the view has any. */
    fun showController()

    /** Hides the playback controls, if the view has any. */
    fun hideController()
}
