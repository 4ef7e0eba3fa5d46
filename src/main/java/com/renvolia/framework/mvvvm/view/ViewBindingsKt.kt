@file:JvmName("ViewBindingsKt")

package com.renvolia.framework.mvvvm.view

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.transition.Fade
import androidx.transition.TransitionManager
import disposable.Disposable

/**
 * Bind a fade effect to a view.
 * @param visibility
 * @param duration
 */
fun View.fadeVisibility(visibility: Int, duration: Long = 400) {
    val transition = Fade()
    transition.duration = duration
    transition.addTarget(this)
    // The cast assumes the view already has a ViewGroup parent; the transition must begin before
    // the visibility change so the fade captures both states.
    TransitionManager.beginDelayedTransition((parent as ViewGroup), transition)
    this.visibility = visibility
}

/**
 * Bind a fade effect to a view using the default duration.
 * @param visibility
 */
@BindingAdapter("fadeVisibility")
fun View.fadeVisibility(visibility: Int) {
    fadeVisibility(visibility = visibility, duration = 400)
}

/**
 * Register a [PlayBarListener] listener.
 * [PlayBarListener] extends [disposable.DisposableAcquirer] so any listeners
 * should be removed via the [disposable.Disposable] on cleanup.
 * @see [AIMExpandablePlayBar].
 * @param listener
 */
@BindingAdapter("playBarListener")
fun AIMExpandablePlayBar.setPlayBarListener(listener: PlayBarListener?) {
    // A null listener adds nothing and leaves earlier listeners in place.
    if (listener == null) return
    addListener(listener)
    // Handing the disposer to the listener lets its owner trigger cleanUp later; the bar is not
    // cleaned up by this adapter on its own.
    listener.acquire(object : Disposable {
        override fun dispose() {
            cleanUp()
        }
    })
}

/**
 * Set the [PlayBarState] of the [AIMExpandablePlayBar].
 * A null state falls back to [PlayBarState.UNKNOWN].
 * @param state
 */
@BindingAdapter("playBar")
fun AIMExpandablePlayBar.setPlayBarState(state: PlayBarState?) {
    // Unbound or cleared state resets the bar to UNKNOWN rather than keeping its previous state.
    setState(state ?: PlayBarState.UNKNOWN)
}

/**
 * Notify an [InverseBindingListener] whenever the state
 * of the [AIMExpandablePlayBar] changes.
 * @param listener
 */
@BindingAdapter("stateListener")
fun AIMExpandablePlayBar.setStateListener(listener: InverseBindingListener?) {
    // A null listener is ignored, so two-way binding is only wired when data binding supplies one.
    listener?.let {
        addListener(object : PlayBarListener {
            // Left empty: this listener has no resources to release.
            override fun acquire(disposer: Disposable) {
            }

            override fun onStateChange(state: PlayBarState) {
                // Calls the default first, then tells data binding to read the new state back.
                super.onStateChange(state)
                listener.onChange()
            }
        })
    }
}
