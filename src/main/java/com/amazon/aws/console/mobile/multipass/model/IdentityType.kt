/*
 * Lists the identity kinds and converts them to and from text when an Identity is parcelled.
 * toString lowercases each constant's name, except Federated, which becomes "federation".
 * fromString first tries an exact constant name, then a case-insensitive table, and falls back to
 * Unknown.
 */
package com.amazon.aws.console.mobile.multipass.model

import android.annotation.SuppressLint

import java.util.Locale

/**
 * Enum class for different types of identities
 */
enum class IdentityType {
    Root,
    IAM,
    Federated,
    Role,
    AccessKey,
    Unknown;

    @SuppressLint("DefaultLocale")
    override fun toString(): String {
        return when (this) {
            Federated -> "federation"
            else -> super.toString().lowercase(Locale.US)
        }
    }

    companion object {
        /**
         * A safe parser to transform strings into IdentityType instances
         */
        fun fromString(string: String): IdentityType {
            return try {
                // This matches only exact names such as "IAM". Input like "iam" throws here and is
                // resolved by the table below.
                valueOf(string)
            } catch (ex: IllegalArgumentException) {
                when (string.lowercase(Locale.US)) {
                    "iam" -> IAM
                    "role" -> Role
                    "root" -> Root
                    "federation" -> Federated
                    "federated" -> Federated
                    "accesskey" -> AccessKey
                    else -> Unknown
                }
            }
        }
    }
}
