/*
 * Holds the string names of HTTP headers and request parameters, grouped into request parameters
 * and default headers, so callers share one spelling of each name.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network.model

class HeaderNames {
    companion object {
        // Parameters in the request
        const val HEADER_ACMA_REQUEST_ID = "acma-rid"
        const val HEADER_DEVICE_SECRET = "deviceSecret"
        const val HEADER_DEVICE_ID = "deviceId"
        const val IS_SILENT = "isSilent"
        const val HEADER_CLIENT = "x-aws-mc-client"
        const val HEADER_ENDPOINT = "x-aws-mc-pid"
        const val HEADER_VERSION_NAME = "x-aws-mc-version-name"
        const val HEADER_IDENTITY_TYPE = "x-aws-mc-atype"
        const val HEADER_IDENTITY_ARN = "x-aws-mc-arn"
        const val HEADER_UUID = "x-aws-mc-uuid"
        const val HEADER_MBTC3 = "mbtc3"

        // Default Header
        const val HEADER_CONTENT_TYPE = "Content-Type"
        const val HEADER_HOST = "Host"
        const val HEADER_ORIGIN = "Origin"
        /**
         * AWS Signature Version 4 uses this header for the request timestamp.
         */
        const val HEADER_DATE = "X-Amz-Date"
        /**
         * AWS services return these two headers with the error type and the request id.
         */
        const val X_AMZN_ERROR_TYPE = "x-amzn-ErrorType"
        const val X_AMZN_REQUEST_ID = "x-amzn-RequestId"
        const val HEADER_COOKIE = "Cookie"

        const val USER_AGENT = "User-Agent"
    }
}
