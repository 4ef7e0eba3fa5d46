/*
 * Returns the wrapped activity each time it is invoked, as a function producing AppCompatActivity.
 */
package com.renvolia.framework.mvvvm

import androidx.appcompat.app.AppCompatActivity

class ActivityAIMViewModelLazyAimViewModelsClosure(
    private val activity: AppCompatActivity
) : () -> AppCompatActivity {

    override fun invoke(): AppCompatActivity = activity
}
