/*
 * Models five kinds of credentials as a sealed hierarchy that is both kotlinx-serializable and
 * Android-parcelable. Each variant turns its properties into a map from fixed string keys to
 * values through fieldsToInject, so callers can use that map without checking which variant they
 * hold.
 */
package com.amazon.aws.console.mobile.multipass.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed class InjectableCredentials : Parcelable {
  /**
   * Values are passed through unchanged, so an empty property still produces an entry holding an
   * empty string.
   */
  abstract fun fieldsToInject(): Map<String, String>

  @Serializable
  @Parcelize
  data class RootInjectableCredentials(
    val email: String,
    val password: String
  ) : InjectableCredentials() {
    override fun fieldsToInject(): Map<String, String> {
      // Email appears under four keys and password under two, giving six entries.
      return mapOf(
        "resolving_input" to email,
        "ap_email" to email,
        "email" to email,
        "candidate_email" to email,
        "ap_password" to password,
        "password" to password
      )
    }
  }

  @Serializable
  @Parcelize
  data class PartialRootInjectableCredentials(
    val email: String,
  ) : InjectableCredentials() {
    override fun fieldsToInject(): Map<String, String> {
      // Same as the full root map without "candidate_email" and without any password entry.
      return mapOf(
        "resolving_input" to email,
        "ap_email" to email,
        "email" to email,
      )
    }
  }

  @Serializable
  @Parcelize
  data class IAMInjectableCredentials(
    val account: String,
    val username: String,
    val password: String
  ) : InjectableCredentials() {
    override fun fieldsToInject(): Map<String, String> {
      return mapOf(
        "resolving_input" to account,
        "account" to account,
        "username" to username,
        "password" to password,
      )
    }
  }

  @Serializable
  @Parcelize
  data class PartialIAMInjectableCredentials(
    val account: String,
    val username: String,
  ) : InjectableCredentials() {
    override fun fieldsToInject(): Map<String, String> {
      return mapOf(
        "resolving_input" to account,
        "account" to account,
        "username" to username,
      )
    }
  }

  @Serializable
  @Parcelize
  data class RoleInjectableCredentials(
    val account: String,
    val role: String,
    val displayName: String
  ) : InjectableCredentials() {
    override fun fieldsToInject(): Map<String, String> {
      // This variant has no "resolving_input" key, and role is exposed as "roleName".
      return mapOf(
        "account" to account,
        "roleName" to role,
        "displayName" to displayName
      )
    }
  }
}
