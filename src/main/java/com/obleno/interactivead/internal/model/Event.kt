package com.obleno.interactivead.internal.model

import com.squareup.moshi.JsonClass

/** One interactive event of an ad: the method that listens and the action it triggers. */
@JsonClass(generateAdapter = true)
data class Event(
    val method: MethodTypeData,
    val action: ActionTypeData?
)
