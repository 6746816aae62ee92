package com.amazon.aws.console.mobile.multiplatform.lib.network.model

/**
 * Represents the result of a network operation.
 */
sealed interface NetworkResult<out D> {
    /**
     * Successful network operation result.
     */
    data class Success<D>(val data: D) : NetworkResult<D>

    /**
     * Failed network operation result.
     */
    data class Error(
        val error: NetworkException,
    ) : NetworkResult<Nothing>
}
