/*
 * Data binding adapter that wraps a Kotlin lambda bound in layout XML in an
 * AIMEditText.OnDoneListener and hands it to the field.
 */
@file:JvmName("EditTextBindingAdapter")

package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter

/**
 * Runs the action when the keyboard's Done, Send or Go key or a hardware Enter is pressed in the
 * field (the actions [AIMEditText] counts as done). A null action detaches the previous one.
 */
@BindingAdapter("onEditorEnterAction")
fun onEditorEnterAction(editText: AIMEditText, action: (() -> Unit)?) {
    // action?.let yields null for a null action, so the field is given a null listener.
    editText.setOnDoneButtonListener(action?.let {
        object : AIMEditText.OnDoneListener {
            override fun onDone() = it()
        }
    })
}
