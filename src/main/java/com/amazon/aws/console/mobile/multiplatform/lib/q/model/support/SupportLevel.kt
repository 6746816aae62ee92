package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

import kotlinx.serialization.Serializable

/**
 * Represents a support level
 */
@Serializable
data class SupportLevel(
    val code: String,
    val name: String,
) {
    /**
     * Gets the corresponding SupportLevelCode enum value
     */
    val tier: SupportLevelCode?
        get() = SupportLevelCode.fromCode(code)
}
