/*
 * Wraps an activity as a function that returns its defaultViewModelProviderFactory when invoked.
 * aimViewModels uses it as the fallback factory.
 */
package com.renvolia.templateapp.core

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

class ActivityAIMViewModelLazyAimViewModelsFactoryPromiseClosure(private val activity: AppCompatActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
