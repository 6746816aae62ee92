/*
 * Holds the fields Gson fills from a session's sessionInfo JSON: session type, email and extra
 * string pairs, readable outside but set only inside the class, with value equality over all
 * three.
 */
package com.aws.idntity.core.models.data

internal class AWSSessionInfo {
    /**
     * Null when the JSON has no sessionType, which AWSSession treats as UNKNOWN.
     */
    var sessionType: AWSSession.Type? = null
        private set
    var email: String? = null
        private set
    var extras: Map<String, String>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AWSSessionInfo) return false

        if (sessionType != other.sessionType) return false
        if (email != other.email) return false
        if (extras != other.extras) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash to 0, consistent with equals accepting null values.
        var result = sessionType?.hashCode() ?: 0
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (extras?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AWSSessionInfo(sessionType=$sessionType, email=$email, extras=$extras)"
    }
}
