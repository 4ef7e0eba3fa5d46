package com.renvolia.templateapp.view.activity.stationchange

import androidx.lifecycle.ViewModel
import app.activity.WindowUtils
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.transition.Transition
import androidx.core.view.ViewCompat
import com.renvolia.framework.mvvvm.ActivityViewBindingDelegate
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.TemplateTransitionListener
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.core.styles.Styles
import app.databinding.ActivityStationChangeBinding
import com.renvolia.templateapp.view.activity.home.HomeActivity
import com.renvolia.templateapp.viewmodel.activity.stationchange.StationChangeActivityVM
import dagger.hilt.android.AndroidEntryPoint
import androidx.transition.Transition as AndroidXTransition

/**
 * Activity class
 * Station Change Activity
 *
 */
@AndroidEntryPoint
class StationChangeActivity :
        HiltStationChangeActivityBase(),
        StationChangeActivityVM.StationChangeActivityView {

    // region binding & view model
    private val bindingDelegate =
            ActivityViewBindingDelegate<ActivityStationChangeBinding>(R.layout.activity_station_change)
    private val binding by bindingDelegate
    private val viewModel: StationChangeActivityVM by aimViewModels()
    // endregion

    // region activity
    override fun onBackPressed() { /*do nothing*/
    }
    // endregion

    // region on create
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // status bar follows the current station style
        val currentStationStyle = TemplateAppCore.currentStationStyle
        val primaryBackgroundColor = currentStationStyle.primaryBackgroundColor
        // With no primary background colour in the station style, the status bar falls back to
        // black.
        val statusBarColor =
                if (primaryBackgroundColor != null) primaryBackgroundColor.toColor() else Color.BLACK
        WindowUtils.setStatusBarColor(
                this,
                statusBarColor,
                currentStationStyle.type == Styles.StyleType.LIGHT
        )

        // The status bar is styled before this early return, so it still follows the station style
        // when the core is not ready and setup stops.
        if (isCoreUninitialised()) return

        // This name must match the one used by the launching screen for the shared element to
        // animate between them.
        ViewCompat.setTransitionName(
                binding.imgVwStation,
                VIEW_NAME_STATION_IMAGE
        )

        // attach view to view model
        viewModel.view = this

        // A missing open-play-bar extra is passed as false; the station id may be null.
        viewModel.init(
                intent?.extras?.getString(EXTRA_STATION_ID),
                intent?.extras?.getBoolean(EXTRA_OPEN_PLAY_BAR) ?: false
        )

        // A missing extra or missing extras bundle counts as no transition.
        val cachedHasTransition =
                intent?.extras?.getBoolean(EXTRA_HAS_TRANSITION)
                        ?: false

        // With a shared element transition, the station change waits until the transition ends or
        // is cancelled; otherwise it runs at once.
        if (cachedHasTransition) {
            // Both the framework and AndroidX callback forms are overridden, and each end or
            // cancel triggers the change, so it can run more than once for one transition.
            window.sharedElementEnterTransition.addListener(
                    object : TemplateTransitionListener {
                        override fun onTransitionCancel(transition: AndroidXTransition) {
                            changeStationFromIntent()
                        }

                        override fun onTransitionEnd(transition: AndroidXTransition) {
                            super.onTransitionEnd(transition)
                            changeStationFromIntent()
                        }

                        // The directed callbacks do what the undirected ones do, as in AndroidX.
                        override fun onTransitionStart(transition: AndroidXTransition, isReverse: Boolean) =
                            onTransitionStart(transition)

                        override fun onTransitionEnd(transition: AndroidXTransition, isReverse: Boolean) =
                            onTransitionEnd(transition)

                        override fun onTransitionCancel(transition: Transition?) {
                            changeStationFromIntent()
                        }

                        override fun onTransitionEnd(transition: Transition?) {
                            changeStationFromIntent()
                        }
                    })
        } else changeStationFromIntent()
    }

    // switches to the station id passed in the launch intent
    private fun changeStationFromIntent() {
        // The id is read again from the intent each time rather than cached.
        viewModel.changeStation(intent?.extras?.getString(EXTRA_STATION_ID))
    }
    // endregion

    // region station view overrides
    override fun launchHome(open: Boolean) {
        // The open flag is forwarded under the same extra key this activity was launched with.
        val hintent = Intent(this, HomeActivity::class.java)
            .also {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.putExtra(EXTRA_OPEN_PLAY_BAR, open)
            }
        startActivity(hintent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        // Finishing after the transition lets any shared element animation return before this
        // activity is removed.
        finishAfterTransition()
    }
    // endregion

    // region view overrides
    override fun bindData(vm: ViewModel) {
        vm as StationChangeActivityVM
        binding.viewModel = vm
    }
    // endregion

    // region statics
    companion object {
        // extras
        const val EXTRA_STATION_ID = "station_id"
        const val EXTRA_HAS_TRANSITION = "has_transition"
        const val EXTRA_OPEN_PLAY_BAR = "open_play_bar"

        // Shared element
        const val VIEW_NAME_STATION_IMAGE = "station_image"
    }
    // endregion

}
