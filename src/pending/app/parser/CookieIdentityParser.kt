/*
 * Turns a Cookie header into an Identity by finding the aws-userInfo cookie, URL-decoding its
 * value and decoding that JSON as AWSUserInfo. ArnParser then yields the account ID and an
 * ARN-based identity type, and the caller's type string overrides that type. Json and Clock are
 * resolved lazily from Koin. A missing cookie or a missing account ID is logged through LogFacade
 * and returns null.
 */
package app.parser

import android.text.Html
import app.identity.IdentityType
import app.logging.LogFacade
import app.notify.Clock
import com.amazon.aws.console.mobile.signin.identity_model.model.AWSUserInfo
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.io.UnsupportedEncodingException
import java.net.HttpCookie
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class CookieIdentityParser : KoinComponent {

    /**
     * Resolved on first access, so Koin must provide Json by the time a non-empty userInfo reaches
     * decoding.
     */
    private val json by lazy { get<Json>() }
    private val clock by lazy { get<Clock>() }

    @Throws(UnsupportedEncodingException::class)
    fun parseIdentity(type: String, cookieHeader: String): Identity? {
        var userInfo: String? = null

        // An empty header skips parsing and leaves userInfo null, which leads to the early return
        // below.
        if (cookieHeader.isNotEmpty()) {
            // The header is split on "; " exactly, so pieces joined by ";" alone stay together.
            // Any piece that HttpCookie.parse rejects, or that parses to no cookie, becomes null
            // instead of aborting the whole header.
            val cookies: List<HttpCookie?> = cookieHeader.split("; ")
                .filterNot { it.trim().isBlank() }
                .map {
                    try {
                        HttpCookie.parse(it).first()
                    } catch (ex: Exception) {
                        LogFacade.e()
                        LogFacade.flush()
                        null
                    }
                }

            // If the header repeats aws-userInfo, the first one wins; null entries never match.
            userInfo = cookies.firstOrNull {
                it?.name == "aws-userInfo"
            }?.let {
                URLDecoder.decode(it.value, StandardCharsets.UTF_8.name())
            }
        }

        // This also covers a cookie whose decoded value is empty.
        if (userInfo.isNullOrEmpty()) {
            LogFacade.err()
            return null
        }

        return json.decodeFromString(AWSUserInfo.serializer(), userInfo).let {
            val arn = ArnParser.parse(it.arn)
            // An ARN without an account ID makes this block yield null, which skips the next let
            // and reaches the logging run block.
            val accountId = arn.accountId ?: return@let null

            Identity(
                arn = it.arn,
                accountId = accountId,
                name = Html.fromHtml(
                    URLDecoder.decode(
                        it.username,
                        StandardCharsets.UTF_8.name()
                    ),
                    Html.FROM_HTML_MODE_LEGACY
                ).toString(),
                alias = Html.fromHtml(
                    URLDecoder.decode(
                        it.alias,
                        StandardCharsets.UTF_8.name()
                    ),
                    Html.FROM_HTML_MODE_LEGACY
                ).toString(),
                type = if (arn.resource == IdentityType.Root.toString()) IdentityType.Root else {
                    // Root must match the whole resource string. Otherwise a resource such as
                    // "assumed-role/Admin/session" becomes Role, and anything else becomes IAM.
                    if (arn.resource?.startsWith("assumed-role/") == true) {
                        IdentityType.Role
                    } else {
                        IdentityType.IAM
                    }
                },
                region = "us-east-1",
                arnInCookie = it.arn,
                addedOn = clock.now
            )
        }?.let {
            // The caller's type replaces the ARN-derived type. For Federated, every
            // "assumed-role/" is also stripped from the name.
            val convertedIdentityType = IdentityType.fromCoreToComposableEnum(type)
            it.copy(
                name = if (convertedIdentityType == IdentityType.Federated) {
                    it.name?.replace("assumed-role/", "")
                } else {
                    it.name
                },
                type = convertedIdentityType
            )
        } ?: run {
            LogFacade.err()
            null
        }
    }
}
