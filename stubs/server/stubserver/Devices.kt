/*
 * Stand-in for the console's devices (create-device, register-device-identity, update-device), not the
 * provider's server: the app (DeviceRegistrar.createDevice, run when the user opts in to notifications) posts the
 * device's name and platform to create-device and reads back {"deviceId", "deviceSecret"}; it then (and
 * DeviceRegistrar.registerDevice, run by NotificationsWorker for an opted-in user) posts {"deviceId"} to
 * register-device-identity with its identity's headers (x-aws-mc-arn) and reads back {"deviceIdentityArn",
 * "deviceSecret"}. Each identity's device is kept while the server runs: the same identity and device id get the same
 * ARN and secret again. Each registration is logged with the device id it names. DeviceRegistrar.updatePushToken (the
 * device name's save after an opt-in, the push token's refresh) posts the device's deviceId,
 * deviceName, pushToken and its platform's fields to update-device with the identity's headers and reads back
 * {"deviceSecret"}: the name and token are kept per identity and device id while the server runs, and each update is
 * logged with them.
 */
package stubserver

import com.sun.net.httpserver.HttpExchange
import java.util.UUID
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

class Devices {
    private val devices = mutableMapOf<Pair<String, String>, JsonObject>()
    private val updates = mutableMapOf<Pair<String, String>, Map<String, String>>()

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

    /**
     * A POST with the identity's ARN header updates that identity's device (the body's deviceId, "" when the app
     * has none): the body's deviceName and pushToken replace the kept ones, a field that is null or left out keeps
     * the one before (the app may have no token); 200 with a new secret; no identity is answered 403.
     */
    fun update(exchange: HttpExchange, request: Map<String, JsonElement>) {
        val identity = identity(exchange)
        val deviceId = (request["deviceId"] as? JsonPrimitive)?.content.orEmpty()
        send(exchange, if (exchange.requestMethod == "POST" && identity != null) {
            val given = KEPT.mapNotNull { key -> (request[key] as? JsonPrimitive)?.contentOrNull?.let { key to it } }.toMap()
            val kept = synchronized(updates) { updates.merge(identity to deviceId, given) { before, now -> before + now }!! }
            println("device updated: $identity, device id \"$deviceId\", kept $kept")
            200 to JsonObject(mapOf("deviceSecret" to JsonPrimitive(UUID.randomUUID().toString()))).toString()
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
        /** The creation's, the registration's and the update's path segments, as the app names them. */
        const val CREATE = "create-device"
        const val OPERATION = "register-device-identity"
        const val UPDATE = "update-device"
        /** The update's fields that are kept per identity and device id. */
        private val KEPT = listOf("deviceName", "pushToken")
        private const val DENIED = """{"__type":"AccessDeniedException","message":"a POST with the identity's x-aws-mc-arn header is required"}"""
    }
}
