/*
 * A TV playback bar that slides up from the bottom of its parent, runs a ten-second auto-dismiss
 * countdown while it is shown, and chains D-pad left/right focus across only the visible buttons.
 * The constructors inflate the layout and register a key listener. setPlaybackControllerVM then
 * binds the view model, registers for global focus changes, hands this view to the model and
 * builds the focus chain. The model reports button visibility changes back through the
 * PlaybarControlsView methods, and cleanUp undoes both registrations.
 */
package com.renvolia.framework.tv.view.view.playbackcontroller

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.input.keys.KeyEventDispatcher
import app.input.keys.KeyEventListenerAdapter
import app.playbar.PlaybarControlsViewModel
import app.playbar.PlaybarControlsViewModel.PlaybarControlsView
import app.tv.binding.PlaybackControllerBinding
import com.renvolia.framework.tv.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

class AIMTVPlaybackController : FrameLayout, PlaybarControlsView,
    ViewTreeObserver.OnGlobalFocusChangeListener {

    private var listener: PlaybackControllerListener? = null
    private var inflater: LayoutInflater? = null
    private var binding: PlaybackControllerBinding? = null

    /* Constructors */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    /**
     * Layout inflation
     */

    private fun inflateLayout() {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater!!, R.layout.tv_playback_controller, this, true)
        binding?.root?.let {
            val lp = it.layoutParams
            // The root is attached to this FrameLayout, so its params are
            // FrameLayout.LayoutParams; BOTTOM gravity pins the bar to the lower edge, and
            // reassigning the params applies the change.
            if (null != lp && lp is LayoutParams) {
                lp.gravity = Gravity.BOTTOM
                binding?.root?.layoutParams = lp
            }
        }
        clipChildren = false
        clipToPadding = false
        // Starts true to match the off-screen offset applied after layout, so the first show()
        // animates in instead of returning early.
        hidden = true
        // Start off-screen until the controller is shown
        post { translationY = measuredHeight.toFloat() }
        // The dispatcher is global, so this registration lasts until cleanUp removes it.
        KeyEventDispatcher.addKeyEventListener(keyListener)
    }

    /**
     * Select and Enter keys restart the countdown, but only when the view focused inside this
     * controller is a control button or the seek bar.
     */
    private val keyListener = object : KeyEventListenerAdapter() {

        override fun onButtonSelect() {
            findFocus()?.let { resetDismissCountdown(it) }
        }

        override fun onEnter() {
            findFocus()?.let { resetDismissCountdown(it) }
        }
    }

    /**
     * Runs from the constructor bodies after all property initializers, so keyListener already
     * exists and hidden = true is not overwritten by its declared default.
     */
    fun init() {
        inflateLayout()
    }

    /**
     * Undoes the registrations made in inflateLayout and setPlaybackControllerVM and drops the
     * listener.
     */
    fun cleanUp() {
        KeyEventDispatcher.removeKeyEventListener(keyListener)
        viewTreeObserver.removeOnGlobalFocusChangeListener(this)
        listener = null
    }


    /**
     * Fires for focus moves anywhere in the window; resetDismissCountdown ignores views that are
     * not part of this controller.
     */
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        if (newFocus == null) return
        resetDismissCountdown(newFocus)
    }

    /**
     * Focus wiring for D-PAD navigation across 7 buttons.
     * Call this whenever any button visibility changes.
     */
    private fun setupFocusChain() {
        // The order is the on-screen left-to-right order, and setFocusNeighbors relies on these
        // indices; a null entry is skipped.
        val buttons = listOf<View?>(
            binding?.imgBtCustomLeft,
            binding?.imgBtSkipBack,
            binding?.imgBtSeekBack,
            binding?.imgBtPlay,
            binding?.imgBtSeekForward,
            binding?.imgBtSkipForward,
            binding?.imgBtCustomRight
        )

        // Each button is rewired against current visibility: with skip back (1) and seek back (2)
        // hidden, custom left (0) points right to play (3), and play points left to custom left.
        buttons[0]?.let { setFocusNeighbors(it, buttons) }
        buttons[1]?.let { setFocusNeighbors(it, buttons) }
        buttons[2]?.let { setFocusNeighbors(it, buttons) }
        buttons[3]?.let { setFocusNeighbors(it, buttons) }
        buttons[4]?.let { setFocusNeighbors(it, buttons) }
        buttons[5]?.let { setFocusNeighbors(it, buttons) }
        buttons[6]?.let { setFocusNeighbors(it, buttons) }

    }

    private fun setFocusNeighbors(button: View, buttons: List<View?>) {
        val index = buttons.indexOf(button)

        // Searches outward for the nearest visible button; with none, for example at index 0 where
        // the range is empty, the button names its own id.
        val leftIndex = (index - 1 downTo 0).firstOrNull { buttons[it]?.isVisible == true }
        button.nextFocusLeftId = if (leftIndex != null) buttons[leftIndex]!!.id else button.id

        val rightIndex = (index + 1 until buttons.size).firstOrNull { buttons[it]?.isVisible == true }
        button.nextFocusRightId = if (rightIndex != null) buttons[rightIndex]!!.id else button.id
    }

    /**
     * Auto dismiss countdown
     */

    private fun resetDismissCountdown(newFocus: View) {
        // indexOfChild checks direct children only, so views nested deeper in the controls layout
        // do not reset the countdown.
        val isControlButton = binding?.lytPlaybackControls?.let { it.indexOfChild(newFocus) != -1 } == true
        val isSeekBar = newFocus == binding?.seekBar
        if (isControlButton || isSeekBar) dismissCountdownMs = AIMTVPlaybackController.CONTROLLER_DISMISS_INTERVAL_MS
    }

    /**
     * Remaining time before auto-hide, lowered by 1000 on each ticker event and reset to the full
     * interval by focus or key activity.
     */
    private var dismissCountdownMs: Long = CONTROLLER_DISMISS_INTERVAL_MS

    private var dismissTicker: ReceiveChannel<Unit>? = null

    private fun startDismissCountdown() {
        // With initialDelayMillis = 0 the first tick arrives at once: 10000 drops to 9000 at start
        // and reaches 0 on the tenth tick, about 9 s after show.
        val fTicker = ticker(delayMillis = 1000, initialDelayMillis = 0)
        dismissTicker = fTicker
        dismissCountdownMs = CONTROLLER_DISMISS_INTERVAL_MS
        // Runs on the main dispatcher so hide() and its animation happen on the UI thread; the
        // loop ends when cancelDismissCountdown cancels the ticker.
        CoroutineScope(Dispatchers.Main).launch {
            for (event in fTicker) {
                dismissCountdownMs -= 1000
                if (dismissCountdownMs <= 0) {
                    hide()
                }
            }
        }
    }

    /**
     * Cancelling the channel ends the for loop in the coroutine started by startDismissCountdown.
     */
    private fun cancelDismissCountdown() {
        dismissTicker?.cancel()
        dismissTicker = null
    }

    /**
     * Setting methods
     */

    fun setPlaybackControllerVM(viewModel: PlaybarControlsViewModel) {
        binding?.viewModel = viewModel
        // Layout expressions observing LiveData only update once a lifecycle owner is set.
        binding?.lifecycleOwner = findViewTreeLifecycleOwner()
        viewTreeObserver.addOnGlobalFocusChangeListener(this)
        viewModel.setView(this)
        // Built last so the chain reflects the button visibility at the moment of binding.
        setupFocusChain()
    }

    override fun bindData(vm: ViewModel) {
        // The cast throws ClassCastException for any other ViewModel type.
        binding?.viewModel = vm as PlaybarControlsViewModel
    }

    fun setListener(listener: PlaybackControllerListener?) {
        this.listener = listener
    }

    /**
     * Show/hide
     */

    private var hidden: Boolean = false

    fun show() {
        // The countdown restarts on every call, so calling show() while visible extends the time;
        // the animation, focus and callback happen only on a hidden-to-visible change.
        cancelDismissCountdown()
        startDismissCountdown()
        if (!hidden) return
        hidden = !hidden

        // translationY goes from measuredHeight to 0; OvershootInterpolator briefly carries it
        // past 0 before settling.
        ObjectAnimator.ofFloat(this, "translationY", 0F).apply {
            duration = 500
            interpolator = OvershootInterpolator()
        }.start()
        binding?.imgBtPlay?.requestFocus()
        listener?.onShowPlaybackController()
    }

    fun hide() {
        // Returns early when already hidden, so repeated calls from the ticker do nothing.
        if (hidden) return
        hidden = !hidden
        ObjectAnimator.ofFloat(this, "translationY", measuredHeight.toFloat()).apply {
            duration = 500
            interpolator = OvershootInterpolator()
        }.start()
        cancelDismissCountdown()
        listener?.onHidePlaybackController()
    }

    companion object {
        const val CONTROLLER_DISMISS_INTERVAL_MS: Long = 10_000
    }

    /**
     * Focus Protection
     */

    override fun onSeekButtonsVisible(visible: Boolean) {
        // Moves focus to play when a button hides, so focus does not stay on a hidden view, then
        // rewires neighbors.
        focusPlayIfHidden(visible)
        setupFocusChain()
    }

    override fun onSkipBackwardButtonVisible(visible: Boolean) {
        focusPlayIfHidden(visible)
        setupFocusChain()
    }

    override fun onSkipForwardButtonVisible(visible: Boolean) {
        focusPlayIfHidden(visible)
        setupFocusChain()
    }

    override fun onLeftCustomButtonVisible(visible: Boolean) {
        focusPlayIfHidden(visible)
        setupFocusChain()
    }

    override fun onRightCustomButtonVisible(visible: Boolean) {
        focusPlayIfHidden(visible)
        setupFocusChain()
    }

    private fun focusPlayIfHidden(visible: Boolean) {
        // Acts only when a button is hidden; showing a button leaves focus where it is.
        if (!visible) binding?.imgBtPlay?.requestFocus()
    }

    /**
     * Public API
     */

    fun setControllerBackgroundColor(color: Int) {
        binding?.cardViewPlaybackController?.setBackgroundColor(color)
    }

    fun setLeftCustomButtonDrawable(drawableRes: Int?) {
        // A null resource id passes a null drawable, which clears the image.
        setLeftCustomButtonDrawable(drawableRes?.let { ContextCompat.getDrawable(context, it) })
    }

    fun setLeftCustomButtonDrawable(drawable: Drawable?) {
        binding?.imgBtCustomLeft?.setImageDrawable(drawable)
    }

    fun setRightCustomButtonDrawable(drawableRes: Int?) {
        setRightCustomButtonDrawable(drawableRes?.let { ContextCompat.getDrawable(context, it) })
    }

    fun setRightCustomButtonDrawable(drawable: Drawable?) {
        binding?.imgBtCustomRight?.setImageDrawable(drawable)
    }

    fun getLeftCustomButtonDrawable(): Drawable? {
        return binding?.imgBtCustomLeft?.drawable
    }

    fun getRightCustomButtonDrawable(): Drawable? {
        return binding?.imgBtCustomRight?.drawable
    }

}
