/*
 * Stand-in for the console's recents service (consolecontrol), not the provider's server: a service opened from the
 * home screen is recorded (ConsoleRepository.updateRecents: updateCallerRecents, a "prepend" of the service's console id
 * to the list "recentsConsole") and the home's recently visited card reads the list back (getRecentServices, by setting
 * name). The lists are kept per caller (the request's identity header, x-aws-mc-arn) while the server runs; each id is answered as the folder's
 * `software.amazon.awssdk.services.consolecontrol.json` describes that service.
 */
package stubserver

import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class Recents(private val folder: File) {
    private val lists = mutableMapOf<String, MutableList<String>>()

    /** The reply to a consolecontrol "mobilesdk" call; null for other calls, or when the folder has no consolecontrol file. */
    fun answer(sdk: JsonObject?, caller: String? = null): JsonObject? {
        val file = File(folder, "$SERVICE.json")
        if (sdk == null || text(sdk, "serviceName") != SERVICE || !file.isFile) return null
        val args = text(sdk, "args")?.let { runCatching { Json.parseToJsonElement(it) }.getOrNull() } as? JsonObject
            ?: JsonObject(emptyMap())
        return when (text(sdk, "methodName")) {
            "updateCallerRecents" -> update(args, caller)
            "getRecentServices" -> read(args, Json.parseToJsonElement(file.readText()) as JsonObject, caller)
            else -> null
        }
    }

    /** Each "prepend" operation puts its item's value first in the args' list (once). */
    private fun update(args: JsonObject, caller: String?): JsonObject = synchronized(lists) {
        val list = lists.getOrPut("$caller/${text(args, "recentsListId").orEmpty()}") { mutableListOf() }
        (args["operations"] as? JsonArray).orEmpty().filterIsInstance<JsonObject>()
            .filter { text(it, "operationType") == "prepend" }
            .mapNotNull { (it["item"] as? JsonObject)?.let { item -> text(item, "value") } }
            .forEach { value -> list.remove(value); list.add(0, value) }
        JsonObject(emptyMap())
    }

    /** One {"recents": [...]} per setting name the args give, as the JSON text of "response": the file's services of the list's ids, in its order. */
    private fun read(args: JsonObject, data: JsonObject, caller: String?): JsonObject = synchronized(lists) {
        val services = (data["services"] as? JsonArray).orEmpty().filterIsInstance<JsonObject>().associateBy { text(it, "id") }
        val settings = (args["settingNames"] as? JsonArray).orEmpty().map { (it as JsonPrimitive).content }.map { name ->
            JsonObject(mapOf("recents" to JsonArray(lists["$caller/$name"].orEmpty().mapNotNull { services[it] })))
        }
        JsonObject(mapOf("response" to JsonPrimitive(JsonArray(settings).toString())))
    }

    private fun text(item: JsonObject, name: String): String? = (item[name] as? JsonPrimitive)?.content

    companion object {
        /** The SDK service name of the app's recents calls, and the name of the data file. */
        const val SERVICE = "software.amazon.awssdk.services.consolecontrol"
    }
}
