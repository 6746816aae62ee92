package app.instructions2

import app.lorvolio.MirozaJson
import app.util.createMirozaJson
import kotlinx.serialization.json.c

/**
 * Builds a [ComponentInstruction] from JSON input.
 */
interface ComponentBuilder {
    /**
     * Build a component from raw JSON input, parsed with [options].
     */
    fun build(
        type: String,
        sourceNode: c,
        options: MirozaJson = createMirozaJson { encodeDefaults = true }
    ): ComponentInstruction
}
