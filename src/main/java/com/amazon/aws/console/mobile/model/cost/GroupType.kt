/*
 * Maps cost grouping dimensions to display-name string resources, and parses dimension names into
 * them, falling back to SERVICE.
 */
package com.amazon.aws.console.mobile.model.cost

import androidx.annotation.StringRes
import com.amazon.aws.console.mobile.R

/**
 * Each constant carries the Android string resource id used as its label.
 */
enum class GroupType(@StringRes val displayNameStringId: Int) {
    SERVICE(R.string.service),
    LINKED_ACCOUNT(R.string.linked_account),
    REGION(R.string.region),
    INSTANCE_TYPE(R.string.instance_type),
    USAGE_TYPE(R.string.usage_type),
    AZ(R.string.availability_zone),
    PLATFORM(R.string.platform),
    PURCHASE_TYPE(R.string.purchase_option),
    TENANCY(R.string.tenancy),
    DATABASE_ENGINE(R.string.database_engine),
    BILLING_ENTITY(R.string.billing_entity),
    LEGAL_ENTITY_NAME(R.string.legal_entity),
    RECORD_TYPE(R.string.charge_type);

    companion object {
        /**
         * Never throws: an exact constant name returns at once, otherwise the lowercased input is
         * matched, so "Region" gives REGION, while "service" or "foo" reach SERVICE through the
         * else branch.
         */
        fun fromString(string: String): GroupType {
            try {
                // valueOf is case-sensitive and throws IllegalArgumentException for anything but
                // an exact constant name such as "REGION".
                return valueOf(string)
            } catch (ex: IllegalArgumentException) {
                // Case-insensitive match on the constant name; unknown values fall back to SERVICE
                return when (string.lowercase()) {
                    "linked_account" -> LINKED_ACCOUNT
                    "region" -> REGION
                    "instance_type" -> INSTANCE_TYPE
                    "usage_type" -> USAGE_TYPE
                    "az" -> AZ
                    "platform" -> PLATFORM
                    "purchase_type" -> PURCHASE_TYPE
                    "tenancy" -> TENANCY
                    "database_engine" -> DATABASE_ENGINE
                    "billing_entity" -> BILLING_ENTITY
                    "legal_entity_name" -> LEGAL_ENTITY_NAME
                    "record_type" -> RECORD_TYPE
                    else -> SERVICE
                }
            }
        }
    }
}
