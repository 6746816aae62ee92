/*
 * Lists the identity kinds and maps free-form type strings onto them. Any string that matches no
 * kind becomes Unknown.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.identity.model

import kotlinx.serialization.Serializable

@Serializable
enum class KMPIdentityType(val displayName: String) {
    Root("Root"),
    IAM("IAM user"),
    Federated("Federated access"),
    Role("role"),
    Unknown("unknown");

    /**
     * Unlike displayName, this gives "federation" for Federated and the lowercase constant name
     * for the rest, such as "iam".
     */
    override fun toString(): String {
        return when (this) {
            Federated -> "federation"
            else -> super.toString().lowercase()
        }
    }

    companion object {
        fun fromString(value: String): KMPIdentityType {
            // Exact constant names are tried first. Other input is matched in lowercase, so "SAML"
            // maps to Federated. The output of toString round-trips back to the same kind.
            return try {
                valueOf(value)
            } catch (exception: IllegalArgumentException) {
                when (value.lowercase()) {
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
    }
}
