/*
 * Shows a data-bound screen backed by a DataPresenter taken from this activity's
 * ViewModelProvider, so the presenter outlives configuration changes. onCreate sets the layout,
 * attaches the activity as the presenter's view and then calls init; the presenter arrives back
 * through bindData and is set on the binding.
 */
package com.renvolia.framework.androidauto.view.activity.androidautolockscreen

import activity.RestartingActivity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.autolock.R
import app.autolock.binding.AndroidAutoLockScreenBinding
import presenter.DataPresenter

open class AndroidAutoLockScreenActivity : RestartingActivity(), DataPresenter.DataView {

    private lateinit var binding: AndroidAutoLockScreenBinding
    private lateinit var viewModel: DataPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_android_auto_lock_screen)
        // setView comes before init so a view is already attached when init runs.
        viewModel = ViewModelProvider(this).get(DataPresenter::class.java).also {
            it.setView(this)
            it.init()
        }

        // Lets LiveData used in the layout's bindings update with this activity's lifecycle.
        binding.setLifecycleOwner(this)
    }

    override fun bindData(vm: ViewModel) {
        // DataPresenter.init hands itself over, so the view model is always one.
        binding.viewModel = vm as DataPresenter
    }

    override fun onBackPressed() {
        // Back navigation is disabled on the lock screen
    }
}
