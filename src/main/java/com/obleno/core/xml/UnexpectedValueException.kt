/*
 * XML parse failure for a bad tag value; the two-argument form builds its message from the value
 * and the tag.
 */
package com.obleno.core.xml

class UnexpectedValueException : XmlParseException {
    constructor(message: String) : super(message)
    constructor(unexpectedTagValue: String, tag: String) : super("Unexpected value $unexpectedTagValue for <$tag> tag")
}
