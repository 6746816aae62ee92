@file:JvmName("TimeUtilsKt")

package com.amazon.aws.console.mobile.multiplatform.lib.utils

import kotlinx.datetime.Clock

/**
 * Current time in milliseconds, taken from the system clock.
 */
fun currentTimeMs(): Long = Clock.System.now().toEpochMilliseconds()
