/*
 * Stand-in for the sign-in SDK (not available here): only the types and members the app's code
 * calls. It signs no one in.
 */
package com.aws.idntity.core

import config.AuthConfig

/** The SDK's settings of the next sign-in: the account, the parameters and the service's URLs. */
class SignInState(config: AuthConfig) {
    var accountId: String? = null
    var currentArn: String? = null
    var asyncParameters: MutableMap<String, String> = mutableMapOf()

    /** How the next screen starts: 1 a sign-in, 2 a forced one, 3 a sign-in with a stored session. */
    var autoLaunch: Int = 0

    /** The sign-in service's start URL. */
    val urlBase: String = "${config.scheme}://${config.host}/${config.rootPath.trimStart('/')}"
    val assets: SignInAssets = SignInAssets(config.rootPath.trim('/'), "switchrole")
}

/** Path segments of the sign-in service. */
class SignInAssets(val basePathSegment: String, val switchRolePath: String)
