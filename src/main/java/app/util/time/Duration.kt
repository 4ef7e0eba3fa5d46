/*
 * Tags a Long with a TimeUnit, then converts through TimeUnit. For example,
 * 90L.fromMinutes().toHours() gives 1 because conversion truncates, and overflowing results
 * saturate.
 */
package app.util.time

import java.util.concurrent.TimeUnit

fun Long.fromDays() = FromUnit(
    this,
    TimeUnit.DAYS
)

fun Long.fromHours() = FromUnit(
    this,
    TimeUnit.HOURS
)

fun Long.fromMillis() = FromUnit(
    this,
    TimeUnit.MILLISECONDS
)

fun Long.fromMinutes() = FromUnit(
    this,
    TimeUnit.MINUTES
)

fun Long.fromSeconds() = FromUnit(
    this,
    TimeUnit.SECONDS
)

fun FromUnit.toDays() = unit.toDays(duration)
fun FromUnit.toHours() = unit.toHours(duration)
fun FromUnit.toMillis() = unit.toMillis(duration)
fun FromUnit.toMinutes() = unit.toMinutes(duration)
fun FromUnit.toSeconds() = unit.toSeconds(duration)
