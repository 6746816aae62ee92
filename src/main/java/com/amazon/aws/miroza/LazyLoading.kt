/*
 * Wraps one integer list in a serializable data class with value equality.
 */
package com.amazon.aws.miroza

@kotlinx.serialization.Serializable
data class LazyLoading(val estimatedItemsPerRow: List<Int>)
