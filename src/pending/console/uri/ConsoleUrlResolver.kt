/*
 * Picks a value from an AuthConfig by field index: the config itself, its region, the base URL
 * host, the base path without its leading slash, or a URL made by appending a path segment to a
 * Uri.Builder fetched from scope.
 */
package console.uri

import android.net.Uri
import auth.AuthConfig

class ConsoleUrlResolver(private val config: AuthConfig, private val field: Int) : (bx.a_2, xw.a_2) -> Any? {
    override fun invoke(scope: bx.a_2, parametersHolder: xw.a_2): Any? = when (field) {
        0 -> config
        1 -> config.region
        // Host of the base URL, without scheme and path.
        2 -> config.baseUrl.replaceBefore("://", "").removePrefix("://").replaceAfter("/", "").removeSuffix("/")
        3 -> config.basePath.removePrefix("/")
        4 -> resolve(scope, config.consolePath)
        5 -> resolve(scope, config.logsPath)
        else -> resolve(scope, config.fallbackUrl)
    }
    private fun resolve(scope: bx.a_2, segment: String): String = (scope.c(Uri.Builder::class, null, yw.b_2("consoleUri")) as Uri.Builder).appendPath(segment).build().toString()
}
