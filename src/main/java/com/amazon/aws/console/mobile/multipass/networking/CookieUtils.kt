package com.amazon.aws.console.mobile.multipass.networking

/** Reads values out of a console session cookie header. */
object CookieUtils {
    /** The value of the mbtc cookie in a "name=value; name2=value2" header, or null when it has none. */
    fun extractMbtc(cookie: String): String? =
        cookie.split(';').map { it.trim() }
            .firstOrNull { it.substringBefore('=').contains("mbtc", ignoreCase = true) }
            ?.substringAfter('=', "")
            ?.takeIf { it.isNotEmpty() }
}
