/*
 * Numeric deep link action codes; fromInt maps 0, 1 and 10 back to a value and any other code to
 * null.
 */
package com.renvolia.templateapp.model.deeplink

enum class DeepLinkActionType (val value: Int) {
    PLAY        (0) ,
    VIEW        (1) ,

    NONE        (10) ;

    companion object {
        fun fromInt(value: Int) = when(value) {
            0 -> PLAY
            1 -> VIEW
            10 -> NONE
            else -> null
        }
    }
}
