/*
 * Gets ListenerViewModel instances for a recycler-view BindingAdapter. The instances are stored in
 * the adapter's own ViewModelStore, while the factory and creation extras come from the activity
 * that ActivityLifecycleTracker reports as current. Each call form ends in the top-level function
 * taking the adapter and the class.
 */
package com.renvolia.templateapp.core

import app.context2.ActivityLifecycleTracker
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.renvolia.framework.mvvvm.view.AdapterRecyclerView
import app.viewmodel.ListenerViewModel
import kotlin.reflect.KClass

/**
 * Uses the reified type argument to pick the class and resolves the model at the time of the call.
 */
inline fun <reified VM : ListenerViewModel> AdapterRecyclerView.BindingAdapter<*>.aimViewModels(): VM =
    recyclerViewAdapterAIMViewModelLazy(this, VM::class)

// The two call forms the adapters use: from inside the adapter, by type or by class.
inline fun <reified VM : ListenerViewModel> AdapterRecyclerView.BindingAdapter<*>.recyclerViewAdapterAIMViewModelLazy(): VM =
    recyclerViewAdapterAIMViewModelLazy(this, VM::class)

/**
 * The extension compiles to a static method taking (adapter, KClass), the same JVM signature as
 * the top-level overload, so it needs a distinct JVM name.
 */
@JvmName("recyclerViewAdapterAIMViewModelLazyOf")
fun <VM : ListenerViewModel> AdapterRecyclerView.BindingAdapter<*>.recyclerViewAdapterAIMViewModelLazy(viewModelClass: KClass<VM>): VM =
    recyclerViewAdapterAIMViewModelLazy(this, viewModelClass)

fun <VM : ListenerViewModel> recyclerViewAdapterAIMViewModelLazy(
    adapter: AdapterRecyclerView.BindingAdapter<*>,
    viewModelClass: KClass<VM>
): VM {
    // Throws if the tracked activity is null or is not an AppCompatActivity.
    val activity = ActivityLifecycleTracker.currentAIMActivity as AppCompatActivity
    // Removes any saved-state provider registered on the activity under the class's canonical name
    // before the model is fetched.
    activity.savedStateRegistry.unregisterSavedStateProvider(viewModelClass.java.canonicalName ?: "")
    val factory = activity.defaultViewModelProviderFactory
    // Asking for the same class again returns the instance already held in the adapter's store.
    return ViewModelProvider(
        adapter.getViewModelStore(),
        factory,
        activity.defaultViewModelCreationExtras
    )[viewModelClass.java]
}
