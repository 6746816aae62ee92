package com.aws.idntity.core.models.data

/**
 * Filled only by deserialization; all fields may be null after parsing.
 */
internal class AWSUserInfo {
    var arn: String? = null
        private set
    var alias: String? = null
        private set
    var username: String? = null
        private set
    var keybase: String? = null
        private set
    var issuer: String? = null
        private set
    var signinType: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AWSUserInfo) return false

        if (arn != other.arn) return false
        if (alias != other.alias) return false
        if (username != other.username) return false
        if (keybase != other.keybase) return false
        if (issuer != other.issuer) return false
        if (signinType != other.signinType) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so an instance with any null field hashes consistently
        // with equals, which handles nulls. It can be used in hash collections
        // whether or not every field is present.
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (alias?.hashCode() ?: 0)
        result = 31 * result + (username?.hashCode() ?: 0)
        result = 31 * result + (keybase?.hashCode() ?: 0)
        result = 31 * result + (issuer?.hashCode() ?: 0)
        result = 31 * result + (signinType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AWSUserInfo(arn=$arn, alias=$alias, username=$username, keybase=$keybase, issuer=$issuer, signinType=$signinType)"
    }


}
