/*
 * Shows a row of option buttons for a hero slide and reports which one the user taps. init()
 * inflates the layout with data binding, tags each button with its OptionType and gives every
 * button the same click listener. A click reads the tag and passes that type, plus the bound view
 * model's slide, to the callback set through setCallback. setOptions() then decides which buttons
 * are shown from an OptionButtonsConfig, and cleanUp() drops the callback and the view model.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.HomeHeroOptionsHorizontalBinding
import app.image3.getActivity
import androidx.lifecycle.LifecycleOwner
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM

@Suppress("unused")
class HomeHeroOptionsHorizontal : FrameLayout {

    /**
     * Stays null until setCallback is called; while it is null, clicks are ignored.
     */
    private var callback: HeroOptionSelectionListener? = null
    private var binding: HomeHeroOptionsHorizontalBinding? = null

    /**
     * One listener serves every button, so the tag set in init() is the only thing that tells the
     * options apart.
     */
    private val clickListener = OnClickListener { onOptionClick(it) }

    private fun onOptionClick(view: View) {
        callback?.apply {
            // Each view reaching here must carry the OptionType tag assigned in init().
            val optionType = view.tag as OptionType
            // The slide is null when no view model is bound.
            onOptionSelected(optionType, binding?.viewModel?.slide)
        }
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    /**
     * After this, clicks do nothing and binding expressions lose their view model until
     * setViewModel and setCallback are called again.
     */
    fun cleanUp() {
        this.callback = null
        binding?.viewModel = null
    }

    fun init() {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToParent is true, so the inflated layout becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.home_hero_options_horizontal, this, true)
        // Data binding needs a lifecycle owner to observe LiveData used in the layout; here it is
        // the result of getActivity() cast to LifecycleOwner.
        binding?.lifecycleOwner = this.getActivity() as LifecycleOwner

        // Every OptionType with a button in this row gets its tag and the shared click listener.
        OptionType.values().forEach { type ->
            when (type) {
                OptionType.SHARE -> {
                    binding?.imgBtShare?.tag = type
                    binding?.imgBtShare?.setOnClickListener(clickListener)
                }
                OptionType.LIKE -> {
                    binding?.ckBoxLike?.tag = type
                    binding?.ckBoxLike?.setOnClickListener(clickListener)
                }
                OptionType.OPEN_WEBSITE -> {
                    binding?.imgBtWebsite?.tag = type
                    binding?.imgBtWebsite?.setOnClickListener(clickListener)
                }
                OptionType.CALL_US -> {
                    binding?.imgBtCallUs?.tag = type
                    binding?.imgBtCallUs?.setOnClickListener(clickListener)
                }
                OptionType.TEXT_US -> {
                    binding?.imgBtTextUs?.tag = type
                    binding?.imgBtTextUs?.setOnClickListener(clickListener)
                }
                OptionType.EMAIL_US -> {
                    binding?.imgBtEmailus?.tag = type
                    binding?.imgBtEmailus?.setOnClickListener(clickListener)
                }
                OptionType.RECORD_MESSAGE -> {
                    binding?.imgBtRecordMessage?.tag = type
                    binding?.imgBtRecordMessage?.setOnClickListener(clickListener)
                }
                OptionType.WHATS_APP -> {
                    binding?.imgBtWhatsApp?.tag = type
                    binding?.imgBtWhatsApp?.setOnClickListener(clickListener)
                }
                OptionType.MORE -> {
                    binding?.imgBtMore?.tag = type
                    binding?.imgBtMore?.setOnClickListener(clickListener)
                }
                OptionType.MORE_INFO -> {
                    binding?.imgBtnMoreInfo?.tag = type
                    binding?.imgBtnMoreInfo?.setOnClickListener(clickListener)
                }
                // The download, play, default-station and external-link options have no button
                // in this row.
                else -> Unit
            }
        }
    }

    /**
     * Detaching clears nothing; the callback and view model are released only by cleanUp().
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    // set the OptionSelectionListener
    fun setCallback(callback: HeroOptionSelectionListener?) {
        this.callback = callback
    }

    /**
     * Each button's visibility is set from the config. For example, with optionButtons {SHARE,
     * CALL_US} and overFlowButtons {CALL_US}, SHARE is VISIBLE, CALL_US is GONE and MORE is
     * VISIBLE.
     */
    fun setOptions(options: OptionButtonsConfig) {
        OptionType.values().forEach { type ->
            when (type) {
                OptionType.SHARE -> {
                    binding?.imgBtShare?.visibility = optionVisibility(type, options)
                }
                OptionType.LIKE -> {
                    binding?.ckBoxLike?.visibility = optionVisibility(type, options)
                }
                OptionType.OPEN_WEBSITE -> {
                    binding?.imgBtWebsite?.visibility = optionVisibility(type, options)
                }
                OptionType.CALL_US -> {
                    binding?.imgBtCallUs?.visibility = optionVisibility(type, options)
                }
                OptionType.TEXT_US -> {
                    binding?.imgBtTextUs?.visibility = optionVisibility(type, options)
                }
                OptionType.EMAIL_US -> {
                    binding?.imgBtEmailus?.visibility = optionVisibility(type, options)
                }
                OptionType.RECORD_MESSAGE -> {
                    binding?.imgBtRecordMessage?.visibility = optionVisibility(type, options)
                }
                OptionType.WHATS_APP -> {
                    binding?.imgBtWhatsApp?.visibility = optionVisibility(type, options)
                }
                OptionType.MORE -> {
                    // MORE depends only on the overflow set being non-empty, not on optionButtons.
                    binding?.imgBtMore?.visibility = overflowVisibility(options)
                }
                OptionType.MORE_INFO -> {
                    val visibility = moreInfoVisibility(options)
                    binding?.imgBtnMoreInfo?.visibility = visibility
                    // The spacer is shown and hidden together with the more-info button.
                    binding?.vwSpacer?.visibility = visibility
                }
                else -> Unit
            }
        }
    }

    /**
     * An option is shown inline only if it is in optionButtons and not in overFlowButtons; an
     * overflow entry never appears as an inline button.
     */
    private fun optionVisibility(type: OptionType, options: OptionButtonsConfig): Int =
        if (options.optionButtons.contains(type) && !options.overFlowButtons.contains(type))
            View.VISIBLE
        else
            View.GONE

    private fun overflowVisibility(options: OptionButtonsConfig): Int =
        if (options.overFlowButtons.isNotEmpty())
            View.VISIBLE
        else
            View.GONE

    private fun moreInfoVisibility(options: OptionButtonsConfig): Int =
        if (options.optionButtons.contains(OptionType.MORE_INFO))
            View.VISIBLE
        else
            View.GONE

    /**
     * Passing null unbinds the view model, and clicks then report a null slide.
     */
    fun setViewModel(vm: HomeHeroOptionsVM?) {
        binding?.viewModel = vm
    }

}
