/*
 * Runs the categories screen in the same way as the areas screen: a single-stack navigator in
 * frameContainer starts at CategoriesFragment, and the on_boarding extra, false by default, goes
 * to both that fragment and the view model's init. As a CategoriesHost it also answers
 * showNextPage by passing this activity to StartupPageFlow.proceedToNextPage. bindData hands the
 * view model to the binding, and onCreate links this activity to the view model only when the core
 * is initialised.
 */
package com.renvolia.templateapp.view.activity.categories

import androidx.lifecycle.ViewModel
import android.os.Bundle
import app.databinding.ActivityCategoriesBinding
import com.renvolia.framework.fragments.MultiStackNavigator
import com.renvolia.framework.fragments.multiStackNavigationController
import com.renvolia.framework.mvvvm.ActivityViewBindingDelegate
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.ViewIds
import com.renvolia.templateapp.core.ActivityAIMViewModelLazy
import com.renvolia.templateapp.model.startup.StartupPageFlow
import com.renvolia.templateapp.view.fragment.categories.CategoriesFragment
import com.renvolia.templateapp.view.fragment.categories.CategoriesHost
import com.renvolia.templateapp.viewmodel.activity.categories.CategoriesActivityVM
import com.renvolia.templateapp.viewmodel.activity.categories.CategoriesActivityVM.CategoriesActivityView

class CategoriesActivity : CategoriesActivityBase(), CategoriesActivityView, CategoriesHost {

    companion object {
        const val EXTRA_ON_BOARDING = "on_boarding"
    }

    private val viewModel: CategoriesActivityVM by ActivityAIMViewModelLazy(
        this,
        CategoriesActivityVM::class,
        null
    ) { defaultViewModelProviderFactory }
    private val binding by ActivityViewBindingDelegate<ActivityCategoriesBinding>(
        LayoutIds.activity_categories
    )
    /**
     * 1 is the navigator's first argument; the root fragment lambda reads the intent only when the
     * navigator first builds its root.
     */
    override val multiStackNavigator: MultiStackNavigator by multiStackNavigationController(
        1,
        containerViewId = ViewIds.frameContainer,
        rootFragmentCreator = {
            CategoriesFragment.newInstance(
                onBoarding = intent.extras?.getBoolean(
                    EXTRA_ON_BOARDING
                ) ?: false
            )
        }
    )

    /**
     * Overrides the CategoriesHost method; StartupPageFlow decides the next page and is given this
     * activity to leave from.
     */
    override fun showNextPage() {
        StartupPageFlow.proceedToNextPage(this)
    }

    override fun bindData(vm: ViewModel) {
        // The cast throws ClassCastException for any other ViewModel type.
        vm as CategoriesActivityVM
        binding.apply {
            viewModel = vm
        }
    }

    override fun changeStation(stationId: String) =
        super<CategoriesActivityView>.changeStation(stationId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here skips attaching the view and calling init, so the view model is left
        // without a view.
        if (isCoreUninitialised()) return
        viewModel.apply {
            this.view = this@CategoriesActivity
            init(intent.extras?.getBoolean(EXTRA_ON_BOARDING) ?: false)
        }
    }

}
