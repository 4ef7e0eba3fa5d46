/*
 * Inflates a data-bound play bar layout into this view and feeds it up to three binding variables:
 * the play bar view model, the language strings and the toolbar view model. The binding stays null
 * until init has run, and every setter goes through a null-safe call, so a bindLayout made before
 * init is silently ignored.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.renvolia.framework.mvvvm.view.BaseBindingLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.databinding.PlayBarBindingBase
import app.image3.getActivity
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM

/**
 * The expanded play bar of the phone and tablet screens: the playbar_expanded layout, bound to the
 * screen's play bar view model, its strings and its toolbar.
 */
class PlaybarExpanded : BaseBindingLayout<PhoneAndTabletPlayBarVM> {

    /**
     * Null until init inflates the layout; every write to it uses ?. so calls made before that do
     * nothing.
     */
    private var binding: PlayBarBindingBase? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun init() {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated tree as a child of this layout, so no separate
        // addView is needed.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.playbar_expanded, this, true)
        // LiveData in the layout follows the hosting activity; outside one it is not observed.
        binding?.lifecycleOwner = this.getActivity() as? LifecycleOwner
    }

    override fun bindLayout(viewModel: PhoneAndTabletPlayBarVM) {
        binding?.setViewModel(viewModel)
    }

    /**
     * Sets the view model first through the single-argument overload, then strings and toolbar
     * model on the same binding; a caller using only the override leaves those two variables
     * unset.
     */
    fun bindLayout(vm: PhoneAndTabletPlayBarVM, strings: Languages.Language.Strings, toolbarVm: ToolbarViewVM) {
        bindLayout(vm)
        binding?.apply {
            setStrings(strings)
            setToolbarVM(toolbarVm)
        }
    }
}
