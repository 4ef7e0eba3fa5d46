/*
 * Keeps a Bundle under one key across saved-state restoration. On creation it takes the restored
 * bundle for the key, or a new empty one. It registers to return that same bundle when state is
 * saved, and unregisters and stops observing when the lifecycle is destroyed.
 */
package savedstate

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

class SavedStateHandler(
    key: String,
    lifecycleOwner: LifecycleOwner,
    private val savedStateRegistryOwner: SavedStateRegistryOwner
) : LifecycleEventObserver, SavedStateRegistry.SavedStateProvider {

    private val key: String
    val savedState: Bundle
    val isFreshState: Boolean

    init {
        this.key = key

        lifecycleOwner.lifecycle.addObserver(this)
        val registry = savedStateRegistryOwner.savedStateRegistry
        val saved = registry.consumeRestoredStateForKey(key)
        // This is true when nothing was restored for the key.
        this.isFreshState = saved == null
        this.savedState = saved ?: Bundle()
        // Registering a key that is already registered throws, so two handlers with the same key
        // on one owner fail here.
        registry.registerSavedStateProvider(key, this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                source.lifecycle.removeObserver(this)
                savedStateRegistryOwner.savedStateRegistry.unregisterSavedStateProvider(key)
            }
            else -> { } // no-op
        }
    }

    override fun saveState(): Bundle {
        return savedState
    }

}
