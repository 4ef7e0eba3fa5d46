/*
 * Hosts the schedule detail pager as the single root of a multi-stack navigator, built from a day
 * of the year and a start index taken from the launching intent. onCreate connects the activity to
 * ScheduleActivityVM as its view and names SCHEDULE_DETAIL as the page. The activity also
 * implements PageIndexerProvider and returns MinimalPageIndexer.
 */
package com.renvolia.templateapp.view.activity.schedule

import androidx.lifecycle.ViewModel
import android.os.Bundle
import app.databinding.ScheduleActivityBinding
import app.mediarouter.mediaRouterButtonDrawable
import com.renvolia.framework.fragments.MultiStackNavigator
import com.renvolia.framework.fragments.multiStackNavigationController
import com.renvolia.framework.mvvvm.ActivityViewBindingDelegate
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.ViewIds
import com.renvolia.templateapp.core.ActivityAIMViewModelLazy
import com.renvolia.templateapp.utils.MinimalPageIndexer
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.fragment.schedule.scheduledetail.PageIndexerProvider
import com.renvolia.templateapp.view.fragment.schedule.scheduledetail.ScheduleDetailPagerFragment
import com.renvolia.templateapp.viewmodel.activity.schedule.ScheduleActivityVM
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM

open class ScheduleActivity : HiltScheduleActivityBase(),
        ScheduleActivityVM.ScheduleActivityView,
        PageIndexerProvider,
        PhoneAndTabletPlayBarVM.PlayBarHost {

    /**
     * Keys for the launching intent's extras, both read as Int values when the root fragment is
     * built.
     */
    companion object {
        const val EXTRA_DAY_OF_THE_YEAR: String = "day_of_the_year"
        const val EXTRA_START_IDX: String = "start_idx"
    }

    // region ViewBinding
    private val binding: ScheduleActivityBinding by ActivityViewBindingDelegate(LayoutIds.activity_schedule)
    // endregion

    // region ViewModel
    private val viewModel: ScheduleActivityVM by ActivityAIMViewModelLazy(this, ScheduleActivityVM::class, null) {
        defaultViewModelProviderFactory
    }
    // endregion

    // region MultiStack Navigation
    override val multiStackNavigator: MultiStackNavigator by
        multiStackNavigationController(1, ViewIds.lytContent) {
            // Each value is null when the intent has no extras. It is 0 when extras exist but lack
            // the key, since Bundle.getInt defaults to 0.
            val dayOfTheYear = intent.extras?.getInt(EXTRA_DAY_OF_THE_YEAR)
            val startIdx = intent.extras?.getInt(EXTRA_START_IDX)
            // The same pager fragment is the root whatever the extras hold. Only its arguments
            // vary.
            ScheduleDetailPagerFragment.newInstance(dayOfTheYear, startIdx)
        }

    // endregion

    // region Overridden Functions
    override fun getPageIndexer(): PageIndexer = MinimalPageIndexer
    // endregion

    // region Activity Life Cycle Callbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns early when the core is not initialised, leaving the view model unattached.
        // super.onCreate has already run.
        if (isCoreUninitialised()) return

        // hook up view & view model
        viewModel.view = this
        // The page is fixed to SCHEDULE_DETAIL, matching the single root fragment above.
        viewModel.init(this, PageIndexer.Page.SCHEDULE_DETAIL, this)
    }

    // endregion


    // region Views
    override fun bindData(vm: ViewModel) {
        // Throws ClassCastException for any other ViewModel type. Otherwise it lets the next line
        // use vm as ScheduleActivityVM.
        vm as ScheduleActivityVM
        binding.viewModel = vm
    }

    override fun initMediaRouter() {
        // The drawable is set before the button is registered with Player and route discovery
        // starts. The final call skips any drawable transition animation.
        binding.toolbarActions.mediaRouterButton.setRemoteIndicatorDrawable(
            mediaRouterButtonDrawable()
        )
        Player.addMediaRouterButton(binding.toolbarActions.mediaRouterButton)
        Player.startRemoteRouteDiscovery()
        binding.toolbarActions.mediaRouterButton.jumpDrawablesToCurrentState()
    }
    // endregion

}
