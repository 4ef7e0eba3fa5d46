/*
 * Lazily supplies a ListenerViewModel from the activity's ViewModelStore and caches it until the
 * activity is destroyed. Extras come from extrasProducer when one is given, else from the
 * activity's defaults.
 */
package com.renvolia.framework.mvvvm

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel.ListenerViewModel
import kotlin.reflect.KClass

public class ActivityAIMViewModelLazy<out VM : ListenerViewModel>(
    private val activity: AppCompatActivity,
    private val viewModelClass: KClass<VM>,
    private val extrasProducer: (() -> CreationExtras)?,
    private val factoryProducer: () -> ViewModelProvider.Factory,
) : Lazy<VM> {

    private var cachedViewModel: VM? = null

    override val value: VM
        get() {
            val viewModel = cachedViewModel ?: ViewModelLazy(
                viewModelClass = viewModelClass,
                storeProducer = { activity.viewModelStore },
                factoryProducer = factoryProducer,
                extrasProducer = {
                    extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
                }
            ).value
            cachedViewModel = viewModel
            // Runs on every read, but the observer is a single instance, so the lifecycle keeps it
            // only once.
            activity.lifecycle.addObserver(lifecycleObserver)
            return viewModel
        }

    override fun isInitialized(): Boolean = cachedViewModel != null

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // Only a configuration change triggers onViewCleared. In both cases the cache is
            // dropped, so the next read fetches again from the store, which survives the change.
            if (activity.isChangingConfigurations) {
                cachedViewModel?.onViewCleared()
            }
            owner.lifecycle.removeObserver(this)
            cachedViewModel = null
        }
    }
}
