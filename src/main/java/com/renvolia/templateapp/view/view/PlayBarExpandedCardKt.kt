@file:JvmName("PlayBarExpandedCardKt")

package com.renvolia.templateapp.view.view

/**
 * Set the visibility of the [PlayBarExpandedCard]
 */
fun PlayBarExpandedCard.show(show: Boolean?) {
    // Treats null as false, so a missing value hides the card.
    if (show == true) show() else hide()
}
