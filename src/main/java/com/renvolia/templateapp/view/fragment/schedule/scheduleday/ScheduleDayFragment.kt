/*
 * Shows the schedule for one day of the year. newInstance stores the day in the fragment
 * arguments, where Android keeps it when the fragment is recreated. When the view is created, the
 * day and the host's page indexer go to the view model's init. bindData gives the binding the view
 * model and the view lifecycle owner.
 */
package com.renvolia.templateapp.view.fragment.schedule.scheduleday

import androidx.lifecycle.ViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.databinding.ScheduleDayFragmentBinding
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.viewmodel.fragment.schedule.scheduleday.ScheduleDayFragmentVM
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import logging.Logger

/**
 * Schedule day fragment
 *
 */

class ScheduleDayFragment : ScheduleDayFragmentBase(LayoutIds.fragment_schedule_day), ScheduleDayFragmentVM.View {

    // region companions
    companion object {
        /**
         * For example, newInstance(45) leaves the arguments holding 45 under the key
         * "dayOfTheYear".
         */
        fun newInstance(dayOfTheYear: Int) = ScheduleDayFragment().apply {
            this.dayOfTheYear = dayOfTheYear
        }
    }
    // endregion companions

    // region properties

    private var host: ScheduleDayCallbacks? = null
    private val binding by FragmentViewBindingDelegate<ScheduleDayFragmentBinding>()
    private val viewModel by aimViewModels<ScheduleDayFragmentVM>()

    // Stored in the fragment arguments under the property name
    private var dayOfTheYear: Int? by object : ReadWriteProperty<Fragment, Int?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): Int? {
            // Creating an empty bundle first stops requireArguments from throwing, so a fragment
            // not built by newInstance reads null.
            if (arguments == null) arguments = Bundle()
            // A missing key gives null, so the property is null until something sets it.
            return requireArguments().get(property.name) as Int?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Int?) {
            if (arguments == null) arguments = Bundle()
            // This merges a one-entry bundle into the arguments, so any other argument keys are
            // kept.
            requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    // endregion properties

    // region lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            host = context as ScheduleDayCallbacks
        } catch (e: ClassCastException) {
            // On a failed cast the host stays null and onViewCreated passes no page indexer.
            Logger.e(this, "${context::class.java.simpleName} must implement ${ScheduleDayCallbacks::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.view = this
        // Both arguments can be null: the day when newInstance was not used, and the page indexer
        // when there is no host.
        viewModel.init(dayOfTheYear, host?.getPageIndexer())
    }

    // endregion lifecycle

    // region ScheduleDayFragmentVM.View

    override fun bindData(vm: ViewModel) {
        vm as ScheduleDayFragmentVM
        binding.viewModel = vm
        // The binding is tied to the view's lifecycle, not the fragment's, because the view can be
        // destroyed while the fragment stays alive.
        binding.lso = viewLifecycleOwner
    }

    // endregion ScheduleDayFragmentVM.View

}
