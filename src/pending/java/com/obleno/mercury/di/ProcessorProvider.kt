/*
 * Supplies a new EventHttpClient each time this function object is invoked.
 */
package com.obleno.mercury.di

import processing.EventHttpClient

/** Creates the [EventHttpClient]. */
object ProcessorProvider : () -> EventHttpClient {
    override fun invoke(): EventHttpClient = EventHttpClient()
}
