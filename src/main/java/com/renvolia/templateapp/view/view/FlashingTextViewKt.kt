/*
 * Starts or stops the text view's flashing from a boolean binding value.
 */
@file:JvmName("FlashingTextViewKt")

package com.renvolia.templateapp.view.view

fun FlashingTextView.setShouldflash(shouldFlash: Boolean) {
    if (shouldFlash) startFlashing()
    else stopFlashing()
}
