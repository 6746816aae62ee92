package com.amazon.aws.console.mobile.miroza_aws.components

import kotlinx.serialization.Serializable

@Serializable
/**
 * Enum to describe what category a status should fall into.
 */
enum class StatusCategory {
    /**
     * Renaming a constant changes its serialized name and breaks existing encoded data.
     */
    Positive, Negative, Inactive
}
