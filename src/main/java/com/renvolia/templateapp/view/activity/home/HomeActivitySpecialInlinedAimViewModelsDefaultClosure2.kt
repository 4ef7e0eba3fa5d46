/*
 * Function object that hands back the given activity's default ViewModel factory, read from the
 * activity on each call.
 */
package com.renvolia.templateapp.view.activity.home

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

class HomeActivitySpecialInlinedAimViewModelsDefaultClosure2(private val owner: AppCompatActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
}
