/*
 * Stand-in for the console's device creation and registration (create-device, register-device-identity), not the
 * provider's server: the app (DeviceRegistrar.createDevice, run when the user opts in to notifications) posts the
 * device's name and platform to create-device and reads back {"deviceId", "deviceSecret"}; it then (and
 * DeviceRegistrar.registerDevice, run by NotificationsWorker for an opted-in user) posts {"deviceId"} to
 * register-device-identity with its identity's headers (x-aws-mc-arn) and reads back {"deviceIdentityArn",
 * "deviceSecret"}. Each identity's device is kept while the server runs: the same identity and device id get the same
 * ARN and secret again. Each registration is logged with the device id it names.
 */
package stubserver

import com.sun.net.httpserver.HttpExchange
import java.util.UUID
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class Devices {
    private val devices = mutableMapOf<Pair<String, String>, JsonObject>()

    /** A POST with the identity's ARN header creates a device: 200 with a new device id and its secret; no identity is answered 403. */
    fun create(exchange: HttpExchange) {
        val identity = identity(exchange)
        send(exchange, if (exchange.requestMethod == "POST" && identity != null) {
            200 to JsonObject(mapOf(
                "deviceId" to JsonPrimitive(UUID.randomUUID().toString()),
                "deviceSecret" to JsonPrimitive(UUID.randomUUID().toString()),
            )).toString()
        } else {
            403 to DENIED
        })
    }

    /**
     * A POST with the identity's ARN header registers that identity's device (the body's deviceId, "" when the app
     * has none): 200 with its ARN in the identity's account and its secret; no identity is answered 403.
     */
    fun register(exchange: HttpExchange, request: Map<String, JsonElement>) {
        val identity = identity(exchange)
        val deviceId = (request["deviceId"] as? JsonPrimitive)?.content.orEmpty()
        send(exchange, if (exchange.requestMethod == "POST" && identity != null) {
            println("device registered: $identity, device id \"$deviceId\"")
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
            403 to DENIED
        })
    }

    private fun identity(exchange: HttpExchange): String? =
        exchange.requestHeaders.getFirst("x-aws-mc-arn")?.takeIf { it.split(':').size > 4 }

    private fun send(exchange: HttpExchange, answer: Pair<Int, String>) {
        val bytes = answer.second.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(answer.first, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        /** The creation's and the registration's path segments, as the app names them. */
        const val CREATE = "create-device"
        const val OPERATION = "register-device-identity"
        private const val DENIED = """{"__type":"AccessDeniedException","message":"a POST with the identity's x-aws-mc-arn header is required"}"""
    }
}
