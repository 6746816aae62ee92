package com.amazon.aws.console.mobile.miroza_aws.actions

import kotlinx.serialization.Serializable

/**
 * An enum representing different ways of opening a URL
 *
 * @property WEB_VIEW A URL to be opened in a web view
 * @property INTERNAL_BROWSER A URL to be opened in an internal browser
 * @property EXTERNAL_BROWSER A URL to be opened in an external browser
 * @property UNKNOWN An unknown URL type
 * @property label The raw value of the URL type
 */
@Serializable
public enum class OpenURLType(public val label: String) {
    /**
     * The default serializer uses the constant names, not these labels; fromValue is the path that
     * reads labels.
     */
    WEB_VIEW("webView"),
    INTERNAL_BROWSER("internalBrowser"),
    EXTERNAL_BROWSER("externalBrowser"),
    UNKNOWN("unknown"),
    ;

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "WebView" or an empty string both give UNKNOWN;
         * it never throws.
         */
        public fun fromValue(value: String): OpenURLType {
            return when (value) {
                "webView" -> WEB_VIEW
                "internalBrowser" -> INTERNAL_BROWSER
                "externalBrowser" -> EXTERNAL_BROWSER
                else -> UNKNOWN
            }
        }
    }
}
