/*
 * Maps support plan code strings to constants, with each constant's serial name equal to its code
 * so that serialized values and fromCode lookups use the same strings.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Enum representing AWS Support level codes
 */
@Serializable
enum class SupportLevelCode(val code: String) {
    @SerialName("none")
    NONE("none"),

    @SerialName("basic")
    BASIC("basic"),

    @SerialName("developer")
    DEVELOPER("developer"),

    @SerialName("business")
    BUSINESS("business"),

    @SerialName("essential")
    ESSENTIAL("essential"),

    @SerialName("enterprise")
    ENTERPRISE("enterprise"),

    @SerialName("enterpriseOnRamp")
    ENTERPRISE_ON_RAMP("enterpriseOnRamp"),

    /**
     * The code keeps the hyphen, so a lookup must pass "unified-operations" exactly; the constant
     * name does not match.
     */
    @SerialName("unified-operations")
    UNIFIED_OPERATIONS("unified-operations"),

    @SerialName("bronze")
    BRONZE("bronze"),

    @SerialName("silver")
    SILVER("silver"),

    @SerialName("gold")
    GOLD("gold"),

    @SerialName("platinum")
    PLATINUM("platinum");

    companion object {
        /**
         * Gets the corresponding SupportLevelCode enum value for a given code
         */
        fun fromCode(code: String): SupportLevelCode? {
            // Linear, case-sensitive match on code; unknown input returns null, so "gold" gives
            // GOLD but "Gold" gives null, which SupportLevel.tier passes on.
            return entries.find { it.code == code }
        }
    }
}
