/*
 * Name, size in bytes and contents of one picked file, with the contents held as a String.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

data class PickedFile(
    val fileName: String,
    val sizeBytes: Long,
    val data: String
)
