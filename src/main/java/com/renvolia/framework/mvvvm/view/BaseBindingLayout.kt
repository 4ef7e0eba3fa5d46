package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.viewmodel.ListenerViewModel

/**
 * Base class for a databinding layout.
 * [bindLayout] is used to bind the ViewModel to the view.
 */
abstract class BaseBindingLayout<T : ListenerViewModel>
    : FrameLayout {

    /**
     * Every constructor calls init, so subclasses get one setup hook whichever constructor
     * inflation uses.
     */
    constructor(context: Context)
            : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet)
            : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int)
            : super(context, attrs, defStyle) {
        init()
    }

    /**
     * Runs during construction, before subclass properties are initialised; overrides must not
     * rely on them.
     */
    open fun init() {}

    /**
     * Layout will bind the ViewModel.
     * @param viewModel
     */
    abstract fun bindLayout(viewModel: T)
}
