/*
 * Lists the cost measures, each paired with a string resource for its display name, and turns text
 * into a value without throwing.
 */
package com.amazon.aws.console.mobile.model.cost

import com.amazon.aws.console.mobile.R

enum class CostType(val displayNameStringId: Int) {
    UnblendedCost(R.string.unblended),
    AmortizedCost(R.string.amortized),
    BlendedCost(R.string.blended),
    NetUnblendedCost(R.string.net_unblended),
    NetAmortizedCost(R.string.net_amortized),
    ;

    companion object {
        fun fromString(value: String): CostType = try {
            valueOf(value)
        } catch (e: IllegalArgumentException) {
            // Reached only when the exact name fails, e.g. "blendedcost" gives BlendedCost; any
            // unmatched text falls back to UnblendedCost.
            when (value.lowercase()) {
                "AmortizedCost".lowercase() -> AmortizedCost
                "BlendedCost".lowercase() -> BlendedCost
                "NetUnblendedCost".lowercase() -> NetUnblendedCost
                "NetAmortizedCost".lowercase() -> NetAmortizedCost
                else -> UnblendedCost
            }
        }
    }
}
