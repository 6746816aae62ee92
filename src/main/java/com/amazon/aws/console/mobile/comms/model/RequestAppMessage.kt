/*
 * Serializable payload carrying platform, OS version, a list of app versions, the current app
 * version and optional biometric and identity fields.
 */
package com.amazon.aws.console.mobile.comms.model

import kotlinx.serialization.Serializable

/**
 * The primary constructor takes the platform explicitly. The last three fields default to null, so
 * callers can leave them out. Because the secondary constructor has no platform parameter, the two
 * constructors do not clash.
 */
@Serializable
data class RequestAppMessage(
    val platform: String,
    val osVersion: String,
    val appVersions: List<String>,
    val currentAppVersion: String,
    val authWithBiometrics: String? = null,
    val currentIdentityType: String? = null,
    val identityTypes: Map<String, String>? = null
) {
    // Builds a request with the platform fixed to "Android".
    constructor(
        osVersion: String,
        appVersions: List<String>,
        currentAppVersion: String,
        authWithBiometrics: String? = null,
        currentIdentityType: String? = null,
        identityTypes: Map<String, String>? = null
    ) : this(
        platform = "Android",
        osVersion = osVersion,
        appVersions = appVersions,
        currentAppVersion = currentAppVersion,
        authWithBiometrics = authWithBiometrics,
        currentIdentityType = currentIdentityType,
        identityTypes = identityTypes
    )
}
