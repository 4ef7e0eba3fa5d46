/*
 * A single-method contract that any screen can implement; callers receive the pairs as a Kotlin
 * List of androidx Pair values.
 */
package com.renvolia.templateapp.view.activity

import android.view.View
import androidx.core.util.Pair

/**
 * Hands the shared-element pairs (view and transition name) to the screen that opens the next
 * page. The pairs are asked for only when the page is opened, so they name the views shown then.
 */
interface TransitionPairsProvider {
    fun getTransitionPairs(): List<Pair<View, String>>
}
