/*
 * Function object that returns the activity it was built with on every call.
 */
package com.renvolia.templateapp.view.activity.home

import androidx.appcompat.app.AppCompatActivity

class HomeActivitySpecialInlinedAimViewModelsDefaultClosure(private val owner: AppCompatActivity) : () -> AppCompatActivity {
    override fun invoke() = owner
}
