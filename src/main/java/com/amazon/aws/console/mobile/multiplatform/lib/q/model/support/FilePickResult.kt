/*
 * Sealed outcome of a file pick, so a when over it can cover success, cancellation and error
 * without an else branch.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

sealed class FilePickResult {
    data class Success(val files: List<PickedFile>) : FilePickResult()
    data object Cancelled : FilePickResult()
    data class Error(val message: String) : FilePickResult()
}
