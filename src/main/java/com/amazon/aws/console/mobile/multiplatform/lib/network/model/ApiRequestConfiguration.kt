/*
 * Immutable request settings whose defaults describe AWS JSON 1.1 calls; the companion's presets
 * change the target-header flag, the content type and the path segments.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network.model

/**
 * Request settings (target header use, content type, path segments, operation) for AWS API calls
 */
data class ApiRequestConfiguration(
    val useAmzTarget: Boolean = true,
    val contentType: String = "application/x-amz-json-1.1",
    val pathSegments: List<String> = emptyList(),
    val requestedOperation: String? = null
) {
    companion object {
        // Predefined configurations
        val AWS_JSON_1_1 = ApiRequestConfiguration()

        /**
         * The only preset that sets an operation name; it turns off the target header and uses
         * plain JSON.
         */
        fun queryGenerationConfig(requestedOperation: String, pathSegments: List<String> = emptyList()) = ApiRequestConfiguration(
            useAmzTarget = false,
            contentType = "application/json",
            pathSegments = pathSegments,
            requestedOperation = requestedOperation
        )

        /**
         * Matches the default except that the content type version is 1.0.
         */
        fun awsJson10Config() = ApiRequestConfiguration(
            useAmzTarget = true,
            contentType = "application/x-amz-json-1.0"
        )

        fun restJson1Config() = ApiRequestConfiguration(
            useAmzTarget = false,
            contentType = "application/json"
        )
    }
}
