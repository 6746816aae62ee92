/*
 * Checks endpoint settings read from Android string resources, builds an AuthConfig from them,
 * then builds a standalone Koin container and a SignInLauncher from five dependencies it resolves.
 * configure must run before endPointConfiguration, signInKoinApp or core is read, since reading a
 * lateinit property that was never set throws. Calling configure again closes the previous
 * container and replaces all three properties. If any check fails, configure throws before it
 * assigns anything, so the state from an earlier successful call stays as it was.
 */
package app.signin

import com.aws.idntity.core.SignInLauncher
import com.aws.idntity.core.moduleList
import app.util2.MiscUtils
import android.app.Application
import com.amazon.aws.console.mobile.R
import com.aws.idntity.core.models.data.InvalidParameterException
import config.AuthConfig
import java.util.regex.Pattern
import org.koin.core.KoinApplication
import org.koin.dsl.module

object SignInBootstrap {

    lateinit var endPointConfiguration: AuthConfig
    lateinit var signInKoinApp: KoinApplication
    lateinit var core: SignInLauncher

    fun configure(application: Application) {
        val scheme = application.getString(R.string.service_endpoint_scheme)
        // Matches exactly "http" or "https", case-sensitive, so "HTTPS" or "ftp" is rejected.
        val scheme_pattern = Pattern.compile("""^https?$""")
        if (scheme_pattern.matcher(scheme).matches().not()) {
            throw InvalidParameterException("Invalid scheme. only https and http accept.")
        }
        val host = application.getString(R.string.service_endpoint_host)
        // Accepts dot-separated labels of word characters or hyphens with an optional ":digits"
        // port. For example "api.test:8443" passes, while "a..b" and "host/path" fail.
        val host_pattern = Pattern.compile("""^[\-\w]+(?:\.[\-\w]+)*(?::\d+)?$""")
        if (host_pattern.matcher(host).matches().not()) {
            throw InvalidParameterException("Invalid host.")
        }

        val clientId = application.getString(R.string.cognito_client_id)
        // Each value read below is passed to requireNotBlank before use; configure aborts on the
        // first one it rejects.
        MiscUtils.requireNotBlank(clientId)

        val startEndpoint = application.getString(R.string.authorise_endpoint)
        MiscUtils.requireNotBlank(startEndpoint)

        val tokenEndpoint = application.getString(R.string.oauth_token_endpoint)
        MiscUtils.requireNotBlank(tokenEndpoint)

        val callbackUrl = application.getString(R.string.authorise_callback_endpoint)
        MiscUtils.requireNotBlank(callbackUrl)

        val userDetailsEndPoint = application.getString(R.string.user_details_endpoint)
        MiscUtils.requireNotBlank(userDetailsEndPoint)

        val rootPath = application.getString(R.string.service_endpoint_path)
        MiscUtils.requireNotBlank(rootPath)

        val appName = application.getString(R.string.service_endpoint_application_name)
        MiscUtils.requireNotBlank(appName)

        endPointConfiguration = AuthConfig(
            scheme,
            host,
            clientId,
            startEndpoint,
            tokenEndpoint,
            callbackUrl,
            userDetailsEndPoint,
            rootPath,
            appName,
        )

        // Release the previous container before building a new one
        if (::signInKoinApp.isInitialized) {
            signInKoinApp.koin.close()
        }

        // init() gives a container that is not registered globally, so these definitions are
        // reachable only through signInKoinApp.
        val koinApp = KoinApplication.init()
        koinApp.modules(listOf(module { moduleList(application, endPointConfiguration) }))
        // Builds the eagerly declared singletons now, so their construction errors surface inside
        // configure.
        koinApp.createEagerInstances()
        signInKoinApp = koinApp

        // Each get() resolves the type that the SignInLauncher constructor expects in that
        // position.
        core = SignInLauncher(
            signInKoinApp.koin.get(),
            signInKoinApp.koin.get(),
            signInKoinApp.koin.get(),
            signInKoinApp.koin.get(),
            signInKoinApp.koin.get(),
        )

    }
}
