/*
 * Sealed base for XML parse failures, so `when` checks over its subclasses can be exhaustive.
 */
package com.obleno.core.xml

sealed class XmlParseException : Exception {
    constructor() : super()
    constructor(message: String) : super(message)
}
