/*
 * Produces the headers and protobuf body for one self-declared upload. Header fields and HTTP
 * headers come from DeviceInfoCollector, and the Moshi adapter serializes the URL with its
 * parameters.
 */
package com.obleno.datacollector.payload

import android.net.Uri
import com.obleno.datacollector.internal.model.SelfDeclaredEndpointModel
import com.obleno.datacollector.internal.model.SelfDeclaredModel
import com.squareup.moshi.JsonAdapter
import telroro.DeviceInfoCollector

/**
 * Builds the self-declared request from an ad request URL: its query parameters as JSON inside
 * the protobuf payload. [headerData] is the listener id the ad request was made with (the cached
 * advertising id when null); [toUpload] is false when the listener limits ad tracking, which the
 * header then says. Returns Triple(isValid, headers, body); it never throws.
 */
internal class SelfDeclaredPayloadBuilder(
    private val jsonAdapter: JsonAdapter<SelfDeclaredModel>,
    private val selfDeclaredUrlString: String?,
    private val headerData: String?,
    private val toUpload: Boolean
) {
    fun constructHeadersAndBodyTask(): Triple<Boolean, Map<String, String>, ByteArray> = try {
        val headerFields = DeviceInfoCollector.constructHeaderFieldsModel()
        val uri = selfDeclaredUrlString?.let { Uri.parse(it) }
        // A missing header, an absent URL or a URL without a query all give an invalid result with
        // no headers and an empty body.
        if (headerFields == null || uri == null || uri.query == null) {
            Triple(false, emptyMap(), ByteArray(0))
        } else {
            // Each name maps to its first value, and a name without a value maps to an empty
            // string. For example, ?a=1&a=2&b gives a=1 and b="".
            val parameters = uri.queryParameterNames.associateWith { uri.getQueryParameter(it) ?: "" }
            val selfDeclared = jsonAdapter.toJson(SelfDeclaredModel(selfDeclaredUrlString, parameters))
            val model = SelfDeclaredEndpointModel(
                headerFields.copy(listenerID = headerData ?: headerFields.listenerID, limitAdTracking = !toUpload),
                selfDeclared
            )
            Triple(true, DeviceInfoCollector.constructHttpHeadersMap(null), model.protoStructure.toByteArray())
        }
    } catch (e: Exception) {
        Triple(false, emptyMap(), ByteArray(0))
    }
}
