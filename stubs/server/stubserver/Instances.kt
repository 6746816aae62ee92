/*
 * Stand-in for EC2's instance states, not the provider's servers: part of stubs/server (see StubServer.kt). The EC2
 * instance page's "Instance state" menu (layout.json) posts `instances` with an "action" (start, stop or reboot) and
 * the instance's "id": the instance (an item of layout.json's ec2 "instances" page) starts (running), stops (stopped)
 * or reboots (only a running one: IncorrectInstanceState otherwise); its state is kept while the server runs and the
 * answer is the instance as that page lists it. The ec2 "instances" page and an instance's page (its data request names
 * the instance's "id") are answered with the states kept.
 */
package stubserver

import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class Instances(private val folder: File) {
    private val states = ConcurrentHashMap<String, String>()

    /** Whether the request is an instance action: `instances` with an "action" field. */
    fun handles(operation: String, request: Map<String, JsonElement>): Boolean =
        operation == OPERATION && request["action"] is JsonPrimitive

    fun respond(exchange: HttpExchange, request: Map<String, JsonElement>) {
        val id = text(request, "id")
        val action = text(request, "action")
        val instance = instances().firstOrNull { text(it, "id") == id }
        val (status, reply) = when {
            instance == null -> 400 to error("InvalidInstanceID.NotFound", "The instance ID '$id' does not exist")
            action !in NEXT -> 400 to error("InvalidParameterValue", "Invalid instance action '$action'")
            action == "reboot" && text(instance, "state") != "running" ->
                400 to error("IncorrectInstanceState", "The instance '$id' is not in a state from which it can be rebooted.")
            else -> {
                val state = NEXT.getValue(action!!) ?: text(instance, "state").orEmpty()
                states[id!!] = state
                200 to JsonObject(instance + ("state" to JsonPrimitive(state))).toString()
            }
        }
        val bytes = reply.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /**
     * A page of layout.json as answered to [request]: the ec2 "instances" page's items with the states kept, and the
     * ec2 "instance" page's data asked for by the instance's "id" with that instance's fields.
     */
    fun page(reply: JsonObject, request: Map<String, JsonElement>): JsonObject = when {
        text(reply, "s") != "ec2" -> reply
        text(reply, "p") == "instances" && reply["items"] is JsonArray ->
            JsonObject(reply + ("items" to JsonArray((reply["items"] as JsonArray).map { kept(it as JsonObject) })))
        text(reply, "p") == "instance" && request["id"] != null ->
            instances().firstOrNull { text(it, "id") == text(request, "id") }?.let { JsonObject(reply + it) } ?: reply
        else -> reply
    }

    /** The items of layout.json's ec2 "instances" page, each in its kept state. */
    private fun instances(): List<JsonObject> =
        (File(folder, "layout.json").takeIf { it.isFile }?.let { Json.parseToJsonElement(it.readText()) as? JsonObject }?.get("pages") as? JsonArray)
            ?.map { it as JsonObject }?.firstOrNull { text(it, "s") == "ec2" && text(it, "p") == "instances" }
            ?.let { it["items"] as? JsonArray }.orEmpty().map { kept(it as JsonObject) }

    private fun kept(item: JsonObject): JsonObject =
        states[text(item, "id")]?.let { JsonObject(item + ("state" to JsonPrimitive(it))) } ?: item

    private fun error(type: String, message: String): String =
        JsonObject(mapOf("__type" to JsonPrimitive(type), "message" to JsonPrimitive(message))).toString()

    private fun text(item: Map<String, JsonElement>, key: String): String? = (item[key] as? JsonPrimitive)?.content

    private companion object {
        const val OPERATION = "instances"
        /** The state an action leaves an instance in (a reboot: the state it had). */
        val NEXT = mapOf("start" to "running", "stop" to "stopped", "reboot" to null)
    }
}
