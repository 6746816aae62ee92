/*
 * Wraps a signed-in session to expose values read from it and to open URLs with navigation hidden.
 * openHideNavigationUrl adds the hide flag to the URL, checks it and the extra parameters, then
 * launches the opening on the bootstrap core's scope and returns before the URL is opened.
 */
package app.signin5

import android.content.Context
import android.net.Uri
import com.aws.idntity.core.util.checkAdditionalParams
import app.signin.SignInBootstrap
import com.aws.idntity.core.models.data.AWSSession
import com.aws.idntity.core.models.data.InvalidParameterException
import kotlinx.coroutines.launch
import signin.SignInSession
import java.net.URL
import java.util.HashMap
import java.util.Locale

data class SignInSDKSession(
    val awsSession: AWSSession
) : SignInSession {

    /**
     * Null when the session info, its extras or the key is missing; a non-string value makes the
     * cast throw.
     */
    val mbtc3Value: String?
        get() = awsSession.sessionInfo?.extras?.get("mbtc3") as String?

    val lowercaseSessionId: String
        get() = awsSession.type.toString().lowercase(Locale.US)

    @Throws(InvalidParameterException::class)
    fun openHideNavigationUrl(
        context: Context?,
        url: String,
        urlOpenAdditionalParams: HashMap<String, Any>?
    ) {
        // The flag is added before validation, so the checks apply to the string that is actually
        // opened.
        val hideNavEnabledUrl = enableHideNavigation(rawUrl = url)
        val core = SignInBootstrap.core
        try {
            URL(hideNavEnabledUrl)
        } catch (e: Exception) {
            throw InvalidParameterException("Invalid Url.")
        }
        checkAdditionalParams(urlOpenAdditionalParams)
        try {
            URL(hideNavEnabledUrl)
        } catch (e: Exception) {
            throw InvalidParameterException("Invalid Url.")
        }
        // Errors thrown inside openUrl do not reach this method's caller.
        core.scope.launch {
            core.openUrl(context, awsSession, hideNavEnabledUrl, urlOpenAdditionalParams)
        }
    }

    private fun enableHideNavigation(rawUrl: String): String {
        val queryParam = "hideNavigation"
        val value = "true"

        // Nothing is added when hideNavigation is already a non-empty query parameter or appears
        // encoded inside another parameter's value.
        if (Uri.parse(/* uriString = */ rawUrl).getQueryParameter(queryParam).isNullOrEmpty() &&
            !rawUrl.contains("hideNavigation%3D", ignoreCase = false)
        ) {
            // go/view URLs take the flag as part of their "params" value
            val (queryParamToConcat, valueToConcat) = when {
                // For example, ".../go/view?a=1" gains params=hideNavigation%3Dtrue, because the
                // builder encodes the '=' in the value.
                rawUrl.contains("go/view", ignoreCase = false) -> "params" to "hideNavigation=true"
                else -> queryParam to value
            }
            return Uri.parse(rawUrl)
                .buildUpon()
                .appendQueryParameter(queryParamToConcat, valueToConcat)
                .build()
                .toString()
        }
        return rawUrl
    }
}
