/*
 * Shows the splash screen and starts its view model. When the core is ready, onCreate registers
 * the activity as the SplashViewModel's view and passes it the package version name and code. As a
 * SplashView, the activity leaves navigation to StartupPageFlow when proceedToNextPage is called,
 * and bindData hands the view model to the layout binding.
 */
package com.renvolia.templateapp.view.activity.splashad

import androidx.lifecycle.ViewModel
import android.os.Bundle
import app.appinfo.PackageInfos
import com.renvolia.framework.mvvvm.ActivityViewBindingDelegate
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.aimViewModels
import app.databinding.ActivitySplashAdBinding
import com.renvolia.templateapp.model.startup.StartupPageFlow
import dagger.hilt.android.AndroidEntryPoint
import app.splash.SplashViewModel

/**
 * Activity class
 * Splash Ad Activity
 *
 */
@AndroidEntryPoint
class SplashAdActivity :
        HiltSplashAdActivityBase(),
        SplashViewModel.SplashView {

    // region binding & view model
    private val bindingDelegate =
            ActivityViewBindingDelegate<ActivitySplashAdBinding>(R.layout.activity_splash_ad)
    private val binding by bindingDelegate
    private val viewModel: SplashViewModel by aimViewModels()
    // endregion

    // region on create
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This returns before the view is attached and init runs, so in that case the view model
        // gets no view and no version data.
        if (isCoreUninitialised()) return

        // attach view to view model
        viewModel.view = this

        // init
        viewModel.init(
                PackageInfos.getVersionName(this),
                PackageInfos.getVersionCode(this)
        )

    }
    // endregion

    // region splash view overrides
    override fun proceedToNextPage() = StartupPageFlow.proceedToNextPage(this)
    // endregion

    // region view overrides
    override fun bindData(vm: ViewModel) {
        // Any other view model type makes this cast throw ClassCastException; otherwise vm is
        // smart-cast so the binding can take it.
        vm as SplashViewModel
        binding.viewModel = vm
    }
    // endregion

}
