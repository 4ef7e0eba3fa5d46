package com.renvolia.templateapp.wearable.common.model

/**
 * The station changed requested message
 */
class StationChangeStartedMessage(val stationId: String)
