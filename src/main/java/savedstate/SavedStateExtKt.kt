/*
 * Builds a SavedStateHandler for an owner that is both a lifecycle owner and a saved-state
 * registry owner.
 */
package savedstate

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner

fun <T> savedStateFor(owner: T, key: String): SavedStateHandler where T: LifecycleOwner, T: SavedStateRegistryOwner {
    return SavedStateHandler(key, owner, owner)
}
