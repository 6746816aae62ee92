package com.amazon.aws.console.mobile.multiplatform.lib.service.catalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Enum representing different types of pages in the app.
 *
 * @property countlyName The name reported to Countly analytics
 */
@Serializable
enum class PageType(val countlyName: String) {
    /**
     * Layout page type
     */
    @SerialName("layout")
    LAYOUT("Layout"),

    /**
     * In-app browser page type
     */
    @SerialName("inAppBrowser")
    IN_APP_BROWSER("In App Browser"),

    /**
     * Native page type
     */
    @SerialName("native")
    NATIVE("Native");

    override fun toString(): String {
        return when (this) {
            LAYOUT -> "layout"
            IN_APP_BROWSER -> "inAppBrowser"
            NATIVE -> "native"
        }
    }
}
