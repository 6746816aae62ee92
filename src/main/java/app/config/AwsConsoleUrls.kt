package app.config

/**
 * The console endpoints and client identity that the web views and metric reporters read: the
 * sign-in page, the metric log endpoint, the user agent sent with requests and the app version.
 */
class AwsConsoleUrls(
    @JvmField val signInUrl: String,
    @JvmField val clogUrl: String,
    @JvmField val userAgent: String,
    @JvmField val appVersion: String,
)
