/*
 * Pulls cookies out of a cookie header string whose entries are separated by "; ".
 * getAuthCookieString keeps only the aws-creds, aws-userInfo and aws-userInfo-signed entries and
 * rebuilds a header string from them. getAwsUserInfoCookieDecodedString finds aws-userInfo through
 * getCookieByName and URL-decodes its value. The functions keep no state, and the private
 * constructor means the class is never instantiated.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network.model

import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import net.thauvin.erik.urlencoder.UrlEncoderUtil

class CookieProcessor private constructor() {
    companion object {
        private const val END_OF_COOKIE_DELIMITER = "; "
        private const val POST_COOKIE_NAME_EQUAL_SIGN = "="

        fun getAuthCookieString(cookies: String?): String? {
            if (cookies.isNullOrEmpty()) return null

            return cookies
                .split(END_OF_COOKIE_DELIMITER)
                .filter { it.isNotBlank() }
                .filter { cookie ->
                    cookie.startsWith("aws-creds=", ignoreCase = true) ||
                        cookie.startsWith("aws-userInfo=", ignoreCase = true) ||
                        cookie.startsWith("aws-userInfo-signed=", ignoreCase = true)
                }
                .joinToString(END_OF_COOKIE_DELIMITER, postfix = END_OF_COOKIE_DELIMITER)
        }

        fun getAwsUserInfoCookieDecodedString(cookies: String?): String? {
            if (cookies.isNullOrEmpty()) return null

            // The name match here is exact and case-sensitive, unlike the prefix filter above.
            return getCookieByName(cookies, "aws-userInfo")?.let {
                UrlEncoderUtil.decode(it.second)
            }
        }

        // Returns the cookie as a (name, value) pair
        fun getCookieByName(
            cookies: String,
            name: String
        ): Pair<String, String>? {
            // Only an exact "; " separates entries, so "a=1;b=2" is read as one cookie. When a
            // name repeats, the first entry wins.
            return cookies
                .split(END_OF_COOKIE_DELIMITER)
                .filter { it.isNotBlank() }
                .map { cookieStr ->
                    try {
                        // limit = 2 keeps later "=" signs in the value, so "a=b=c" gives ("a",
                        // "b=c"). Entries without "=" become null and never match.
                        cookieStr.split(POST_COOKIE_NAME_EQUAL_SIGN, limit = 2).let {
                            if (it.size == 2) Pair(it[0], it[1])
                            else null
                        }
                    } catch (e: Exception) {
                        AppLogger.e("getCookieByName", "Error parsing cookie", e)
                        null
                    }
                }
                .firstOrNull { it?.first == name }
        }
    }
}
