/*
 * Ids start at 1 and rise by one for each button constructed, whichever notification it belongs
 * to.
 */
package com.obleno.interactivead.internal.model

/**
 * A button of an in-app notification (its label) with the action it triggers. Each instance takes the next id
 * of a counter shared by all buttons, so actions can be keyed by it.
 */
class InAppButton(
    val actionType: ActionTypeData?,
    val title: String? = null
) {
    val id: Int = ++lastButtonId

    companion object {
        var lastButtonId = 0
    }
}
