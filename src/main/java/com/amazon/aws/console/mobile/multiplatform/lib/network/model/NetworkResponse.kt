package com.amazon.aws.console.mobile.multiplatform.lib.network.model

/**
 * A wrapper class representing network responses.
 *
 * This class encapsulates the HTTP response data and provides utility methods
 * to determine success status and string representation.
 *
 * @property text The response body as a string.
 * @property code The HTTP status code of the response.
 */
data class NetworkResponse(
    var text: String,
    var code: Int
) {
    /**
     * Only 2xx codes count as success; the upper bound is exclusive, so 299 passes and 300 fails.
     */
    val isSuccessful: Boolean
        get() = code in 200..<300

    /**
     * Prints the whole response body as well as the derived success flag.
     */
    override fun toString(): String =
        "NetworkResponse(isSuccessful: $isSuccessful, code: $code, string: $text)"
}
