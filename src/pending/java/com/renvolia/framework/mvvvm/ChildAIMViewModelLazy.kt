/*
 * Lazily supplies a child ListenerViewModel kept in the parent view model's ViewModelStore. It is
 * built with the factory and extras of the activity that ActivityLifecycleTracker reports as
 * current. With no such activity it falls back to a NewInstanceFactory provider. A listener on the
 * parent forwards onViewCleared to the child, and on onCleared it clears the child, the cache and
 * the parent's whole store.
 */
package com.renvolia.framework.mvvvm

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.context2.ActivityLifecycleTracker
import app.viewmodel.LifecycleListener
import app.viewmodel.ListenerViewModel
import kotlin.reflect.KClass

public class ChildAIMViewModelLazy<out VM : ListenerViewModel>(
    private val parentViewModel: ListenerViewModel,
    private val viewModelClass: KClass<VM>,
    ) : Lazy<VM> {

    private var cachedViewModel: VM? = null

    override val value: VM
        get() {
            val viewModel = cachedViewModel ?: (ActivityLifecycleTracker.currentAIMActivity as AppCompatActivity?)?.let {
                // Drop any state provider registered under the view model's class name before creating it
                val registry = it.savedStateRegistry
                // Falls back to an empty key when the class has no canonical name, such as a local
                // or anonymous class.
                val key = viewModelClass.java.canonicalName.orEmpty()
                registry.unregisterSavedStateProvider(key)

                ViewModelLazy(
                    viewModelClass = viewModelClass,
                    storeProducer = { parentViewModel.viewModelStore },
                    factoryProducer = { it.defaultViewModelProviderFactory },
                    extrasProducer = { it.defaultViewModelCreationExtras }
                ).value
            }
            // Added on every read, even when the view model came from the cache.
            parentViewModel.addLifeCycleListener(parentLifecycleListener)
            cachedViewModel = viewModel
            // Reached only when no current activity was found, and NewInstanceFactory needs a
            // no-argument constructor.
            return cachedViewModel ?: ViewModelProvider(
                store = parentViewModel.viewModelStore,
                factory = ViewModelProvider.NewInstanceFactory(),
                defaultCreationExtras = CreationExtras.Empty
            ).get(viewModelClass.java).also { cachedViewModel = it }
        }

    override fun isInitialized(): Boolean = cachedViewModel != null

    private val handler = Handler(Looper.getMainLooper())

    private val parentLifecycleListener = object : LifecycleListener {
        override fun onCleared() {
            cachedViewModel?.onCleared()
            cachedViewModel = null
            parentViewModel.viewModelStore.clear()
            // Removal is posted to the main looper instead of being done inside onCleared.
            handler.post {
                parentViewModel.removeLifeCycleListener(this)
            }
        }

        override fun onViewCleared() {
            cachedViewModel?.onViewCleared()
        }
    }
}
