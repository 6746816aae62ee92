/*
 * Models account identity kinds with display labels, a lowercase string form, lenient parsing from
 * text and one-to-one conversion to and from the multiplatform identity type.
 */
package com.amazon.aws.console.mobile.signin.identity_model.model

import android.annotation.SuppressLint
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentityType
import kotlinx.serialization.Serializable
import java.util.Locale

/**
 * Enumeration class listing different types of identities.
 *
 * This enum class represents various types of user identities
 */
@Suppress("EnumEntryName")
@Serializable
enum class IdentityType(val label: String) {
    Root("Root"),
    IAM("IAM user"),
    Federated("Federated access"),
    Role("role"),
    Unknown("unknown");

    /**
     * Returns the lowercased entry name, such as IAM to "iam", except Federated, which becomes
     * "federation"; every result parses back to its own entry through fromString.
     */
    @SuppressLint("DefaultLocale")
    override fun toString(): String {
        return when(this) {
            Federated -> "federation"
            else -> super.toString().lowercase(Locale.US)
        }
    }

    companion object {
        /**
         * Tries an exact, case-sensitive entry name first, so "IAM" matches directly while "iam"
         * falls through to the lookup below; it never throws.
         */
        fun fromString(string: String): IdentityType {
            return try {
                valueOf(string)
            } catch (_: IllegalArgumentException) {
                // Compares case-insensitively, mapping "SAML" and both federation spellings to
                // Federated; unmatched text, including label values such as "IAM user", yields
                // Unknown.
                when (string.lowercase(Locale.US)) {
                    "iam" -> IAM
                    "role" -> Role
                    "root" -> Root
                    "saml" -> Federated
                    "federation" -> Federated
                    "federated" -> Federated
                    else -> Unknown
                }
            }
        }

        /**
         * Both conversions are exhaustive when expressions, so a new entry in either type stops
         * compilation until its mapping is added.
         */
        fun KMPIdentityType.fromKmpType() = when(this) {
            KMPIdentityType.Root -> IdentityType.Root
            KMPIdentityType.IAM -> IdentityType.IAM
            KMPIdentityType.Federated -> IdentityType.Federated
            KMPIdentityType.Role -> IdentityType.Role
            KMPIdentityType.Unknown -> IdentityType.Unknown
        }

        fun IdentityType.toKmpType() = when(this) {
            IdentityType.Root -> KMPIdentityType.Root
            IdentityType.IAM -> KMPIdentityType.IAM
            IdentityType.Federated -> KMPIdentityType.Federated
            IdentityType.Role -> KMPIdentityType.Role
            IdentityType.Unknown -> KMPIdentityType.Unknown
        }
    }
}
