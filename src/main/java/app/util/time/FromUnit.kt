/*
 * Pairs an amount with its TimeUnit for the conversion extensions.
 */
package app.util.time

import java.util.concurrent.TimeUnit

data class FromUnit(val duration: Long, val unit: TimeUnit)
