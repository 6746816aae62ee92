/*
 * Lets platform code supply cookie values and the current identity.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.identity.model

interface IdentityServiceDelegate {
    fun getCookiesValuesForKMP(domain: String = ""): String
    fun getCurrentIdentityForKMP(): KMPIdentity?
}
