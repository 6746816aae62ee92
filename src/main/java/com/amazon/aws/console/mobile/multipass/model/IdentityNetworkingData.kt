package com.amazon.aws.console.mobile.multipass.model

// TODO If possible, enforce Identity subclasses to have a specific set of attributes
abstract class IdentityNetworkingData {
    /**
     * The identifier of the user-id field used to access a multipass.
     */
    abstract fun identifier(): String

    /**
     * The secret value for a user.
     */
    abstract fun secret(): String
}
