package app.instructions2

import kotlinx.serialization.json.Json as MirozaJson
import app.util.createMirozaJson
import kotlinx.serialization.json.JsonObject

/**
 * Builds a [ComponentInstruction] from JSON input.
 */
interface ComponentBuilder {
    /**
     * Build a component from raw JSON input, parsed with [options].
     */
    fun build(
        type: String,
        sourceNode: JsonObject,
        options: MirozaJson = createMirozaJson { encodeDefaults = true }
    ): ComponentInstruction?
}
