package com.obleno.interactivead.internal.model

import com.squareup.moshi.JsonClass

/** The interactive events an ad's parameters (or the zero config's speech entry) carry. */
@JsonClass(generateAdapter = true)
data class EventContainer(
    val events: List<Event>
)
