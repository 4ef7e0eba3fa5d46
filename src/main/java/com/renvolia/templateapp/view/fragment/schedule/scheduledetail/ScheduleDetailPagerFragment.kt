/*
 * Shows a pager of schedule details by passing a start index, a day of the year and a PageIndexer
 * taken from the host context to its ViewModel. onAttach stores the host as a PageIndexerProvider,
 * which must happen before onViewCreated calls init with that indexer. If the host does not
 * implement the interface, init receives a null indexer. The two arguments persist through
 * fragmentArgument delegates, and bindData puts the ViewModel on the generated binding.
 */
package com.renvolia.templateapp.view.fragment.schedule.scheduledetail

import androidx.lifecycle.ViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import com.renvolia.framework.mvvvm.FragmentViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import app.databinding.FragmentScheduleDetailPagerBinding
import com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailPagerFragmentVM
import com.renvolia.templateapp.view.fragment.youtube.youtubefeed.fragmentArgument
import logging.Logger

class ScheduleDetailPagerFragment : ScheduleDetailPagerFragmentBase(LayoutIds.fragment_schedule_detail_pager),
    ScheduleDetailPagerFragmentVM.ScheduleDetailPagerView {

    companion object {
        /**
         * Either value may be null; both are assigned through the delegated properties right after
         * construction.
         */
        fun newInstance(dayOfTheYear: Int?, startIdx: Int?) =
            ScheduleDetailPagerFragment().apply { this.dayOfTheYear = dayOfTheYear; this.startIdx = startIdx }
    }

    private var pageIndexerHost: PageIndexerProvider? = null

    private val viewModel: ScheduleDetailPagerFragmentVM by aimViewModels()

    private val binding: FragmentScheduleDetailPagerBinding by FragmentViewBindingDelegate()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Checks that the host context has implemented
        // the required callbacks
        try {
            pageIndexerHost = context as PageIndexerProvider
        } catch (e: ClassCastException) {
            Logger.e(this, context::class.java.simpleName + " must implement ${PageIndexerProvider::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.view = this
        viewModel.init(startIdx, dayOfTheYear, pageIndexerHost?.getPageIndexer())
    }

    override fun bindData(vm: ViewModel) {
        // The cast throws ClassCastException if a ViewModel of another type is passed.
        vm as ScheduleDetailPagerFragmentVM
        binding.viewModel = vm
    }

    // Stored in the fragment arguments under the property name
    private var dayOfTheYear: Int? by fragmentArgument()
    private var startIdx: Int? by fragmentArgument()
}
