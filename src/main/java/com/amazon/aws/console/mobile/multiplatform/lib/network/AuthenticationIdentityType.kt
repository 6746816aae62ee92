/*
 * Parses an identity-type string into one of three values; input is lowercased first, so
 * "CUSTOM_IDENTITY" yields CustomIdentity.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network

enum class AuthenticationIdentityType {
  DefaultIdentity,
  CustomIdentity,
  NoIdentity;

  companion object {
    /**
     * Any other string, empty included, throws.
     */
    @Throws(Exception::class)
    fun fromString(method: String) =
      when (method.lowercase()) {
        "default_identity" -> DefaultIdentity
        "custom_identity" -> CustomIdentity
        "no_identity" -> NoIdentity
        else -> throw Exception("Unknown Authentication Identity Type")
      }
  }
}
