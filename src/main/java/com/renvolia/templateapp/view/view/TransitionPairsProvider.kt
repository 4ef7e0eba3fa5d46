/*
 * Declares how a screen supplies view and transition-name pairs for moving to the next or previous
 * item.
 */
package com.renvolia.templateapp.view.view

import android.view.View
import androidx.core.util.Pair

/**
 * Provides info for screen transitions
 */
interface TransitionPairsProvider {
    fun resetPosition()
    fun getTransitionPairsForNextItem(): List<Pair<View, String>>
    fun getTransitionPairsForPreviousItem(): List<Pair<View, String>>
}
