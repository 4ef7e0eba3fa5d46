/*
 * Supplies fragment view models through Lazy, taking store, factory and extras from producers
 * built by aimViewModels. Each read caches the instance and attaches an observer to the fragment's
 * view lifecycle. On that lifecycle's destroy, onViewCleared runs and the cache is dropped, but
 * only while fragment.view is still set.
 */
package com.renvolia.templateapp.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel.ListenerViewModel
import kotlin.reflect.KClass
import androidx.annotation.MainThread
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

class FragmentAIMViewModelLazy<VM : ListenerViewModel>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory,
    private val extrasProducer: () -> CreationExtras = { CreationExtras.Empty }
) : Lazy<VM> {
    private var fragmentViewModel: VM? = null

    private val lifecycleObserver = object
        : DefaultLifecycleObserver {
        // If fragment.view is already null, nothing happens: the observer stays and the cached
        // instance is kept.
        override fun onDestroy(owner: LifecycleOwner) {
            fragment.view?.let {
                fragmentViewModel?.onViewCleared()
                owner.lifecycle.removeObserver(this)
                fragmentViewModel = null
            }
        }
    }

    override val value: VM
        get() {
            var viewModel = fragmentViewModel
            if (viewModel == null) {
                viewModel = fragment.createViewModelLazy(viewModelClass, storeProducer, extrasProducer, factoryProducer).value
            }
            fragmentViewModel = viewModel
            // viewLifecycleOwner throws when the fragment has no view, so value may only be read
            // while the view exists.
            fragment.viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
            return viewModel
        }

    override fun isInitialized() = fragmentViewModel != null

}

@MainThread
public inline fun <reified VM : ListenerViewModel> Fragment.aimViewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline extrasProducer: (() -> CreationExtras)? = null,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null,
): Lazy<VM> {
    // The owner is resolved once, on first use, and shared by the store, factory and extras
    // producers below.
    val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer     () }
    val storeProducer = { owner.value.viewModelStore }
    // Uses the owner's default factory when it has one, else the fragment's own.
    val factoryPromise = factoryProducer ?: {
        val owner = owner.value
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: this.defaultViewModelProviderFactory
    }

    // Explicit extras come first, then the owner's default extras, then CreationExtras.Empty.
    val extrasPromise = {
        extrasProducer?.invoke()
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }

    return FragmentAIMViewModelLazy<VM>(this, VM::class, storeProducer, factoryPromise, extrasPromise)
}
