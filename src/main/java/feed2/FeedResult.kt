/*
 * Carries parsed data of type DataType together with the response status fields it inherits from
 * ResponseBase.
 */
package feed2

class FeedResult<DataType>(
    var data: DataType? = null,
    successful: Boolean? = null,
    responseCode: Int = -1,
    exception: Throwable? = null,
    httpServerOffset: Long = 0,
    httpServerTime: Long? = null,
    responseHeaders: Map<String, String>? = null
) : ResponseBase(
        successful,
        responseCode,
        exception,
        httpServerOffset,
        httpServerTime,
        responseHeaders
) {
    /**
     * Copies every status field from a provider result but leaves data null, so parsing can fill
     * it in.
     */
    constructor(result: ProviderResult) : this() {
        successful = result.successful
        responseCode = result.responseCode
        exception = result.exception
        httpServerOffset = result.httpServerOffset
        httpServerTime = result.httpServerTime
        responseHeaders = result.responseHeaders
    }

    /**
     * Resets every field to the primary constructor's defaults; for example, responseCode goes
     * back to -1.
     */
    fun clear() {
        data = null
        successful = null
        responseCode = -1
        exception = null
        httpServerOffset = 0
        httpServerTime = null
        responseHeaders = null
    }
}
