/*
 * Returns a new random UUID string on every invocation.
 */
package com.obleno.core.advertising

import java.util.UUID

object RandomUuidLambda : () -> String {
    override fun invoke(): String = UUID.randomUUID().toString()
}
