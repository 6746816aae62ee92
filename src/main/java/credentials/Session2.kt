package credentials

/**
 * The console session applied with an identity: the sign-in credential and the session's cookie
 * string ("k=v; k2=v2"), which IdentityManager reads cookie values from.
 */
data class Session2(
    val mbtc3Credential: String?,
    val cookies: String?
)
