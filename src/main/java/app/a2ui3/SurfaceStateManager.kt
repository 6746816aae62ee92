/*
 * Keeps a map from surface id to SurfaceState in a state flow and applies A2UI server messages to
 * it, while the two getters expose only the surface keyed "feed". processMessage first checks the
 * version, then hands the message to one handler, chosen by the first key it finds in the order
 * createSurface, updateComponents, updateDataModel, deleteSurface. Changes at the surface level
 * replace the whole map through update. Data-model writes go into the JsonPointerModel's own state
 * instead, and every copy of a SurfaceState shares that model because data-class copy is shallow.
 */
package app.a2ui3

import android.util.Log
import app.a2ui.json.JsonPointerModel
import app.a2ui.model.ComponentDef
import app.a2ui.model.fromJson as parse
import app.a2ui.model.SpecVersion
import app.util.stringOrNull as asString
import com.amazon.aws.console.mobile.a2ui.model.Component
import com.amazon.aws.console.mobile.a2ui.model.UiDefinition
import java.util.Collections
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Holds the live per-surface A2UI state and applies server messages to it.
 * Every write goes through a compare-and-set retry loop on [surfaces], so the
 * published map is always replaced as a whole.
 */
class SurfaceStateManager {

    /**
     * A published map is never changed afterwards: handlers build a new map inside update, and
     * that lambda may run again if another writer wins the race.
     */
    private val surfaces = MutableStateFlow<Map<String, SurfaceState>>(emptyMap())

    /**
     * Returns null until some message has created the "feed" surface; this getter cannot reach any
     * other surface id.
     */
    fun getDataModel(): JsonPointerModel? {
        val state: SurfaceState = surfaces.value["feed"] ?: return null
        return state.dataModel
    }

    /**
     * Builds a new UiDefinition snapshot on each call, so later messages do not change a
     * definition that was already returned.
     */
    fun getUiDefinition(): UiDefinition? {
        val state = surfaces.value["feed"] ?: return null
        return UiDefinition(
            surfaceId = state.surfaceId,
            components = state.components,
            catalogId = state.catalogId,
            theme = state.theme,
            sendDataModel = state.sendDataModel,
            rootComponentId = state.rootComponentId,
            protocolVersion = state.protocolVersion
        )
    }

    /**
     * Returns false when the message is rejected (a wrong version, a payload that is not an
     * object, or no known key), and true for handled messages, including ones dropped for lacking
     * a surfaceId.
     */
    fun processMessage(message: JsonObject): Boolean {
        fun processVersion(message: JsonObject): Boolean {
            val version = (message["version"] as? JsonPrimitive)?.contentOrNull
            // A missing version, a JSON null or a non-primitive version is accepted; any other
            // version text than "v0.9" rejects the message.
            if (version != null && version != "v0.9") {
                return false
            }
            return true
        }

        fun processCreateSurface(message: JsonObject): Boolean {
            val payload = message["createSurface"] as? JsonObject
            if (payload == null) {
                Log.i("A2UI", "createSurface payload is not an object; ignoring")
                return false
            }
            // Without a surfaceId the message counts as handled but changes nothing.
            val surfaceId = payload["surfaceId"]?.asString() ?: return true
            val catalogId = payload["catalogId"]?.asString()
            val theme = payload["theme"] as? JsonObject
            // Only the exact strings "true" and "false" parse; anything else, including absence,
            // gives false.
            val sendDataModel =
                (payload["sendDataModel"] as? JsonPrimitive)?.contentOrNull?.toBooleanStrictOrNull() ?: false
            val rootComponentId = payload["rootComponentId"]?.asString()

            surfaces.update { current ->
                val existing = current[surfaceId]
                // The update lambda can run more than once under contention, so this log line may
                // repeat for one message.
                if (existing != null && (existing.components.isNotEmpty() || existing.dataModel.state.value.isNotEmpty())) {
                    Log.i(
                        "A2UI",
                        "createSurface arrived for existing surface '$surfaceId'; merging metadata and preserving accumulated components/data."
                    )
                }
                val base = existing ?: SurfaceState(surfaceId = surfaceId)
                // Every metadata field is overwritten with the payload value, so a field absent
                // from this message clears an earlier one, while components and dataModel carry
                // over from the existing state.
                val updated = base.copy(
                    catalogId = catalogId,
                    theme = theme,
                    sendDataModel = sendDataModel,
                    rootComponentId = rootComponentId,
                    protocolVersion = SpecVersion.V0_9
                )
                // An empty map becomes an immutable single-entry map; otherwise the copy keeps
                // insertion order, an existing id keeps its position and a new id goes last.
                if (current.isEmpty()) Collections.singletonMap(surfaceId, updated)
                else LinkedHashMap<String, SurfaceState>(current).also { map ->
                    map[surfaceId] = updated
                }
            }
            return true
        }

        fun processUpdateComponents(message: JsonObject): Boolean {
            val payload = message["updateComponents"] as? JsonObject
            if (payload == null) {
                Log.i("A2UI", "updateComponents payload is not an object; ignoring")
                return false
            }
            val surfaceId = payload["surfaceId"]?.asString() ?: return true
            // A missing or non-array components field leaves the surface untouched and does not
            // create it.
            val componentsArray = payload["components"] as? JsonArray ?: return true
            val parsed = LinkedHashMap<String, Component>()
            for (element in componentsArray) {
                try {
                    val componentObj = element as? JsonObject ?: continue
                    val def = ComponentDef.parse(componentObj)
                    // Within one message, a later definition with the same id replaces the earlier
                    // one.
                    parsed[def.id] = Component(
                        id = def.id,
                        component = def.component,
                        properties = def.properties,
                        weight = def.weight
                    )
                } catch (e: Throwable) {
                    // A bad entry is logged and skipped so the rest of the array still applies;
                    // non-object entries are skipped without a log.
                    Log.e("A2UI", "skipping malformed component in updateComponents: ${e.message}", e)
                }
            }
            // Creates the surface if it is absent, so components may arrive before createSurface.
            surfaces.update { current ->
                val existing = current[surfaceId] ?: SurfaceState(surfaceId = surfaceId)
                // Merges by id: incoming components replace same-id ones and add new ones, and
                // nothing is removed here. Example: existing {a, b} plus incoming {b, c} gives {a,
                // new b, c}.
                val merged = existing.components.toMutableMap().also { it.putAll(parsed) }
                val updated = existing.copy(components = merged.toMap())
                if (current.isEmpty()) Collections.singletonMap(surfaceId, updated)
                else LinkedHashMap<String, SurfaceState>(current).also { map ->
                    map[surfaceId] = updated
                }
            }
            return true
        }

        fun processDeleteSurface(message: JsonObject): Boolean {
            // This handler is the fallback branch, so a message with none of the four keys returns
            // false here.
            if (!message.containsKey("deleteSurface")) return false
            val payload = message["deleteSurface"] as? JsonObject ?: run {
                Log.i("A2UI", "deleteSurface payload is not an object; ignoring")
                return false
            }
            val surfaceId = payload["surfaceId"]?.asString() ?: return true
            // Removing an id that is not present leaves the map's content unchanged.
            surfaces.update { current -> current - surfaceId }
            return true
        }

        fun processUpdateDataModel(message: JsonObject): Boolean {
            val payload = message["updateDataModel"] as? JsonObject ?: run {
                Log.i("A2UI", "updateDataModel payload is not an object; ignoring")
                return false
            }
            val surfaceId = payload["surfaceId"]?.asString() ?: return true
            // A missing path addresses the root.
            val path = payload["path"]?.asString() ?: "/"

            // Make sure the surface exists, then work on the map that was actually published.
            val seeded = surfaces.updateAndGet { surfaceMap ->
                if (surfaceMap.containsKey(surfaceId)) surfaceMap
                else {
                    val newEntry = SurfaceState(surfaceId = surfaceId)
                    if (surfaceMap.isEmpty()) Collections.singletonMap(surfaceId, newEntry)
                    else LinkedHashMap<String, SurfaceState>(surfaceMap).also { map ->
                        map[surfaceId] = newEntry
                    }
                }
            }

            // Taking the surface from the map that updateAndGet returned means its dataModel is
            // the instance now published. The writes below change that instance's state, not the
            // surfaces map, so for an existing surface no new map is published.
            val current = seeded[surfaceId] ?: return true
            // The presence of the key, not its value, picks the operation: a missing value key
            // deletes, while an explicit JSON null sets null.
            if (!("value" in payload)) {
                val segments = JsonPointerModel.splitPointer(path)
                // A pointer that is too deep is dropped but still reported as handled.
                if (JsonPointerModel.isPathTooDeep("delete", path, segments)) return true
                // A pointer with no segments addresses the root, and deleting the root is refused.
                if (segments.isEmpty()) {
                    Log.i("A2UI", "delete refusing root path '$path' (no-op); use deleteSurface to remove a surface")
                    return true
                }
                current.dataModel.state.update { existing ->
                    JsonPointerModel.deleteFromObject(existing, segments)
                }
            } else {
                // The key is known to exist here, so the JsonNull fallback only satisfies the
                // type.
                val value = payload["value"] ?: JsonNull
                val segments = JsonPointerModel.splitPointer(path)
                if (JsonPointerModel.isPathTooDeep("update", path, segments)) return true
                if (segments.isEmpty()) {
                    // Replacing the root assigns the state directly, and only an object is
                    // accepted; any other value is logged and ignored.
                    if (value is JsonObject) {
                        current.dataModel.state.value = value
                    } else {
                        Log.i(
                            "A2UI",
                            "DataModel root path replacement requires a JsonObject; got ${value::class.simpleName}. Update ignored."
                        )
                    }
                    return true
                }
                // Example: path "/count" with value 5 sets that member inside the current object
                // through setInObject, within the state flow's own retry loop.
                current.dataModel.state.update { existing ->
                    JsonPointerModel.setInObject(existing, segments, value)
                }
            }

            return true
        }

        fun process(): Boolean {
            if (!processVersion(message)) return false
            // Only the first matching key in this order is handled, so a message carrying both
            // createSurface and updateDataModel applies only createSurface.
            return when {
                message.containsKey("createSurface") -> processCreateSurface(message)
                message.containsKey("updateComponents") -> processUpdateComponents(message)
                message.containsKey("updateDataModel") -> processUpdateDataModel(message)
                else -> processDeleteSurface(message)
            }
        }

        return process()
    }

    companion object
}
