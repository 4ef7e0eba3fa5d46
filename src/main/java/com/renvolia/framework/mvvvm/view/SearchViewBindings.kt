/*
 * Binding adapters for AIMSearchView that attach a SearchListener, color the view's built-in icons
 * and text from one accent, and style the query text.
 */
@file:JvmName("SearchViewBindings")

package com.renvolia.framework.mvvvm.view

import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.renvolia.framework.mvvvm.R
import app.imageutil.color

@BindingAdapter("android:searchListener")
fun AIMSearchView.addListener(listener: SearchListener?) = setListener(listener)

/**
 * The accent colors the five icons and the typed text. The hint and the plate background instead
 * use the fixed gray_808080 resource.
 */
@BindingAdapter("android:iconColor")
fun AIMSearchView.setText(@ColorInt accent: Int?) {
    if (accent == null) return

    styleImageViewFor(findViewById(R.id.search_button), accent)
    styleImageViewFor(findViewById(R.id.search_go_btn), accent)
    styleImageViewFor(findViewById(R.id.search_close_btn), accent)
    styleImageViewFor(findViewById(R.id.search_voice_btn), accent)
    styleImageViewFor(findViewById(R.id.search_mag_icon), accent)

    val textColor = ContextCompat.getColor(context, R.color.gray_808080)

    val editText = findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
    // The safe calls mean a missing child view is skipped instead of throwing.
    editText?.setHintTextColor(textColor)
    val plate = findViewById<View>(androidx.appcompat.R.id.search_plate)
    plate?.run {
        background?.apply { color(textColor) }
    }
    editText?.setTextColor(accent)
}

@BindingAdapter("android:text")
fun AIMSearchView.setText(text: String?) {
    if (text == null) return

    // The text is styled in darker_gray. A null text returns early and leaves the field untouched.
    styleAutoComplete(
        findViewById(R.id.search_src_text),
        ContextCompat.getColor(context, android.R.color.darker_gray),
        text
    )
}
