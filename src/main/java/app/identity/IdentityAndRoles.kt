/*
 * Pairs one identity with a list of quick-access roles so both travel as a single value.
 */
package app.identity

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.Role as QuickAccessRole

data class IdentityAndRoles(
	val identity: Identity,
	val roles: List<QuickAccessRole>,
)
