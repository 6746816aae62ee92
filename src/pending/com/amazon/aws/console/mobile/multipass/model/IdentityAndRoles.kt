package com.amazon.aws.console.mobile.multipass.model

/**
 * Container class with an Identity and roles
 */
data class IdentityAndRoles(val identity: Identity, val roles: List<Role>)
