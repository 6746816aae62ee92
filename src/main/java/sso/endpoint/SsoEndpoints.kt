/*
 * Classifies portal URLs by host shape and rewrites the recognized ones to a bare https form.
 * classifyHost tests the lowercased host against two regexes and then the awsapps.com domain, and
 * normalizeUrl builds on its result. withQueryParameter edits one query key on its own.
 */
package sso.endpoint

import android.net.Uri
import app.config.AppConfiguration
import app.util.KoinHolder
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import sso.endpoint.IpStackMode as SsoEndpointType

class SsoEndpoints : KoinComponent {

    /**
     * Resolved from KoinHolder on first access and cached afterwards, with synchronized
     * initialization.
     */
    private val lazyKoin =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { KoinHolder.get().get<AppConfiguration>() }

    override fun getKoin(): Koin = KoinHolder.get()

    companion object {

        private val PORTAL_HOST_PATTERN =
            Regex(
                "^ssoins-[a-zA-Z0-9]{16}\\.portal\\.[a-z]{2,}(?:-[a-z0-9]+)+\\.app\\.aws$"
            )
        private val REGIONAL_HOST_PATTERN =
            Regex(
                "^ssoins-[a-zA-Z0-9]{16}\\.[a-z]{2,}(?:-[a-z0-9]+)+\\.portal\\.amazonaws\\.com$"
            )

        // Rebuilds the query so that keys other than key keep only their first value, since
        // getQueryParameter returns one, and key moves to the end. For example, ?a=1&b=2&a=3 with
        // b=9 gives ?a=1&b=9.
        fun withQueryParameter(uri: Uri, key: String, value: String): Uri {
            val ub = uri.buildUpon()
            ub.clearQuery()

            val keys = uri.queryParameterNames
            for (k in keys) {
                if (k != key) ub.appendQueryParameter(k, uri.getQueryParameter(k))
            }
            ub.appendQueryParameter(key, value)
            return ub.build()
        }

        fun classifyHost(uri: Uri): SsoEndpointType? {
            val host = uri.host?.lowercase() ?: return null

            if (PORTAL_HOST_PATTERN.matches(host)) {
                return SsoEndpointType.DUAL_STACK
            }

            if (REGIONAL_HOST_PATTERN.matches(host)) {
                return SsoEndpointType.REGIONAL_IPV4
            }

            // An awsapps.com host counts as LEGACY only when the last path segment is start;
            // otherwise null is returned.
            if (host == "awsapps.com" || host.endsWith(".awsapps.com")) {
                val segments = uri.pathSegments
                if (segments?.lastOrNull() == "start") {
                    return SsoEndpointType.LEGACY
                }
            }
            return null
        }

        fun normalizeUrl(url: String): String {
            val uri = Uri.parse(url)
            fun unchanged() = url
            val endpointType = classifyHost(uri) ?: return unchanged()
            val builder = Uri.Builder().scheme("https").authority(uri.host)
            when (endpointType) {
                SsoEndpointType.DUAL_STACK, SsoEndpointType.REGIONAL_IPV4 -> {}
                SsoEndpointType.LEGACY -> builder.path("start")
            }
            return builder.build().toString()
        }
    }
}
