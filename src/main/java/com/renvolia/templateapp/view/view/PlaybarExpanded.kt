package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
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
class PlaybarExpanded : FrameLayout {

    private var binding: PlayBarBindingBase? = null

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

    private fun init() {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, LayoutIds.playbar_expanded, this, true)
        // LiveData in the layout follows the hosting activity; outside one it is not observed.
        binding?.lifecycleOwner = this.getActivity() as? LifecycleOwner
    }

    fun bindLayout(vm: PhoneAndTabletPlayBarVM, strings: Languages.Language.Strings, toolbarVm: ToolbarViewVM) {
        binding?.apply {
            setViewModel(vm)
            setStrings(strings)
            setToolbarVM(toolbarVm)
        }
    }
}
