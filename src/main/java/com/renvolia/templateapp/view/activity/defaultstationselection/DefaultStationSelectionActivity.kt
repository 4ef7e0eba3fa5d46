package com.renvolia.templateapp.view.activity.defaultstationselection

import androidx.lifecycle.ViewModel
import android.os.Bundle
import app.databinding.ActivityDefaultStationSelectionBinding
import com.renvolia.framework.fragments.MultiStackNavigator
import com.renvolia.framework.fragments.multiStackNavigationController
import com.renvolia.framework.mvvvm.ActivityViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.ViewIds
import com.renvolia.templateapp.core.ActivityAIMViewModelLazy
import com.renvolia.templateapp.view.fragment.defaultstationselection.DefaultStationSelectionFragment
import com.renvolia.templateapp.view.fragment.defaultstationselection.StationSelectionHost
import com.renvolia.templateapp.viewmodel.activity.defaultstationselection.DefaultStationSelectionActivityVM

class DefaultStationSelectionActivity :
    DefaultStationSelectionActivityBase(),
    DefaultStationSelectionActivityVM.DefaultStationSelectionActivityView, StationSelectionHost {

    companion object {
        /**
         * Intent extra key; callers must put a Boolean under it.
         */
        const val EXTRA_ON_BOARDING = "on_boarding"
    }

    // DATA BINDING //

    // On activity create the DATA binding is bound to this activity
    private val binding: ActivityDefaultStationSelectionBinding by ActivityViewBindingDelegate(
        LayoutIds.activity_default_station_selection
    )

    // VIEW MODEL //

    // On activity create the VIEW MODEL is linked to this activity
    private val viewModel: DefaultStationSelectionActivityVM by ActivityAIMViewModelLazy(
        this,
        DefaultStationSelectionActivityVM::class,
        null
    ) { defaultViewModelProviderFactory }

    // NAVIGATION //

    override val multiStackNavigator: MultiStackNavigator by multiStackNavigationController(
        1,
        ViewIds.frameContainer
    ) {
        // The flag defaults to false when the activity was started without extras or without this
        // key, so a plain launch is treated as not on-boarding.
        DefaultStationSelectionFragment.newInstance(
            intent.extras?.getBoolean(
                EXTRA_ON_BOARDING
            ) ?: false
        )
    }


    // DATA BINDING //

    // Binds ViewModel to DATA Binding object
    override fun bindData(vm: ViewModel) {
        vm as DefaultStationSelectionActivityVM
        binding.viewModel = vm
    }

    // ON CREATE //

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base call must run before the early return so the activity is still created properly
        // while it waits for initialisation.
        super.onCreate(savedInstanceState)

        // Return and wait for app to be initialised
        if (isCoreUninitialised()) return

        // Set this activity as the view
        viewModel.view = this

        // Reads the same extra as the root fragment, so the view model and the fragment always
        // agree on the on-boarding mode.
        viewModel.init(
            intent.extras?.getBoolean(
                EXTRA_ON_BOARDING
            ) ?: false
        )

        // ----- ADD YOUR CODE BELOW -----

    }

    // LOADING //

    override fun loading(isLoading: Boolean) {
        // Loading state from the hosted fragment is forwarded to the view model, which the bound
        // layout observes.
        viewModel.setLoading(isLoading)
    }
}
