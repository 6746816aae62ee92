/*
 * Three-level logging contract; only errors can carry an optional exception.
 */
package com.amazon.aws.miroza

interface Logger2 {
    fun logError(message: String, ex: Exception? = null)
    fun logInfo(message: String)
    fun logWarning(message: String)
}
