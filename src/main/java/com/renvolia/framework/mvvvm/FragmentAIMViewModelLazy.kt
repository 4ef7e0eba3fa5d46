/*
 * Lazily supplies a ListenerViewModel through createViewModelLazy with the caller's store, factory
 * and extras producers, and ties its cache to the fragment's view lifecycle. When that view
 * lifecycle is destroyed, the view model gets onViewCleared and the cache resets, so the next read
 * goes back to the store.
 */
package com.renvolia.framework.mvvvm

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel.ListenerViewModel
import kotlin.reflect.KClass

@Suppress("unused")
public class FragmentAIMViewModelLazy<VM : ListenerViewModel>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory,
    private val extrasProducer: () -> CreationExtras = { CreationExtras.Empty },
) : Lazy<VM> {

    private var cachedViewModel: VM? = null

    override val value: VM
        get() {
            val viewModel =
                cachedViewModel ?: fragment.createViewModelLazy(viewModelClass, storeProducer, extrasProducer, factoryProducer).value
            cachedViewModel = viewModel
            // viewLifecycleOwner throws while the fragment has no view lifecycle, so value must be
            // read between view creation and view destruction.
            fragment.viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
            return viewModel
        }

    override fun isInitialized(): Boolean = cachedViewModel != null

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // When fragment.view is already null, nothing is cleared and the observer stays
            // registered.
            if (fragment.view != null) {
                cachedViewModel?.onViewCleared()
                owner.lifecycle.removeObserver(this)
                cachedViewModel = null
            }
        }
    }
}
