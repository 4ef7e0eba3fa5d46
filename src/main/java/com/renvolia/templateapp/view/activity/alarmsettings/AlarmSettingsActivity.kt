/*
 * Runs the alarm settings screen: a single-stack fragment navigator in the lytContent container
 * starts at AlarmSettingsDaysFragment, and the binding and view model are both created lazily
 * through delegates. bindData hands the view model to the binding, and onCreate makes this
 * activity the view model's view and then calls init. initMediaRouter sets up the toolbar's media
 * route button and registers it with Player before remote route discovery starts.
 */
package com.renvolia.templateapp.view.activity.alarmsettings

import androidx.lifecycle.ViewModel
import android.os.Bundle
import app.databinding.AlarmSettingsActivityBinding
import app.mediarouter.mediaRouterButtonDrawable
import com.renvolia.framework.base.core.ui.fragment.FragmentNavigator
import com.renvolia.framework.fragments.MultiStackNavigator
import com.renvolia.framework.fragments.multiStackNavigationController
import com.renvolia.framework.mvvvm.ActivityViewBindingDelegate
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.ViewIds
import com.renvolia.templateapp.core.ActivityAIMViewModelLazy
import com.renvolia.templateapp.utils.DefaultPageIndexer
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.fragment.alarmsettings.alarmsettingsdays.AlarmSettingsDaysFragment
import com.renvolia.templateapp.view.fragment.alarmsettings.alarmsettingsdays.AlarmSettingsDaysHost
import com.renvolia.templateapp.viewmodel.activity.alarmsettings.AlarmSettingsActivityVM
import com.renvolia.templateapp.viewmodel.activity.alarmsettings.AlarmSettingsActivityVM.AlarmSettingsView

open class AlarmSettingsActivity : AlarmSettingsActivityBase(), AlarmSettingsDaysHost, AlarmSettingsView {

    override fun getPageIndexer(): PageIndexer = DefaultPageIndexer

    private val binding by ActivityViewBindingDelegate<AlarmSettingsActivityBinding>(
        LayoutIds.activity_alarm_settings
    )
    private val viewModel: AlarmSettingsActivityVM by ActivityAIMViewModelLazy(
        this,
        AlarmSettingsActivityVM::class,
        null
    ) { defaultViewModelProviderFactory }
    /**
     * The controller is built on first access with 1 as its first argument, and navigator below
     * returns this same instance, so both names refer to one navigator.
     */
    override val multiStackNavigator: MultiStackNavigator by multiStackNavigationController(
        1,
        containerViewId = ViewIds.lytContent,
        rootFragmentCreator = { AlarmSettingsDaysFragment() }
    )
    override val navigator: FragmentNavigator
        get() = multiStackNavigator

    override fun bindData(vm: ViewModel) {
        // The cast throws ClassCastException for any other ViewModel type; after it, vm is
        // smart-cast, so the binding's viewModel can be assigned.
        vm as AlarmSettingsActivityVM
        binding.apply {
            viewModel = vm
        }
    }

    override fun initMediaRouter() {
        binding.toolbarActions.mediaRouterButton.apply {
            // The suppression covers the deprecated setRemoteIndicatorDrawable call, whose
            // drawable is made by mediaRouterButtonDrawable with this activity as receiver.
            @Suppress("DEPRECATION")
            setRemoteIndicatorDrawable(this@AlarmSettingsActivity.mediaRouterButtonDrawable())
        }
        Player.apply {
            addMediaRouterButton(binding.toolbarActions.mediaRouterButton)
            startRemoteRouteDiscovery()
        }
        // Runs last so that the newly set indicator drawable shows its current state at once,
        // without a transition animation.
        binding.toolbarActions.mediaRouterButton.jumpDrawablesToCurrentState()
    }

    /**
     * The qualified super call chooses AlarmSettingsView's changeStation by name over any other
     * inherited version.
     */
    override fun changeStation(stationId: String) =
        super<AlarmSettingsView>.changeStation(stationId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the core is uninitialised the method returns right after super.onCreate, so the
        // view model gets no view and init is never called.
        if (isCoreUninitialised()) return
        viewModel.apply {
            this.view = this@AlarmSettingsActivity
            init()
        }
    }

}
