/*
 * Routes named string events to listeners kept by name, with at most one listener per name and
 * "ALL" reserved as the broadcast target. Registration, removal and delivery all synchronize on
 * the listeners map.
 */
package eventbus

object EventBus {
    private val listeners = mutableMapOf<String, EventListener2>()
    const val TARGET_NAME_ALL = "ALL"

    /**
     * Returns false for "ALL" or for a name that is already taken; the first registration keeps
     * the name.
     */
    fun register(name: String, receiver: EventListener2): Boolean {
        if (name == TARGET_NAME_ALL) return false
        return synchronized(listeners) {
            if (listeners[name] == null) {
                listeners[name] = receiver
                true
            } else false
        }
    }

    /**
     * Returns true only if a listener was actually removed.
     */
    fun unregister(name: String): Boolean {
        if (name == TARGET_NAME_ALL) return false

        return synchronized(listeners) {
            when (listeners.remove(name)) {
                null -> false
                else -> true
            }
        }
    }

    /**
     * Listeners are called while the lock is held; unknown names are skipped, and a listener
     * reached twice, for example by its own name and by "ALL", receives the event twice.
     */
    fun sendEvent(targetName: List<String>, senderName: String, event: String, payload: Map<String, Any>) {
        synchronized(listeners) {
            targetName.forEach {
                if (it == TARGET_NAME_ALL) {
                    // On broadcast each listener receives senderName as the sender.
                    listeners.forEach { (_, listener) ->
                        listener.onEventReceived(senderName, event, payload)
                    }
                } else {
                    listeners[it]?.onEventReceived(senderName, event, payload)
                }
            }
        }
    }

    interface EventListener2 {
        fun onEventReceived(sender: String, event: String, payload: Map<String, Any>)
    }
}
