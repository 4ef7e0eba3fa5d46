package com.renvolia.templateapp.wearable.common.model

/**
 * The station changed complete message
 */
class StationChangeCompleteMessage(val stationId: String, val success: Boolean)
