/*
 * Holds one schedule image as Gson reads it. Each type constant accepts both its lower-case and
 * its upper-case spelling. Being Serializable, an Image can be written out along with the object
 * that holds it.
 */
package com.renvolia.templateapp.core.schedule

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One picture of an episode in the schedule feed: its shape and its address. An episode may list
 * one of each shape; a shape the app does not know reads as a null type.
 */
class Image : Serializable {

    enum class Type {
        @SerializedName(value = "square", alternate = ["SQUARE"])
        SQUARE,
        @SerializedName(value = "widescreen", alternate = ["WIDESCREEN"])
        WIDESCREEN
    }

    var type: Type? = null
    var url: String? = null
}
