/*
 * Keeps the last posted media notification detail and sends each update through one posting path
 * to the MediaNotificationManager that init creates. Every post method builds or mutates a
 * NotificationDetail and hands it to postDetail. postDetail stores it as the current detail and
 * shows it at once. If the detail has a URL but no bitmap, postDetail also starts an asynchronous
 * image load. When the image arrives, the callback stores the bitmap and posts again, but only if
 * that detail is still the current one with the same URL. init must run before any post can show
 * something, because every manager call goes through a nullable reference. The remaining functions
 * decide which play, pause, stop, skip and disconnect buttons fit a detail's state.
 */
package app.notification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.image2.ImageLoadListener
import app.image2.ImageRequestFactory
import app.imageutil.loadImage
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.shouldShowPauseAction
import com.renvolia.framework.base.player.shouldShowPlayAction
import com.renvolia.framework.base.player.shouldShowStopAction
import com.renvolia.framework.player.common.MediaPlaybackService
import com.renvolia.framework.player.common.PlayerResourceIds
import com.renvolia.framework.player.common.R
import logging.Logger
import player.core.MediaService
import player.core.MediaSource
import player.core.NotificationButton
import player.core.PlayerConfig

class NotificationHelper {

    companion object {
        /**
         * Maximum width and height, in pixels, requested when loading the notification's large
         * image.
         */
        const val NOTIFICATION_IMAGE_SIZE = 512
    }

    /**
     * Set by init and cleared by cleanUp. While it is null, post calls still replace the stored
     * detail but display nothing.
     */
    private var poster: MediaNotificationManager? = null
    /**
     * Shared state: later calls mutate this object in place, and image callbacks compare against
     * it by identity to drop stale results.
     */
    private var detail: NotificationDetail? = null

    /**
     * Assigning here replaces the stored detail without posting, so the next
     * postPlayerStateNotification or postServiceInfoNotification builds on the assigned value.
     */
    var currentNotificationDetail: NotificationDetail?
        get() = detail
        set(value) {
            detail = value
        }

    /**
     * Must be called before posting. The returned manager is the same instance later posts and
     * cancel use.
     */
    fun init(service: MediaPlaybackService, config: PlayerConfig): MediaNotificationManager {
        Logger.d(this, "setLogger")
        val notificationConfig = MediaNotifierConfig(
            context = service,
            playerClass = service::class.java,
            pendingIntentClass = config.notifPendingIntentClass,
            notifColorStr = config.notifColorStr,
            mediaButtonConfig = config.notifMediaButtonConfig,
            dismissibleNotifications = config.dismissibleNotifications,
            lifecycleManager = config.lifecycleManager
        )
        val manager = MediaNotificationManager(notificationConfig)
        poster = manager
        return manager
    }

    /**
     * Nulling the manager after cleanup turns later posts and cancel into no-ops until init runs
     * again.
     */
    fun cleanUp() {
        poster?.cleanUp()
        poster = null
    }

    fun cancel() {
        poster?.cancel(12345678)
    }

    /**
     * Merges into the stored detail, or into a fresh one if none exists, using the same rules as
     * merge: null arguments keep the old values. Playback fields are left untouched, and the
     * result is never pushed to the foreground.
     */
    fun postServiceInfoNotification(
        context: Context,
        messageTitle: String?,
        messageText: String?,
        largeImage: Bitmap?,
        largeImageUrl: String?,
        largeImageErrorUrl: String?,
        largeImageErrorRes: Int?,
        imageRequestFactory: ImageRequestFactory?
    ) {
        // Update the notification
        val wrappedDetail = detail ?: NotificationDetail()
        if (messageTitle != null) {
            wrappedDetail.messageTitle = messageTitle
        }
        if (messageText != null) {
            wrappedDetail.messageText = messageText
        }
        if (largeImage != null) {
            wrappedDetail.largeImage = largeImage
        }
        // For example, if the stored URL is "a" with a loaded bitmap and this call passes "b", the
        // bitmap is dropped and postDetail starts loading "b". A bitmap passed in the same call is
        // dropped too when the URL changed.
        if (largeImageUrl != null) {
            if (largeImageUrl != wrappedDetail.largeImageUrl) {
                wrappedDetail.largeImage = null
            }
            wrappedDetail.largeImageUrl = largeImageUrl
            // Both fallbacks are overwritten whenever a URL is given, even when they are null.
            wrappedDetail.largeImageErrorUrl = largeImageErrorUrl
            wrappedDetail.largeImageErrorRes = largeImageErrorRes
        }

        postDetail(
            context = context,
            detail = wrappedDetail,
            imageRequestFactory = imageRequestFactory,
            forceForeground = false
        )
    }

    /**
     * Replaces any stored detail with one built from the service, so earlier text or a loaded
     * bitmap is discarded. canPause keeps its default of false here.
     */
    fun postDefaultNotification(
        context: Context,
        service: MediaService?,
        playbackState: PlaybackState,
        imageRequestFactory: ImageRequestFactory?,
        hasNext: Boolean,
        hasPrevious: Boolean,
        isRemoteConnection: Boolean,
        subText: String,
        forceForeground: Boolean = false
    ) {
        postDetail(
            context = context,
            detail = generateDefaultNotificationDetail(
                service,
                playbackState,
                hasNext = hasNext,
                hasPrevious = hasPrevious,
                isRemoteConnection = isRemoteConnection,
                subText = subText
            ),
            imageRequestFactory = imageRequestFactory,
            forceForeground = forceForeground
        )
    }

    /**
     * Builds a detail from the explicit values and always sets canPause to false. A duration of -1
     * is passed through when none is given.
     */
    fun postDefaultNotification(
        context: Context,
        messageTitle: String?,
        messageText: String?,
        largeImageUrl: String?,
        largeImageErrorUrl: String?,
        largeImageErrorRes: Int?,
        playbackState: PlaybackState,
        imageRequestFactory: ImageRequestFactory?,
        hasNext: Boolean,
        hasPrevious: Boolean,
        isRemoteConnection: Boolean,
        subText: String,
        forceForeground: Boolean = false,
        duration: Long = -1L
    ) {
        val wrappedDetail = buildDetail(
            messageTitle = messageTitle,
            messageText = messageText,
            largeImageUrl = largeImageUrl,
            largeImageErrorUrl = largeImageErrorUrl,
            largeImageErrorRes = largeImageErrorRes,
            playbackState = playbackState,
            canPause = false,
            hasNext = hasNext,
            hasPrevious = hasPrevious,
            isRemoteConnection = isRemoteConnection,
            subText = subText,
            duration = duration
        )

        postDetail(
            context = context,
            detail = wrappedDetail,
            imageRequestFactory = imageRequestFactory,
            forceForeground = forceForeground
        )
    }

    /**
     * Unlike the default posts, this keeps the stored title, text and image and replaces only the
     * playback fields, so an already loaded bitmap is reposted without another load.
     */
    fun postPlayerStateNotification(
        context: Context,
        playbackState: PlaybackState,
        imageRequestFactory: ImageRequestFactory?,
        service: MediaService?,
        currentSource: MediaSource?,
        hasNext: Boolean,
        hasPrevious: Boolean,
        isRemoteConnection: Boolean,
        subText: String,
        duration: Long = -1L
    ) {
        val wrappedDetail = detail
        // Update an existing notification
        if (wrappedDetail != null) {
            wrappedDetail.playbackState = playbackState
            // With no current source, the detail reports that it cannot pause, which changes which
            // play, pause or stop button appears.
            wrappedDetail.canPause = currentSource?.canPause() ?: false
            wrappedDetail.hasNext = hasNext
            wrappedDetail.hasPrevious = hasPrevious
            wrappedDetail.isRemoteConnection = isRemoteConnection
            wrappedDetail.subText = subText
            wrappedDetail.duration = duration

            postDetail(
                context = context,
                detail = wrappedDetail,
                imageRequestFactory = imageRequestFactory,
                forceForeground = false
            )
        }
        // No existing notification, so post a default one
        else {
            // The fallback still takes canPause from the source, while postDefaultNotification
            // leaves it false.
            postDetail(
                context = context,
                detail = generateDefaultNotificationDetail(
                    service,
                    playbackState,
                    canPause = currentSource?.canPause() ?: false,
                    hasNext = hasNext,
                    hasPrevious = hasPrevious,
                    isRemoteConnection = isRemoteConnection,
                    subText = subText
                ),
                imageRequestFactory = imageRequestFactory,
                forceForeground = false
            )
        }
    }

    /**
     * The ticker text always repeats the title, and the small icon is always the status resource.
     */
    private fun buildDetail(
        messageTitle: String?,
        messageText: String?,
        largeImageUrl: String?,
        largeImageErrorUrl: String?,
        largeImageErrorRes: Int?,
        playbackState: PlaybackState,
        canPause: Boolean,
        hasNext: Boolean,
        hasPrevious: Boolean,
        isRemoteConnection: Boolean,
        subText: String?,
        duration: Long
    ): NotificationDetail = NotificationDetail(
        icon = PlayerResourceIds.status,
        largeImageUrl = largeImageUrl,
        largeImageErrorUrl = largeImageErrorUrl,
        largeImageErrorRes = largeImageErrorRes,
        tickerText = messageTitle,
        subText = subText,
        messageTitle = messageTitle,
        messageText = messageText,
        isRemoteConnection = isRemoteConnection,
        playbackState = playbackState,
        canPause = canPause,
        hasNext = hasNext,
        hasPrevious = hasPrevious,
        duration = duration
    )

    /**
     * Every post ends here. The detail is stored before anything is shown so that an image
     * callback started below sees it as current. A null detail clears the stored state and posts
     * nothing.
     */
    private fun postDetail(
        context: Context,
        detail: NotificationDetail?,
        imageRequestFactory: ImageRequestFactory?,
        forceForeground: Boolean
    ) {
        this.detail = detail

        detail?.let { wrappedDetail ->
            if (wrappedDetail.largeImage != null) {
                // Image already loaded, so just update the notification
                if (forceForeground) {
                    poster?.pushToForeground(wrappedDetail)
                } else {
                    poster?.postNotification(wrappedDetail)
                }
            } else {
                // With no bitmap, the notification is posted right away without an image. The load
                // runs in the background and reposts once it finishes. Without a URL, the
                // text-only notification is the final result.
                wrappedDetail.largeImageUrl?.let { notificationImageUrl ->
                    loadLargeImage(
                        context,
                        wrappedDetail,
                        notificationImageUrl,
                        imageRequestFactory,
                        false
                    )
                }

                if (forceForeground) {
                    poster?.pushToForeground(wrappedDetail)
                } else {
                    poster?.postNotification(wrappedDetail)
                }
            }
        }
    }

    /**
     * Does nothing when no factory is given, which leaves the notification without a large image.
     */
    private fun loadLargeImage(
        context: Context,
        detail: NotificationDetail,
        url: String,
        imageRequestFactory: ImageRequestFactory?,
        forceForeground: Boolean
    ) {
        Logger.d(this, "updateNotificationWithImageUrl")

        imageRequestFactory?.let { imageRequestFactory ->
            url.loadImage(imageRequestFactory)
                .setErrorImageUrl(detail.largeImageErrorUrl ?: "")
                .setErrorImageRes(detail.largeImageErrorRes ?: -1)
                .setMaxHeight(NOTIFICATION_IMAGE_SIZE)
                .setMaxWidth(NOTIFICATION_IMAGE_SIZE)
                .load(context,
                    object : ImageLoadListener {
                        override fun onResourceReady(drawable: Drawable): Boolean {
                            Logger.d(this@NotificationHelper, "Notification image resource ready")

                            // A newer detail or image URL replaced this one while loading; keep the current one.
                            if (this@NotificationHelper.detail !== detail || detail.largeImageUrl != url) {
                                return true
                            }

                            // Only a BitmapDrawable yields the Bitmap the detail needs. Once
                            // largeImage is set, postDetail takes the already-loaded branch, so
                            // this repost does not start another load.
                            if (drawable is BitmapDrawable) {
                                detail.largeImage = drawable.bitmap
                                postDetail(
                                    context = context,
                                    detail = detail,
                                    imageRequestFactory = imageRequestFactory,
                                    forceForeground = forceForeground
                                )
                            } else {
                                Logger.w(this@NotificationHelper, "Could not apply image, image is not of type BitmapDrawable")
                            }

                            return true
                        }

                        override fun onException(e: Exception): Boolean {
                            Logger.w(this@NotificationHelper, e, "Problem loading image for notification ${detail.largeImageUrl}")
                            return true
                        }
                    }
                )
        }
    }

    /**
     * With a null service, title and text are empty strings, there is no image URL, so no load
     * starts, and the duration is -1.
     */
    fun generateDefaultNotificationDetail(
        currentService: MediaService?,
        playbackState: PlaybackState,
        canPause: Boolean = false,
        hasNext: Boolean = false,
        hasPrevious: Boolean = false,
        isRemoteConnection: Boolean = false,
        subText: String? = null
    ): NotificationDetail {
        return buildDetail(
            messageTitle = currentService?.title ?: "",
            messageText = currentService?.description ?: "",
            largeImageUrl = currentService?.imageUrl,
            largeImageErrorUrl = currentService?.imageErrorUrl,
            largeImageErrorRes = currentService?.imageErrorRes,
            playbackState = playbackState,
            canPause = canPause,
            hasNext = hasNext,
            hasPrevious = hasPrevious,
            isRemoteConnection = isRemoteConnection,
            subText = subText,
            duration = currentService?.duration ?: -1L
        )
    }

    /**
     * Always returns exactly one transport button, plus disconnect for remote connections. Pause
     * is checked before stop, so pause wins when both predicates hold. Next and previous are never
     * included.
     */
    fun getDefaultMediaButtons(context: Context, detail: NotificationDetail): List<NotificationButton> {
        val buttons = mutableListOf<MediaButton>()
        val playAction: MediaButton = when {
            detail.playbackState.shouldShowPauseAction(detail.canPause) ->
                MediaButton(context.getString(R.string.talkback_pause_button), ".action.PAUSE", PlayerResourceIds.pause_button)
            detail.playbackState.shouldShowStopAction(detail.canPause) ->
                MediaButton(context.getString(R.string.talkback_stop_button), ".action.STOP", PlayerResourceIds.stop_button)
            else -> MediaButton(context.getString(R.string.talkback_play_button), ".action.PLAY", PlayerResourceIds.play_button)
        }
        buttons.add(playAction)

        if (detail.isRemoteConnection) {
            // This action string matches isDisconnectButton, so shouldAddActionForButton keeps the
            // button only while the connection is remote.
            buttons.add(MediaButton(context.getString(R.string.talkback_disconnect), ".action.DISCONNECT", PlayerResourceIds.disconnect))
        }

        return buttons
    }

    /**
     * Notifications with state [PlaybackState.PAUSED] and [PlaybackState.STOPPED] can be dismissible.
     */
    fun isNotificationDismissibleForState(playbackState: PlaybackState) = playbackState == PlaybackState.PAUSED || playbackState == PlaybackState.STOPPED

    /**
     * Next, previous and disconnect buttons depend only on their flags. For example,
     * ".action.NEXT" with hasNext false returns false. Play, pause and stop buttons depend on the
     * playback state, and any other action is always kept.
     */
    fun shouldAddActionForButton(button: NotificationButton, detail: NotificationDetail): Boolean {
        val isNextButton = button.isNextButton()
        val isPreviousButton = button.isPreviousButton()
        // Check whether an action should be added
        if (isNextButton) {
            return detail.hasNext
        }
        if (isPreviousButton) {
            return detail.hasPrevious
        }
        if (button.isDisconnectButton()) {
            return detail.isRemoteConnection
        }

        val isStopButton = button.isStopButton()
        val isPlayButton = button.isPlayButton()
        val isPauseButton = button.isPauseButton()
        // Each transport button is tested only against its own predicate. For example, a pause
        // button is dropped whenever shouldShowPauseAction is false, whatever the other predicates
        // say.
        if (isStopButton || isPlayButton || isPauseButton) {
            val shouldAdd = (isStopButton && detail.playbackState.shouldShowStopAction(detail.canPause))
                    || (isPauseButton && detail.playbackState.shouldShowPauseAction(detail.canPause))
                    || (isPlayButton && detail.playbackState.shouldShowPlayAction())

            if (!shouldAdd) {
                return false
            }
        }

        return true
    }

    /**
     * Buttons are matched by exact equality of their action string. The strings used for play,
     * pause, stop and disconnect are the same ones getDefaultMediaButtons assigns.
     */
    private fun NotificationButton.isDisconnectButton(): Boolean = action.equals(".action.DISCONNECT")
    private fun NotificationButton.isNextButton(): Boolean = action.equals(".action.NEXT")
    private fun NotificationButton.isPauseButton(): Boolean = action.equals(".action.PAUSE")
    private fun NotificationButton.isPlayButton(): Boolean = action.equals(".action.PLAY")
    private fun NotificationButton.isPreviousButton(): Boolean = action.equals(".action.PREVIOUS")
    private fun NotificationButton.isStopButton(): Boolean = action.equals(".action.STOP")
}
