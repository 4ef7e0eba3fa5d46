package com.obleno.common.exceptions

import java.io.IOException

/** Thrown when a server answers with a status outside 200..299; the status is kept for the caller. */
class Not2xxHTTPStatusCodeException(val httpStatusCode: Int) :
    IOException("HTTP status code not 2xx: $httpStatusCode")
