package com.amazon.aws.console.mobile.multipass.model

import com.amazon.aws.console.mobile.signin.identity_model.model.Role

/**
 * Container class with an Identity and roles
 */
data class IdentityAndRoles(val identity: Identity, val roles: List<Role>)
