/*
 * Records one identity's sign-in session (cookie, timestamp, session type, optional URL and
 * provider), with flow duration defaulting to zero.
 */
package app.identity

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity

data class SignInSession(
	val identity: Identity,
	val mbtc3: String,
	val cookie: String,
	val timestamp: Long,
	val sessionType: SessionType,
	val url: String?,
	val signInFlowDuration: Long? = 0L,
	val federatedIdentityProvider: SsoProvider?,
)
