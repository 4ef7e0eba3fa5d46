/*
 * Supplies a view model whose storage belongs to a parent ListenerViewModel, not to an activity or
 * fragment. The child is created with the current activity's default factory and extras. A
 * listener on the parent passes onViewCleared and onCleared to the child. On onCleared it also
 * clears the parent's store and later removes itself.
 */
package com.renvolia.templateapp.core

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import app.context2.ActivityLifecycleTracker
import app.viewmodel.LifecycleListener
import app.viewmodel.ListenerViewModel
import kotlin.reflect.KClass

class ChildAIMViewModelLazy<VM : ListenerViewModel>(
    private val parentViewModel: ListenerViewModel,
    private val viewModelClass: KClass<VM>
) : Lazy<VM> {

    private var cached: VM? = null
    /**
     * Bound to the main looper, so the removal posted in onCleared runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val listener = object
        : LifecycleListener {
        override fun onViewCleared() {
            cached?.onViewCleared()
        }

        // Removal is posted, not done directly, so the parent's listener list is changed only
        // after the current callback has returned.
        override fun onCleared() {
            cached?.onCleared()
            cached = null
            parentViewModel.getViewModelStore().clear()
            handler.post { parentViewModel.removeLifeCycleListener(this) }
        }

    }


    override val value: VM
        get() {
            val viewModel = cached
                ?: run {
                    // Relies on the tracker's current activity being an AppCompatActivity; any
                    // other type fails the cast.
                    val thisActivity = ActivityLifecycleTracker.currentAIMActivity as AppCompatActivity
                    // Any provider saved under the class's canonical name is unregistered before
                    // creation; a class with no canonical name uses an empty key.
                    thisActivity.savedStateRegistry.unregisterSavedStateProvider(viewModelClass.java.canonicalName ?: "")

                    ViewModelLazy(
                        viewModelClass,
                        { parentViewModel.getViewModelStore() },
                        { thisActivity.defaultViewModelProviderFactory },
                        { thisActivity.defaultViewModelCreationExtras }
                    ).value
                }

            // Registered on every read, not only on creation.
            parentViewModel.addLifeCycleListener(listener)
            cached = viewModel

            return viewModel
        }

    override fun isInitialized() = cached != null

}
