/*
 * Data binding adapter that gives an AppBarLayout the state list animator named by a resource id
 * bound in layout XML.
 */
@file:JvmName("AIMAppBarLayoutBindings")

package com.renvolia.framework.mvvvm.view

import android.animation.AnimatorInflater
import androidx.databinding.BindingAdapter
import com.google.android.material.appbar.AppBarLayout

/**
 * Loads the state list animator resource [animatorRes] (elevated or flat app bar) into the app
 * bar; 0 means none was chosen and keeps the current one.
 */
@BindingAdapter("stateListAnimator")
fun setStateListAnimator(appBarLayout: AppBarLayout, animatorRes: Int) {
    // Resource id 0 names no resource, so there is nothing to inflate.
    if (animatorRes == 0) return
    appBarLayout.stateListAnimator = AnimatorInflater.loadStateListAnimator(appBarLayout.context, animatorRes)
}
