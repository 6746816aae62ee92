/*
 * Holds the client settings that Koin injects elsewhere, and every mutable field has a default.
 */
package com.amazon.aws.console.mobile.multiplatform.lib

/**
 * APP_FLAVOR defaults to "prod", which getPlatformConfig maps to ProdConfig, and only "gamma" in
 * any case selects GammaConfig.
 */
data class ClientConfiguration(
    var APP_VERSION: String = "",
    var USER_AGENT: String = "",
    var INSTALL_UUID: String = "",
    var APP_FLAVOR: String = "prod",
    var IS_DEBUG: Boolean = false,
    var API_HOST: String = "",
    var API_URL: String = "",
    var LAYOUT_BASE_URL: String = "",
    var LAYOUT_BUCKET: String = "acma-layout-files",
    var LAYOUT_VERSION: Int = 0,
    var LAYOUT_BUCKET_REGION: String = "",
    var USE_S3_LAYOUT_TESTING: Boolean = false,
    var APERTURE_FEEDBACK_URL: String = "",
)
