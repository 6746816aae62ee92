package app.model

/**
 * A class holding App version number
 */
data class AppVersion(val appVersion: String)
