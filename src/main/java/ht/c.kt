@file:JvmName("c")

package ht

import kotlin.time.Duration

/**
 * Java-callable holder for a [Duration] member whose name Kotlin mangles: Java passes the
 * Duration as its raw long value.
 */
@JvmName("g")
fun g(duration: Duration): String = duration.toIsoString()

/** Duration.toLong(unit), called from Java with the Duration's raw long value. */
@JvmName("h")
fun h(duration: Duration, unit: kotlin.time.DurationUnit): Long = duration.toLong(unit)
