package api

/**
 * What an SDK API call answers: the final URL (after any redirect the connection followed), the
 * body and the response headers. A null body means the server sent nothing to read.
 */
data class ApiResponse(
    val url: String,
    val body: String?,
    val headers: Map<String, List<String>>
)
