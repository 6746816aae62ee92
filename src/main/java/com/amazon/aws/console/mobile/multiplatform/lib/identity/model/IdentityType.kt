/*
 * Lists the kinds of identity and overrides their string form with a lowercase word.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.identity.model

import kotlinx.serialization.Serializable

@Serializable
enum class IdentityType(private val label: String) {
    Root("Root"),
    IAM("IAM user"),
    Federated("Federated access"),
    Role("role"),
    Unknown("unknown");

    override fun toString(): String {
        return when (this) {
            // Federated becomes "federation"; every other constant lowercases its name, so IAM
            // gives "iam".
            Federated -> "federation"
            else -> super.toString().lowercase()
        }
    }
}
