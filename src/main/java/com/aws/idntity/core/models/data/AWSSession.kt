/*
 * Wraps one stored sign-in session: its identity name, URL, expiry and creation times, and its
 * credential, with type, role name and alias read from the credential's JSON fields. Each read of
 * sessionInfo or userInfo parses the JSON again with Gson, and a parse failure is logged and read
 * as null. signIn merges the cached session's URL query with the caller's parameters, validates
 * them, stores them in the shared launcher settings, starts MainActivity and then launches
 * awaitSignIn on the launcher's scope. switchRole builds a switch-role URL from the type, role
 * name and alias and hands it to the launcher. toSession copies the stored values into a Session.
 */
package com.aws.idntity.core.models.data

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.signin.SignInBootstrap
import com.aws.identity.core.kryptobox.Session
import com.aws.idntity.core.views.MainActivity
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.net.URLDecoder
import java.util.Calendar
import java.util.HashMap
import kotlinx.coroutines.launch
import com.aws.idntity.core.ErrorReporter
import com.aws.idntity.core.util.logFailure
import com.aws.idntity.core.util.toQueryMap
import com.aws.idntity.core.util.validateQueryParameters

class AWSSession(
    val identityName: String,
    val url: String,
    val timestamp: Long = Calendar.getInstance().apply { add(Calendar.HOUR, 12) }.timeInMillis,
    private val createTimestamp: Long = Calendar.getInstance().timeInMillis,
    private val credential: AWSCredential
) {
    // Read once when the object is built; a missing or unparsable sessionInfo, or one without a
    // sessionType, gives UNKNOWN.
    val type: Type = sessionInfo?.sessionType ?: Type.UNKNOWN
    // Takes part in equals, hashCode and toString but is not carried into toSession.
    var parentIdentity: String? = null

    // Parsed on every read, so callers reading it twice parse twice; any exception is logged and
    // becomes null instead of propagating.
    internal val sessionInfo: AWSSessionInfo?
        get() = try {
            Gson().fromJson(credential.sessionInfo, AWSSessionInfo::class.java)
        } catch (e: Exception) {
            logFailure()
            null
        }

    internal val userInfo: AWSUserInfo?
        get() = try {
            Gson().fromJson(credential.userInfo, AWSUserInfo::class.java)
        } catch (e: Exception) {
            logFailure()
            null
        }

    // Chosen by type; for SAML, a username "x%2Fassumed-role%2FAdmin%2Fbob" decodes to
    // "x/assumed-role/Admin/bob" and yields "Admin/bob", while a username without the marker is
    // returned whole.
    val roleName: String?
        get() = when (type) {
            Type.ROOT -> sessionInfo?.email
            Type.SAML, Type.SWITCH_ROLE -> {
                userInfo?.username?.let {
                    URLDecoder.decode(it, "utf-8").substringAfter("assumed-role/")
                }
            }
            // Both markers are stripped in turn and an absent one leaves the string unchanged, so
            // "federated-user/bob" gives "bob" and "federated-user/assumed-role/R" gives "R".
            Type.FEDERATED -> {
                userInfo?.username?.let {
                    URLDecoder.decode(it, "utf-8").substringAfter("federated-user/")
                        .substringAfter("assumed-role/")
                }
            }
            else -> userInfo?.username
        }

    val alias: String?
        get() = userInfo?.alias

    enum class Type {
        /**
         * The SerializedName values are the lowercase strings stored in sessionInfo's sessionType.
         */
        @SerializedName("root")
        ROOT,
        @SerializedName("iam")
        IAM,
        @SerializedName("saml")
        SAML,
        @SerializedName("federated")
        FEDERATED,
        @SerializedName("switchrole")
        SWITCH_ROLE,
        @SerializedName("unknown")
        UNKNOWN;
    }

    // Rebuilt from the credential on every read; sessionInfo is not among the cookies.
    internal val cookies: String
        get() = credential.toCookieHeader()



    // The merged query keeps the cached session's parameters except login_hint and account, and
    // the caller's values override them, e.g. cached "?region=x&login_hint=y" plus {region: z}
    // gives {region: z}.
    internal fun signIn(context: Context, listener: AWSSignInListener, parameters: HashMap<String, String>) {

        // Logout sessions not supported for switch role sessions
        if (type == AWSSession.Type.SWITCH_ROLE) {
            val exception = AWSSignInListener.SwitchRoleLogoutException("Cannot logout using switched role session.")
            SignInBootstrap.signInKoinApp.koin.get<ErrorReporter>().report(
                AWSSignInListener.SwitchRoleLogoutException::class.java.simpleName,
                exception.message
            )
            listener.onSessionError(exception)
            return
        }


        val signInLauncher = SignInBootstrap.core
        // Written before validation, so it stays set even when signIn returns early with an error.
        signInLauncher.settings.currentArn = signInLauncher.settings.accountId

        // Get latest state
        val lastSession = signInLauncher.cache[identityName] ?: signInLauncher.cache.values.firstOrNull()
        val lastUrl = lastSession?.url

        // Fetch parameters from last signin, clean unused/conflict params
        val oldQueryItems = try {
            lastUrl?.let { parameters ->
                Uri.parse(parameters).toQueryMap()
            } ?: mutableMapOf()
        } catch (e: Exception) { mutableMapOf() }
            .filter { (item) ->
                item != "login_hint" && item != "account"
            }.toMutableMap()

        val queryItems = oldQueryItems.toMutableMap()
        parameters.forEach { queryItems[it.key] = it.value }

        try {
            // On failure the error is both reported and passed to the listener as
            // InternalSessionException, and no sign-in is started.
            queryItems.validateQueryParameters()
        } catch (e: Exception) {
            signInLauncher.errorReporter.report(e.javaClass.simpleName, e.message)
            listener.onSessionError(AWSSignInListener.InternalSessionException("${e.javaClass.simpleName} : ${e.message}"))
            return
        }
        // The parameters and autoLaunch are written to shared settings before MainActivity starts
        // and before awaitSignIn runs.
        signInLauncher.settings.asyncParameters = queryItems

        signInLauncher.settings.autoLaunch = 3
        context.startActivity(Intent(context, MainActivity::class.java))
        signInLauncher.scope.launch {
            signInLauncher.awaitSignIn(listener, identityName)
        }
    }

    // SWITCH_ROLE and ROOT sessions are refused; here the listener is notified before the error is
    // reported, the reverse of the order in signIn.
    fun switchRole(context: Context, listener: AWSSignInListener, parameters: HashMap<String, String>) {
        // switch role exceptions.
        var exception: AWSSignInListener.SwitchRoleException? = null
        when (type) {
            AWSSession.Type.SWITCH_ROLE -> {
                exception = AWSSignInListener.AlreadySwitchRoleSessionException("Cannot switch role using switched role session.")
            }
            AWSSession.Type.ROOT -> {
                exception = AWSSignInListener.NoSwitchRoleForRootException("Cannot switch role using Root session.")
            }
            else -> {}
        }
        if (exception != null) {
            listener.onSessionError(exception)
            SignInBootstrap.signInKoinApp.koin.get<ErrorReporter>().report(exception.javaClass.simpleName, exception.message)
            return
        }

        val signInLauncher = SignInBootstrap.core

        // A null role name becomes an empty string, so an IAM session always sends login_hint,
        // possibly empty.
        val roleName = roleName.orEmpty()
        val type = this.type
        val username = alias
        val federationUrl = url
        val config = signInLauncher.settings.assets
        // For example, a urlBase path "/app/seg/home" with basePathSegment "seg" keeps "/app", to
        // which switchRolePath is appended; a path without that segment is kept whole.
        val base = Uri.parse(signInLauncher.settings.urlBase).buildUpon()
        // The base path is cut at "/basePathSegment" by substringBefore before the switch-role path is
        // added.
        val url = base
            .path(base.build().path?.let { it.substringBefore("/${config.basePathSegment}") })
            .appendPath(config.switchRolePath)
            .appendQueryParameter("arn", identityName)

        // Alias is sent only when it is not blank; a null alias is never sent.
        if (username != null && !username.isBlank()) {
            url.appendQueryParameter("alias", username)
        }
        // FEDERATED and SAML add only federationUrl, taken from this session's url; UNKNOWN adds
        // nothing beyond arn and alias.
        when (type) {
            AWSSession.Type.IAM,
            AWSSession.Type.ROOT -> {
                url.appendQueryParameter("login_hint", roleName)
                if (type == AWSSession.Type.IAM) {
                    url.appendQueryParameter("iam_user", "true")
                    // For IAM the alias is also sent as account, when there is one.
                    if (username != null) {
                        // Unlike the alias parameter above, account is sent for a blank alias too.
                        url.appendQueryParameter("account", username)
                    }
                } else {
                    url.appendQueryParameter("iam_user", "false")
                }
            }
            AWSSession.Type.FEDERATED -> {
                url.appendQueryParameter("federationUrl", federationUrl)
            }
            AWSSession.Type.SAML -> {
                url.appendQueryParameter("federationUrl", federationUrl)
            }
            else -> {}
        }

        // The identity name is passed as stateParameter, and the caller's parameters are handed on
        // as given.
        signInLauncher.launch(context, url.build().toString(), false, listener, parameters, stateParameter = identityName)
    }

    // Compares every constructor value plus parentIdentity; type, roleName and alias follow from
    // the credential, so they need no separate check.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AWSSession) return false

        if (identityName != other.identityName) return false
        if (url != other.url) return false
        if (timestamp != other.timestamp) return false
        if (createTimestamp != other.createTimestamp) return false
        if (credential != other.credential) return false
        if (parentIdentity != other.parentIdentity) return false

        return true
    }

    // Built from the same fields as equals, so equal sessions hash alike.
    override fun hashCode(): Int {
        var result = identityName.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + createTimestamp.hashCode()
        result = 31 * result + credential.hashCode()
        result = 31 * result + (parentIdentity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AWSSession(identityName=$identityName, url=$url, timestamp=$timestamp, createTimestamp=$createTimestamp, credential=$credential, parentIdentity=$parentIdentity)"
    }

    internal fun toSession(): Session {
        return Session(
            identityName = identityName,
            url = url,
            creds = credential.creds,
            userInfo = credential.userInfo,
            userInfoSigned = credential.userInfoSigned,
            sessionInfo = credential.sessionInfo,
            timestamp = timestamp,
            createTimestamp = createTimestamp
        )
    }

    companion object
}
