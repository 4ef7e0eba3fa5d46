/*
 * Numeric deep link content codes; fromInt maps 0 to 3 and 10 to their values and returns null for
 * any other code, including 4 to 9.
 */
package com.renvolia.templateapp.model.deeplink

enum class DeepLinkContentType (val value: Int) {
    STATION     (0) ,
    ON_DEMAND   (1) ,
    NEWS        (2) ,
    SHOW        (3) ,

    NONE        (10) ;

    companion object {
        fun fromInt(value: Int) = when(value) {
            0 -> STATION
            1 -> ON_DEMAND
            2 -> NEWS
            3 -> SHOW
            10 -> NONE
            else -> null
        }
    }
}
