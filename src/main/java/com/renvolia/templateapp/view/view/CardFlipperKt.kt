/*
 * Flips the card to the given side and ignores a null value.
 */
@file:JvmName("CardFlipperKt")

package com.renvolia.templateapp.view.view

fun CardFlipper.flip(flip: Boolean?) {
    if (flip == null) return
    this.flipCard(flip)
}
