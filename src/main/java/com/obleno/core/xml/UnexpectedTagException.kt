/*
 * XML parse failure for a misplaced tag; the two-argument form names the tag and its parent.
 */
package com.obleno.core.xml

class UnexpectedTagException : XmlParseException {
    constructor(message: String) : super(message)
    constructor(unexpectedTag: String, parentTag: String) : super("Unexpected tag <$unexpectedTag> found as child of <$parentTag> tag")
}
