package com.amazon.aws.console.mobile.multiplatform.lib.components.model

/**
 * Implementers supply a raw value plus its display and accessibility text.
 */
interface Localized {
    val accessibilityText: String

    val displayText: String

    val value: String
}
