/*
 * Stand-in for the console's sign-in pages, not the provider's sign-in service: the part of the stand-in web
 * services (StubServer.kt) that accepts the app's web sign-in. The sign-in web view's form is posted to the page's
 * path, `root` (the root user: email, password) or `iam` (an IAM user: account, username, password); a user of
 * `<folder>/signin.json` ({"users":[{"arn","alias","username","email","account","password"}]}) with those values
 * gets the console's session cookies, aws-userInfo (the user's arn, alias and name, URL-encoded JSON) and mbtc3 (a
 * new session token), which the app then keeps and sends. Anyone else gets 401 and no cookie.
 */
package stubserver

import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.net.URLEncoder
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/** The sign-in pages' last path segments, and the form fields that name the user on each. */
internal val SIGN_IN_FIELDS = mapOf("root" to listOf("email"), "iam" to listOf("account", "username"))

internal fun signIn(exchange: HttpExchange, folder: File, page: String, form: Map<String, JsonElement>) {
    val users = (Json.parseToJsonElement(File(folder, "signin.json").takeIf { it.isFile }?.readText() ?: "{}") as JsonObject)["users"] as? JsonArray
    fun value(item: JsonObject, name: String) = (item[name] as? JsonPrimitive)?.content
    val user = users.orEmpty().map { it as JsonObject }.firstOrNull { user ->
        SIGN_IN_FIELDS.getValue(page).all { name ->
            val given = form[name]?.jsonPrimitive?.content
            // An IAM user's account is its account id or its alias
            given != null && (given == value(user, name) || (name == "account" && given == value(user, "alias")))
        } && form["password"]?.jsonPrimitive?.content == value(user, "password")
    }
    if (user == null) {
        exchange.sendResponseHeaders(401, -1)
        return
    }
    val info = JsonObject(listOf("arn", "alias", "username").associateWith { JsonPrimitive(value(user, it).orEmpty()) })
    exchange.responseHeaders.add("Set-Cookie", "aws-userInfo=${URLEncoder.encode(info.toString(), "UTF-8")}; Path=/")
    exchange.responseHeaders.add("Set-Cookie", "mbtc3=${UUID.randomUUID()}; Path=/")
    exchange.sendResponseHeaders(200, -1)
}
