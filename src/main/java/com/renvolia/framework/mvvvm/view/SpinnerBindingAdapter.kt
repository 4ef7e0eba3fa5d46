/*
 * Data binding adapter that adapts AdapterView.OnItemSelectedListener to
 * AIMSpinner.SpinnerSelectionListener, dropping the parent and the row view.
 */
@file:JvmName("SpinnerBindingAdapter")

package com.renvolia.framework.mvvvm.view

import android.view.View
import android.widget.AdapterView
import androidx.databinding.BindingAdapter

/**
 * Passes the spinner's selections to [listener] as position and item id; null removes it.
 */
@BindingAdapter("onItemSelected")
fun AIMSpinner.setOnItemSelectedListener(listener: AIMSpinner.SpinnerSelectionListener?) {
    // Assigning the property replaces any earlier listener, so only one is attached at a time.
    onItemSelectedListener = if (listener == null) null else object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
            listener.onItemSelected(position, id)

        override fun onNothingSelected(parent: AdapterView<*>?) = listener.onNothingSelected()
    }
}
