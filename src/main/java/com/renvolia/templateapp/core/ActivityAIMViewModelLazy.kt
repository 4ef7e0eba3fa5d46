/*
 * Supplies activity-scoped view models through Kotlin's Lazy. Each instance comes from the
 * activity's ViewModelStore and is cached in the delegate. A lifecycle observer clears the cache
 * on destroy and, on a configuration change, also calls onViewCleared.
 */
package com.renvolia.templateapp.core

import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel.ListenerViewModel
import kotlin.reflect.KClass

class ActivityAIMViewModelLazy<VM : ListenerViewModel>(
    private val activity: AppCompatActivity,
    private val viewModelClass: KClass<VM>,
    private val extrasProducer: (() -> CreationExtras)?,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {
    /**
     * Holds the instance between reads; it is reset to null in onDestroy so the next read goes
     * back to the store.
     */
    private var cached: VM? = null

    private val lifecycleObserver = object
        : DefaultLifecycleObserver {
        // onViewCleared runs only when the activity is being recreated, for example on rotation.
        // In every case the observer unregisters itself and the cache is dropped.
        override fun onDestroy(owner: LifecycleOwner) {
            if (activity.isChangingConfigurations) {
                cached?.onViewCleared()
            }
            owner.lifecycle.removeObserver(this)
            cached = null
        }
    }

    override val value: VM
        get() {
            // The instance is looked up in the activity's viewModelStore, so after recreation the
            // same stored instance is returned, not a new one.
            val viewModel = cached ?: ViewModelLazy(viewModelClass, { activity.viewModelStore }, factoryProducer, { extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras }).value

            cached = viewModel


            // Runs on every read; LifecycleRegistry ignores an observer that is already
            // registered, so repeated reads do not stack observers.
            activity.lifecycle.addObserver(lifecycleObserver)

            return viewModel
        }

    override fun isInitialized() = cached != null

}

/**
 * The activity form of [aimViewModels]: the view model lives in the activity's own store and is
 * made by the activity's default factory unless a factory is given.
 */
@MainThread
inline fun <reified VM : ListenerViewModel> AppCompatActivity.aimViewModels(
    noinline extrasProducer: (() -> CreationExtras)? = null,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null,
): Lazy<VM> {
    // With no factory given, the activity's default ViewModelProvider factory is used.
    val factoryPromise = factoryProducer ?: ActivityAIMViewModelLazyAimViewModelsFactoryPromiseClosure(this)
    return ActivityAIMViewModelLazy(this, VM::class, extrasProducer, factoryPromise)
}
