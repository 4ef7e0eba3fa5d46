package com.obleno.core.buffering

import w2.AdPlaybackController

/**
 * Notifies all listeners of an error with the given message.
 */
internal fun notifyError(controller: AdPlaybackController, message: String) {
    // Each listener receives its own Error instance built from the same message.
    controller.listenerList.forEach { it.onError(controller, Error(message)) }
}
