/*
 * Stand-in for the notifications service's changes, not the provider's servers: part of stubs/server (see StubServer.kt).
 * The configurations centre (DeviceRegistrar's "mobilesdk" calls of software.amazon.awssdk.services.notifications)
 * creates a configuration (createNotificationConfiguration: name, description, notificationEventRules, deviceIdentityArn),
 * deletes one (deleteNotificationConfiguration: arn), subscribes the device's channel to one and unsubscribes it
 * (associateChannel, disassociateChannel: the channel's arn, notificationConfigurationArn) and registers the sign-in
 * region's notification hub (registerNotificationHub). The changes are kept while the server runs and [view] lays them
 * over the data file's configurations ("response") and event rules ("eventRules"), which the file's read methods answer from.
 */
package stubserver

import com.sun.net.httpserver.HttpExchange
import java.time.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class Notifications {
    private val created = mutableListOf<JsonObject>()
    private val createdRules = mutableListOf<JsonObject>()
    private val deleted = mutableSetOf<String>()
    private val subscribed = mutableMapOf<String, Boolean>()
    private val hubs = mutableSetOf<String>()

    /** Whether the "mobilesdk" call is a change this store makes. */
    fun handles(sdk: JsonObject?): Boolean = sdk != null && text(sdk, "serviceName") == SERVICE && text(sdk, "methodName") in METHODS

    /** The notifications data file's [data] with the changes made so far (other files as they are). */
    fun view(data: JsonElement, sdk: JsonObject?): JsonElement = synchronized(this) {
        if (data !is JsonObject || sdk == null || text(sdk, "serviceName") != SERVICE) return data
        val stored = (data["response"] as? JsonPrimitive)?.let { Json.parseToJsonElement(it.content) as? JsonArray }.orEmpty()
        val configurations = (stored.filterIsInstance<JsonObject>().filter { text(it, "arn") !in deleted } + created)
            .map { c -> subscribed[text(c, "arn")]?.let { JsonObject(c + ("isSubscribed" to JsonPrimitive(it))) } ?: c }
        val rules = (data["eventRules"] as? JsonArray).orEmpty().filterIsInstance<JsonObject>()
            .filter { text(it, "notificationConfigurationArn") !in deleted } + createdRules
        JsonObject(data + ("response" to JsonPrimitive(JsonArray(configurations).toString())) + ("eventRules" to JsonArray(rules)))
    }

    /** Makes the call's change: 200 with {"response": the JSON text of the result}, 400/404/409 as the service rejects it. */
    fun respond(exchange: HttpExchange, sdk: JsonObject, data: JsonElement?, caller: String?) {
        val args = text(sdk, "args")?.let { runCatching { Json.parseToJsonElement(it) }.getOrNull() } as? JsonObject ?: JsonObject(emptyMap())
        val known = (data?.let { view(it, sdk) } as? JsonObject)?.let { Json.parseToJsonElement(text(it, "response") ?: "[]") as JsonArray }.orEmpty()
            .map { text(it as JsonObject, "arn") }
        val (status, result) = synchronized(this) {
            when (text(sdk, "methodName")) {
                "createNotificationConfiguration" -> create(args, known, caller)
                "registerNotificationHub" -> text(args, "notificationHubRegion")?.takeIf { it.isNotBlank() }
                    ?.let { hubs += it; 200 to """{"notificationHubRegion":"$it","statusSummary":{"status":"ACTIVE"}}""" }
                    ?: (400 to "notificationHubRegion required")
                else -> {
                    val arn = text(args, "notificationConfigurationArn") ?: text(args, "arn")
                    when {
                        arn !in known -> 404 to "no notification configuration $arn"
                        text(sdk, "methodName") == "deleteNotificationConfiguration" -> { delete(arn!!); 200 to "{}" }
                        text(args, "arn")?.startsWith("arn:") != true -> 400 to "the channel's arn is required"
                        else -> { subscribed[arn!!] = text(sdk, "methodName") == "associateChannel"; 200 to "{}" }
                    }
                }
            }
        }
        val reply = if (status == 200) JsonObject(mapOf("response" to JsonPrimitive(result))).toString()
        else JsonObject(mapOf("__type" to JsonPrimitive(ERRORS[status]), "message" to JsonPrimitive(result))).toString()
        val bytes = reply.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** A configuration of the caller's account named by the args (1 to 64 letters, digits, _ or -), with its event rules. */
    private fun create(args: JsonObject, known: List<String?>, caller: String?): Pair<Int, String> {
        val name = text(args, "name").orEmpty()
        val account = caller?.split(':')?.getOrNull(4) ?: return 400 to "the caller's identity is required"
        if (!name.matches(Regex("[A-Za-z0-9_-]{1,64}")) || text(args, "description").orEmpty().length > 256) return 400 to "name or description not valid"
        val arn = "arn:aws:notifications::$account:configuration/$name"
        if (arn in known) return 409 to "a notification configuration $name exists"
        created += JsonObject(mapOf(
            "arn" to JsonPrimitive(arn), "aggregationDuration" to JsonPrimitive(text(args, "aggregationDuration") ?: "NONE"),
            "creationTime" to JsonObject(mapOf("nanos" to JsonPrimitive(0), "seconds" to JsonPrimitive(Instant.now().epochSecond))),
            "description" to JsonPrimitive(text(args, "description").orEmpty()), "name" to JsonPrimitive(name), "status" to JsonPrimitive("ACTIVE"),
        ))
        (args["notificationEventRules"] as? JsonArray).orEmpty().filterIsInstance<JsonObject>().forEachIndexed { i, rule ->
            val regions = (rule["regions"] as? JsonArray).orEmpty().map { (it as JsonPrimitive).content }
            createdRules += JsonObject(rule - "regions" + mapOf("notificationConfigurationArn" to JsonPrimitive(arn), "arn" to JsonPrimitive("$arn/rule/${i + 1}"),
                "statusSummaryByRegion" to JsonObject(regions.associateWith { JsonPrimitive("ACTIVE") })))
        }
        text(args, "deviceIdentityArn")?.takeIf { it.startsWith("arn:") }?.let { subscribed[arn] = true }
        return 200 to """{"arn":"$arn","status":"ACTIVE"}"""
    }

    /** The configuration [arn] is gone, with its event rules and its subscription. */
    private fun delete(arn: String) {
        deleted += arn
        created.removeAll { text(it, "arn") == arn }
        createdRules.removeAll { text(it, "notificationConfigurationArn") == arn }
        subscribed -= arn
    }

    private fun text(item: JsonObject, name: String): String? = (item[name] as? JsonPrimitive)?.content

    companion object {
        /** The SDK service name of the calls, and the name of the data file. */
        const val SERVICE = "software.amazon.awssdk.services.notifications"
        private val METHODS = setOf("createNotificationConfiguration", "deleteNotificationConfiguration", "associateChannel", "disassociateChannel", "registerNotificationHub")
        private val ERRORS = mapOf(400 to "ValidationException", 404 to "ResourceNotFoundException", 409 to "ConflictException")
    }
}
