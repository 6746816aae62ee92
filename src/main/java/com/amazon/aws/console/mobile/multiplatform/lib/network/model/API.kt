/*
 * Holds endpoint, URL and host strings as mutable fields, each defaulting to empty, so an instance
 * can be built with no arguments and filled in later.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network.model

data class API(
    var API_ENDPOINT: String = "",
    var API_URL: String = "",
    var AUTH_ENDPOINT: String = "",
    var AUTH_SESSION_CHECK_URL: String = "",
    var AUTH_URL: String = "",
    var CLOG_URL: String = "",
    var FEEDBACK_URL: String = "",
    var LAYOUT_BASE_URL: String = "",
    var PANORAMA_ENDPOINT_URL: String = "",
    var Q_ENDPOINT: String = "",
    var TELEMETRY_POST_AUTH_ENDPOINT_URL: String = "",
    var TELEMETRY_POST_AUTH_HOST: String = "",
    var TELEMETRY_PRE_AUTH_ENDPOINT_URL: String = "",
    var TELEMETRY_PRE_AUTH_HOST: String = "",
) {
    companion object {
        /**
         * Accept header value that prefers JSON and JavaScript, with a low-weight wildcard
         * fallback.
         */
        const val HEADER_ACCEPT = "application/json, text/javascript, */*; q=0.01"
    }
}
