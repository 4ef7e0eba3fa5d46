package com.renvolia.framework.mvvvm

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel.ListenerViewModel

/**
 * Must be called on the main thread; the returned Lazy resolves the owner, store, factory and
 * extras only when first read.
 */
@MainThread
public inline fun <reified VM : ListenerViewModel> Fragment.aimViewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline extrasProducer: (() -> CreationExtras)? = null,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null,
): Lazy<VM> {
    // NONE is enough because access is confined to the main thread; the owner producer runs at
    // most once.
    val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer     () }
    val storeProducer = { owner.value.viewModelStore }
    val factoryPromise = factoryProducer ?: {
        val owner = owner.value
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: this.defaultViewModelProviderFactory
    }

    // Explicit extras win, then the owner's defaults, then an empty set.
    val extrasPromise = {
        extrasProducer?.invoke()
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }

    return FragmentAIMViewModelLazy<VM>(this, VM::class, storeProducer, factoryPromise, extrasPromise)
}
