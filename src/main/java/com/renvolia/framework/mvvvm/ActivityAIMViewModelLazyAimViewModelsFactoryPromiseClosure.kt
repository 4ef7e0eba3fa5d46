/*
 * Produces the activity's default ViewModelProvider.Factory on each call, matching the
 * factoryProducer shape that ActivityAIMViewModelLazy takes.
 */
package com.renvolia.framework.mvvvm

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

class ActivityAIMViewModelLazyAimViewModelsFactoryPromiseClosure(
    private val activity: AppCompatActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
