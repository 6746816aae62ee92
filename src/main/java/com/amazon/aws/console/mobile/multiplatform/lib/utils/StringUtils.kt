@file:JvmName("StringUtilsKt")

package com.amazon.aws.console.mobile.multiplatform.lib.utils

/**
 * String utility functions for formatting and transformations
 */

/**
 * Removes spaces and turns slashes into underscores.
 */
// Example: "EC2 / Lambda" becomes "EC2_Lambda".
fun String.cleanUpForMetrics(): String = replace(" ", "").replace("/", "_")
