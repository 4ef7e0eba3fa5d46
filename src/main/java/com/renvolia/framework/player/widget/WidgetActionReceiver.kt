/*
 * Turns widget broadcast intents into Player commands, keyed by action strings made of this
 * receiver's class name plus a suffix such as .action.PLAY. onReceive passes the intent action to
 * handlePlaybackAction. That method runs the command at once if WidgetManager reports the app
 * initialised, and otherwise saves it as the single pending action. Callers replay that saved
 * action later through handlePendingPlaybackAction. The pending action lives in the companion
 * object, so every receiver instance shares it.
 */
package com.renvolia.framework.player.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.resources.WidgetManager
import com.renvolia.framework.player.Player
import logging.Logger

class WidgetActionReceiver : BroadcastReceiver() {

    companion object {

        /**
         * Holds at most one deferred action, and storing another replaces it, so only the latest
         * tap made before initialisation survives.
         */
        private var pendingAction: String? = null

        private fun clearPendingAction() {
            Logger.d(this, "clearPendingPlaybackAction")
            pendingAction = null
        }

        /**
         * Each known action follows the same rule: if initialised, run it and clear the pending
         * slot, otherwise store it. An action matching none of the eight strings is ignored and
         * leaves any pending action in place.
         */
        private fun handlePlaybackAction(action: String) {
            Logger.d(this, "handle playback action: $action")
            if (action == "${WidgetActionReceiver::class.java.name}.action.PLAY") {
                if (WidgetManager.isAppInitialised()) {
                    Player.play()
                    clearPendingAction()
                } else {
                    storePendingAction(action)
                }
            } else if (action == "${WidgetActionReceiver::class.java.name}.action.STOP") {
                if (WidgetManager.isAppInitialised()) {
                    Player.stop()
                    clearPendingAction()
                } else {
                    storePendingAction(action)
                }
            } else if (action == "${WidgetActionReceiver::class.java.name}.action.NEXT") {

                if (WidgetManager.isAppInitialised()) {
                    Player.skipForward()
                    clearPendingAction()
                } else {
                    storePendingAction(action)
                }
            } else if (action == "${WidgetActionReceiver::class.java.name}.action.PREVIOUS") {
                if (WidgetManager.isAppInitialised()) {
                    Player.skipBackward()
                    clearPendingAction()
                } else {
                    storePendingAction(action)
                }
            } else if (action == "${WidgetActionReceiver::class.java.name}.action.FORWARD") {
                if (WidgetManager.isAppInitialised()) {
                    Player.seekForward()
                    clearPendingAction()
                } else {
                    storePendingAction(action)
                }
            } else if (action == "${WidgetActionReceiver::class.java.name}.action.REWIND") {
                if (WidgetManager.isAppInitialised()) {
                    Player.seekBackward()
                    clearPendingAction()
                } else {
                    storePendingAction(action)
                }
            } else if (action == "${WidgetActionReceiver::class.java.name}.action.PAUSE") {
                if (WidgetManager.isAppInitialised()) {
                    Player.pause()
                    clearPendingAction()
                } else {
                    storePendingAction(action)
                }
            } else if (action == "${WidgetActionReceiver::class.java.name}.action.DISCONNECT") {
                if (WidgetManager.isAppInitialised()) {
                    Player.disconnectRemote()
                    clearPendingAction()
                } else {
                    storePendingAction(action)
                }
            }
        }

        private fun storePendingAction(action: String) {
            Logger.d(this, "Store pending playback action $action")
            pendingAction = action
        }

        /**
         * Meant to run after initialisation. If WidgetManager still reports not initialised,
         * handlePlaybackAction stores the same action again, so it stays pending.
         */
        fun handlePendingPlaybackAction() {
            pendingAction?.let {
                Logger.d(it, "handlePendingPlaybackAction $pendingAction")
                handlePlaybackAction(it)
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or a null action is ignored.
        intent?.action?.let { handlePlaybackAction(it) }
    }
}
