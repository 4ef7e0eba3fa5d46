/*
 * Abstract FrameLayout that subclasses fill by implementing bindLayout, which receives a
 * ListenerViewModel of type T.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.viewmodel.ListenerViewModel

/**
 * Base class for the collapsed child of an [AIMExpandablePlayBar].
 * The bar shows this view while collapsed and the [BaseBindingLayout] child while expanded;
 * it is kept apart from [BaseBindingLayout] so the bar can tell the two children apart.
 * [bindLayout] is used to bind the ViewModel to the view.
 */
abstract class CollapsedView<T : ListenerViewModel>
    : FrameLayout {

    constructor(context: Context)
            : super(context)

    /**
     * Unlike the usual view constructors, attrs is declared non-null here, so a Java caller
     * passing null fails Kotlin's parameter check.
     */
    constructor(context: Context, attrs: AttributeSet)
            : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int)
            : super(context, attrs, defStyle)

    /**
     * Layout will bind the ViewModel.
     * @param viewModel
     */
    abstract fun bindLayout(viewModel: T)
}
