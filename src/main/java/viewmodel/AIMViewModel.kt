/*
 * Keeps a nullable reference to one bound view. setView replaces it, and it is cleared after the
 * base class's onCleared has run.
 */
package viewmodel

import app.viewmodel.ListenerViewModel

/**
 * A view model that talks back to one view through its callbacks. The view is handed in with
 * setView and is dropped when the model is cleared, so a cleared model keeps no view alive.
 */
abstract class AIMViewModel<V : AIMViewModel.ViewBinder> : ListenerViewModel() {

    /**
     * Private so the view changes only through setView and onCleared; readers go through the view
     * property.
     */
    private var boundView: V? = null

    /** The view now attached, or null when none is; calls made through it are then dropped. */
    val view: V?
        get() = boundView

    /**
     * Passing null detaches the view, and a new view simply replaces the old one.
     */
    fun setView(view: V?) {
        boundView = view
    }

    override fun onCleared() {
        super.onCleared()
        // Listeners are told first, while the view is still set.
        boundView = null
    }

    /**
     * What a view of an [AIMViewModel] implements; each model adds the callbacks it makes, such as
     * a bindData for its own type.
     */
    interface ViewBinder
}
