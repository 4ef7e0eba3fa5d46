package com.obleno.interactivead.internal.action

import android.net.Uri
import c3.BrowseAction
import c3.CalendarAction
import app.interactive.action.CallStateHandler as CallAction
import app.interactive.action.DownloadImageAction as DownloadImageFileAction
import app.interactive.action.DownloadPassAction as DownloadPassFileAction
import app.interactive.action.NavigateAction
import app.interactive.action.PermissionAction
import app.interactive.action.PlayMediaFileAction
import c3.SendEmailAction
import c3.SkipAction
import com.obleno.interactivead.InteractivityEvent
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.event.AdEvent as TrackingEvent
import java.lang.ref.WeakReference

interface Action {

    /**
     * Each value is the string form of an action id, e.g. DOWNLOAD_IMAGE_FILE maps to
     * "downloadImageFile"; renaming a value string changes which ids are recognised.
     */
    enum class ActionId(val value: String) {
        BROWSE("browse"),
        CALENDAR("calendar"),
        CALL("call"),
        DOWNLOAD_IMAGE_FILE("downloadImageFile"),
        DOWNLOAD_PASS_FILE("downloadPassFile"),
        NAVIGATE("navigate"),
        PERMISSION("permission"),
        PLAY_MEDIA_FILE("playMediaFile"),
        SEND_EMAIL("sendEmail"),
        SKIP("skip"),
        IN_APP_NOTIFICATION_DISMISS("in-app-notification-dismiss"),
        NONE("none")
    }

    class ActionFactory {
        /**
         * Returns null when data or its id is null, and for ids with no concrete action such as
         * IN_APP_NOTIFICATION_DISMISS and NONE, so callers must handle a missing action.
         */
        fun build(data: ActionTypeData?): Action? {
            data?.id?.let {
                when (it) {
                    ActionId.BROWSE -> return BrowseAction(data)
                    ActionId.CALENDAR -> return CalendarAction(data)
                    ActionId.CALL -> return CallAction(data)
                    ActionId.DOWNLOAD_IMAGE_FILE -> return DownloadImageFileAction(data)
                    ActionId.DOWNLOAD_PASS_FILE -> return DownloadPassFileAction(data)
                    ActionId.NAVIGATE -> return NavigateAction(data)
                    ActionId.PERMISSION -> return PermissionAction(data)
                    ActionId.PLAY_MEDIA_FILE -> return PlayMediaFileAction(data)
                    ActionId.SEND_EMAIL -> return SendEmailAction(data)
                    ActionId.SKIP -> return SkipAction(data)
                    else -> return null
                }
            }

            return null
        }
    }

    interface ActionListener {
        /**
         * Called when an interactivity event occurs during an action.
         * @param action The action being performed.
         * @param event The interactivity event that occurred.
         */
        fun actionInternalEvent(action: Action, event: InteractivityEvent)

        /**
         * Called when a tracking event occurs during an action.
         * @param action The action being performed.
         * @param event The tracking event that occurred.
         * @param userData Optional user data associated with the tracking event.
         */
        fun actionTrackEvent(action: Action, event: TrackingEvent, userData: Map<String, String>? = null)

        /**
         * Called when an action ends.
         * @param action The action that ended.
         */
        fun logActionDidFinish(action: Action)

        /**
         * Returns true when the listener takes over handling of the given URL.
         */
        fun shouldOverrideCouponPresenting(url: Uri): Boolean
    }

    /**
     * The listener for the action.
     */
    var listener : WeakReference<ActionListener>?

    /**
     * The action type data.
     */
    val actionTypeData : ActionTypeData

    /**
     * Starts the action.
     */
    fun start()
}
