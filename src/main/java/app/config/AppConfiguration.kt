package app.config

/**
 * Build-time defaults. INSTALL_UUID is the only mutable field and stays null until something
 * assigns it.
 */
data class AppConfiguration(
    val APP_DEFAULT_REGION: String = "us-east-1",

    val APP_DEFAULT_REGION_NAME: String  = "US East",

    val APP_DEFAULT_REGION_LOCATION: String  = "N. Virginia",

    val VERSION_CODE: Int = 1912000350,

    val VERSION_NAME: String = "3.24.0",

    val IS_PRODUCTION_RELEASE_BUILD: Boolean = true,

    val IS_GAMMA_FLAVOR: Boolean = false,

    var INSTALL_UUID: String? = null,

    // The analytics backend's app key and server and the crash SDK's app id; left empty they keep
    // analytics and crash upload off.
    val COUNTLY_APP_KEY: String = "",

    val COUNTLY_SERVER_URL: String = "",

    val CRASH_DETECTION_APP_ID: String = ""
)
