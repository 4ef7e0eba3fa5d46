/*
 * A collapsed player bar that inflates its data-binding layout into itself at construction. It
 * offers two ways to bind: the view model alone, or the view model with strings and a primary
 * colour.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.renvolia.framework.mvvvm.view.CollapsedView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.databinding.PlaybarBinding
import app.image3.getActivity
import app.player.viewmodel.PlayerViewModel
import app.theme.PrimaryColor
import com.renvolia.templateapp.LayoutIds
import com.renvolia.templateapp.core.languages.Languages

/**
 * The collapsed play bar of the phone and tablet screens: the playbar layout (art, title and
 * play button), bound to the player view model, the strings and the station's primary colour.
 */
class PlaybarCollapsed : CollapsedView<PlayerViewModel> {

    private var binding: PlaybarBinding? = null

    /**
     * Every constructor calls init, so the layout is inflated and attached however the view is
     * created.
     */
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
        // attachToParent is true, so the layout's root is added under this view.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.playbar, this, true)
        // LiveData in the layout follows the hosting activity; outside one it is not observed.
        binding?.lifecycleOwner = this.getActivity() as? LifecycleOwner
    }

    override fun bindLayout(viewModel: PlayerViewModel) {
        binding?.setViewModel(viewModel)
    }

    /**
     * Binds the view model first, then the strings and the colour; a null primaryColor is passed
     * to the layout as is.
     */
    fun bindLayout(playerViewModel: PlayerViewModel, strings: Languages.Language.Strings, primaryColor: PrimaryColor?) {
        bindLayout(playerViewModel)
        binding?.apply {
            setStrings(strings)
            setPrimaryColor(primaryColor)
        }
    }
}
