package config

/**
 * The sign-in service's endpoints, read from the app's strings by SignInBootstrap.configure:
 * scheme and host of the service, the OAuth client id, the authorise (start), token, callback and
 * user-details endpoints, the service's root path and the application name.
 */
data class AuthConfig(
    val scheme: String,
    val host: String,
    val clientId: String,
    val startEndpoint: String,
    val tokenEndpoint: String,
    val callbackUrl: String,
    val userDetailsEndPoint: String,
    val rootPath: String,
    val appName: String,
)
