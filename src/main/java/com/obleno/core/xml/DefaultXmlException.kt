/*
 * XML parse failure with no message, built through the base's no-argument constructor.
 */
package com.obleno.core.xml

class DefaultXmlException: XmlParseException() {
}
