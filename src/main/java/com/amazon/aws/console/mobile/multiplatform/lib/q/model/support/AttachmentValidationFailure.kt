/*
 * Sealed set of attachment validation failures: three cases name the offending file, while
 * LimitReached is a singleton that carries no data.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

sealed class AttachmentValidationFailure {
    data class TooLarge(val fileName: String) : AttachmentValidationFailure()
    data class Disallowed(val fileName: String) : AttachmentValidationFailure()
    data class Duplicate(val fileName: String) : AttachmentValidationFailure()
    data object LimitReached : AttachmentValidationFailure()
}
