package app.config

/**
 * The console endpoints and client identity that the web views and metric reporters read: the
 * sign-in page, the metric log endpoint, the user agent sent with requests and the app version.
 * The console API client (acma.ConsoleApiClient) and its metrics interceptor read the API,
 * feedback and telemetry endpoints below; [hosts] are the hosts whose requests record no
 * network metrics (the metric endpoints themselves).
 */
class AwsConsoleUrls(
    @JvmField val signInUrl: String,
    @JvmField val clogUrl: String,
    @JvmField val userAgent: String,
    @JvmField val appVersion: String,
    @JvmField val baseUrl: String,
    @JvmField val apiUrl: String,
    @JvmField val authUrl: String,
    @JvmField val authBaseUrl: String,
    @JvmField val apiHost: String,
    @JvmField val lunaAuthEndpoint: String,
    @JvmField val lunaEndpoint: String,
    @JvmField val feedbackUrl: String,
    @JvmField val apiBaseUrl: String,
    @JvmField val panoramaEndpointUrl: String,
    @JvmField val telemetryPreAuthEndpointUrl: String,
    @JvmField val telemetryPreAuthHost: String,
    @JvmField val telemetryPostAuthEndpointUrl: String,
    @JvmField val telemetryPostAuthHost: String,
    @JvmField val hosts: List<String>,
    // The help pages the notification and region dialogs open: no file gives their addresses, so
    // they open the app's own help page.
    @JvmField val enableRegionUrl: String = HELP_PAGE,
    @JvmField val acmaHomeUrl: String = HELP_PAGE,
    @JvmField val acmaPushGettingStartedUrl: String = HELP_PAGE,
    @JvmField val acmaPermissionUrl: String = HELP_PAGE,
    @JvmField val googlePlayServicesUrl: String = HELP_PAGE,
) {
    /** The home cost card's "learn more" page (no file gives its address either: the app's help page). */
    @JvmField val costManagementUrl: String = HELP_PAGE

    /** Whether [input] (a host or a URL) begins with one of [hosts], ignoring case. */
    fun matchesAnyHost(input: String): Boolean = hosts.any { input.startsWith(it, ignoreCase = true) }

    private companion object {
        const val HELP_PAGE = "file:///android_res/raw/help.html"
    }
}
