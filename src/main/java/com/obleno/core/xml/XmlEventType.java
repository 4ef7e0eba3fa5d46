/*
 * Four kinds of XML parsing event: start tag, next tag, text and end tag.
 */
package com.obleno.core.xml;

public enum XmlEventType {
    START_TAG_EVENT,
    NEXT_TAG_EVENT,
    TEXT_TAG_EVENT,
    END_TAG_EVENT
}
