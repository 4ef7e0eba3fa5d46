package com.renvolia.templateapp.view.fragment.schedule.scheduledetail

import androidx.lifecycle.ViewModel
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.databinding.ScheduleDetailFragmentBinding as FragmentScheduleDetailBinding
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.EventValuesContributor
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailFragmentVM
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ScheduleDetailFragment : ScheduleDetailFragmentBase(LayoutIds.fragment_schedule_detail), ScheduleDetailFragmentVM.View, EventValuesContributor {

    companion object {
        /**
         * Both values are kept in the fragment arguments rather than in fields, so they come back
         * when the system recreates the fragment after process death or a configuration change.
         */
        fun newInstance(dayOfTheYear: Int, episodeIdx: Int) = ScheduleDetailFragment().apply {
            this.dayOfTheYear = dayOfTheYear
            this.episodeIdx = episodeIdx
        }
    }

    //region SETUP
    private val viewModel: ScheduleDetailFragmentVM by aimViewModels()
    private val binding: FragmentScheduleDetailBinding by FragmentViewBindingDelegate()
    //endregion

    override fun addValuesForEvent(event: AIMAnalyticEvent) {
        // The title is read when the event fires, so it reflects whatever init has loaded by then.
        event.values[AnalyticsRepo.TemplateAppPlaceHolderType.SCHEDULE_DETAIL_TITLE] = viewModel.title ?: ""
    }

    //region VIEW LIFECYCLE
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.view = this
        // Runs on every view creation, so the view model is set up again after each return from
        // the back stack.
        viewModel.init(dayOfTheYear = dayOfTheYear, idx = episodeIdx)
        binding.lso = viewLifecycleOwner
    }
    //endregion

    //region ViewModel.View Functions
    override fun bindData(vm: ViewModel) {
        vm as ScheduleDetailFragmentVM
        binding.viewModel = vm
    }
    //endregion

    var dayOfTheYear by DayOfTheYearArgumentDelegate()
    var episodeIdx by EpisodeIdxArgumentDelegate()

    // Stores the value in the fragment arguments under the property's name
    private class DayOfTheYearArgumentDelegate : ReadWriteProperty<Fragment, Int> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): Int {
            // Creates the arguments bundle on first use, so requireArguments() below does not
            // throw.
            if (thisRef.arguments == null) thisRef.arguments =
                Bundle()
            // Throws if the key was never set, because a missing key reads as null and null cannot
            // be cast to Int, so newInstance must set both values before the fragment is shown.
            return thisRef.requireArguments()[property.name] as Int
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Int) {
            if (thisRef.arguments == null) thisRef.arguments =
                Bundle()
            // The key is the property name ("dayOfTheYear"), so renaming the property orphans
            // values already saved in the arguments.
            thisRef.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    // Stores the value in the fragment arguments under the property's name
    private class EpisodeIdxArgumentDelegate : ReadWriteProperty<Fragment, Int> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): Int {
            if (thisRef.arguments == null) thisRef.arguments =
                Bundle()
            return thisRef.requireArguments()[property.name] as Int
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Int) {
            if (thisRef.arguments == null) thisRef.arguments =
                Bundle()
            thisRef.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

}
