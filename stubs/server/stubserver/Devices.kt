/*
 * Stand-in for the console's device registration (register-device-identity), not the provider's server: the app
 * (DeviceRegistrar.registerDevice, run by NotificationsWorker for an opted-in user) posts {"deviceId"} with its identity's
 * headers (x-aws-mc-arn) and reads back {"deviceIdentityArn", "deviceSecret"}. Each identity's device is kept while the
 * server runs: the same identity and device id get the same ARN and secret again.
 */
package stubserver

import com.sun.net.httpserver.HttpExchange
import java.util.UUID
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class Devices {
    private val devices = mutableMapOf<Pair<String, String>, JsonObject>()

    /**
     * A POST with the identity's ARN header registers that identity's device (the body's deviceId, "" when the app
     * has none): 200 with its ARN in the identity's account and its secret; no identity is answered 403.
     */
    fun register(exchange: HttpExchange, request: Map<String, JsonElement>) {
        val identity = exchange.requestHeaders.getFirst("x-aws-mc-arn")?.takeIf { it.split(':').size > 4 }
        val deviceId = (request["deviceId"] as? JsonPrimitive)?.content.orEmpty()
        val (status, reply) = if (exchange.requestMethod == "POST" && identity != null) {
            200 to synchronized(devices) {
                devices.getOrPut(identity to deviceId) {
                    val id = UUID.nameUUIDFromBytes("$identity/$deviceId".toByteArray())
                    JsonObject(mapOf(
                        "deviceIdentityArn" to JsonPrimitive("arn:aws:notifications::${identity.split(':')[4]}:device/$id"),
                        "deviceSecret" to JsonPrimitive(UUID.randomUUID().toString()),
                    ))
                }
            }.toString()
        } else {
            403 to """{"__type":"AccessDeniedException","message":"a POST with the identity's x-aws-mc-arn header is required"}"""
        }
        val bytes = reply.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        /** The registration's path segment, as the app names it. */
        const val OPERATION = "register-device-identity"
    }
}
