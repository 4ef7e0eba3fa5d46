/*
 * Gives the action package a single call that forwards a tracking event to an ActionListener.
 */
package app.interactive.action

import com.obleno.interactivead.event.AdEvent
import com.obleno.interactivead.internal.action.Action
import com.obleno.interactivead.internal.action.Action.ActionListener

/**
 * Tells [listener] that [action] reached the tracking event [event], with no extra query
 * parameters: its notification is shown and its tracking URLs are fired.
 */
internal fun notify(listener: ActionListener, action: Action, event: AdEvent) {
    // The listener does all the work; the arguments pass through unchanged.
    listener.actionTrackEvent(action, event)
}
