/*
 * A ViewModel that passes its clear and view-clear events on to registered listeners, in the order
 * they were added. It also owns a ViewModelStore that is created on first request and cleared
 * together with the model.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore

open class ListenerViewModel : ViewModel(), LifecycleListener {

    private val lifeCycleListeners = ArrayList<LifecycleListener>()
    private var viewModelStore: ViewModelStore? = null

    private fun ensureViewModelStore(): ViewModelStore {
        if (viewModelStore == null) {
            viewModelStore = ViewModelStore()
        }
        return viewModelStore!!
    }

    fun addLifeCycleListener(lifeCycleListener : LifecycleListener) {
        // Duplicates are detected by equals and skipped, so each listener is notified once per
        // event.
        if (lifeCycleListeners.contains(lifeCycleListener)) return
        lifeCycleListeners.add(lifeCycleListener)
    }

    fun getViewModelStore(): ViewModelStore {
        return ensureViewModelStore()
    }

    public override fun onCleared() {
        lifeCycleListeners.forEach { it.onCleared() }
        // Listeners run before the store is cleared. If no store was ever requested, there is
        // nothing to clear.
        viewModelStore?.clear()
    }

    override fun onViewCleared() {
        lifeCycleListeners.forEach { it.onViewCleared() }
    }

    fun removeLifeCycleListener(lifeCycleListener : LifecycleListener) {
        lifeCycleListeners.remove(lifeCycleListener)
    }

}
