/*
 * Runs the areas screen: a single-stack navigator in frameContainer starts at AreasFragment, and
 * that fragment and the view model's init both get the on_boarding flag from the launching intent.
 * The binding and view model are created lazily; bindData hands the view model to the binding, and
 * onCreate attaches this activity as the view before init, unless the core is uninitialised.
 */
package com.renvolia.templateapp.view.activity.areas

import androidx.lifecycle.ViewModel
import android.os.Bundle
import app.databinding.ActivityAreasBinding
import com.renvolia.framework.fragments.MultiStackNavigator
import com.renvolia.framework.fragments.multiStackNavigationController
import com.renvolia.framework.mvvvm.ActivityViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.ViewIds
import com.renvolia.templateapp.core.ActivityAIMViewModelLazy
import com.renvolia.templateapp.view.fragment.areas.AreasFragment
import com.renvolia.templateapp.viewmodel.activity.areas.AreasActivityVM
import com.renvolia.templateapp.viewmodel.activity.areas.AreasActivityVM.AreasView

class AreasActivity : AreasActivityBase(), AreasView {

    companion object {
        /**
         * Key of a boolean extra; when the intent has no extras the flag falls back to false, and
         * Bundle.getBoolean also gives false for a missing key.
         */
        const val EXTRA_ON_BOARDING = "on_boarding"
    }

    private val viewModel: AreasActivityVM by ActivityAIMViewModelLazy(
        this,
        AreasActivityVM::class,
        null
    ) { defaultViewModelProviderFactory }
    private val binding by ActivityViewBindingDelegate<ActivityAreasBinding>(
        LayoutIds.activity_areas
    )
    override val multiStackNavigator: MultiStackNavigator by multiStackNavigationController(
        1,
        containerViewId = ViewIds.frameContainer,
        rootFragmentCreator = {
            AreasFragment.newInstance(
                onBoarding = intent.extras?.getBoolean(
                    EXTRA_ON_BOARDING
                ) ?: false
            )
        }
    )

    override fun bindData(vm: ViewModel) {
        vm as AreasActivityVM
        binding.apply {
            viewModel = vm
        }
    }

    /**
     * The qualified super call chooses AreasView's implementation of changeStation.
     */
    override fun changeStation(stationId: String) =
        super<AreasView>.changeStation(stationId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isCoreUninitialised()) return
        viewModel.apply {
            this.view = this@AreasActivity
            // The flag is read with the same key and default as the root fragment uses, so for one
            // intent both see the same value.
            init(intent.extras?.getBoolean(EXTRA_ON_BOARDING) ?: false)
        }
    }

}
