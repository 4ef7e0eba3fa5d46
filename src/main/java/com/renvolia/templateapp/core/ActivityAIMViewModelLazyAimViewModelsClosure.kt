/*
 * Wraps an activity as a function that returns that same activity every time it is invoked.
 */
package com.renvolia.templateapp.core

import androidx.appcompat.app.AppCompatActivity

class ActivityAIMViewModelLazyAimViewModelsClosure(private val activity: AppCompatActivity) : () -> AppCompatActivity {
    override fun invoke(): AppCompatActivity {
        return activity
    }
}
