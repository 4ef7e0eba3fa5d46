/*
 * Owns one process-wide ViewModelStore, so view models requested against this owner outlive every
 * activity. clearDown empties the store, and clearing a ViewModelStore calls each model's
 * onCleared.
 */
package app.viewmodels

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Keeps the view models that live as long as the app rather than one screen.
 * They are cleared, and their listeners told, when the app clears down.
 */
object AimViewModelsManager : ViewModelStoreOwner {

    /**
     * Created once with the object and never replaced; clear() leaves it usable for new models.
     */
    override val viewModelStore: ViewModelStore = ViewModelStore()

    /**
     * [clearDown] clears every app-level view model; the store can be filled again afterwards.
     */
    fun clearDown() {
        viewModelStore.clear()
    }
}
