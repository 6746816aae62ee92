/*
 * Morphs a list of instructions by giving the first one a context built from its own properties
 * and letting it consume the rest. An empty list yields null, and an instruction without
 * properties gets an empty context.
 */
package mellavo

import app.action.ChainedAction
import com.amazon.aws.miroza.MirozaConfig
import com.amazon.aws.miroza.PageBuilder
import kotlinx.serialization.json.JsonElement

fun morph(
    instructions: List<ComponentAction>,
    json: JsonElement?,
    mirozaConfig: MirozaConfig?,
    nextId: Int = 0
): ChainedAction? {
    if (instructions.isEmpty()) return null

    val instruction = instructions.first()
    val inputContext = instruction.properties?.let {
        // Properties that resolve to no value are left out of the context.
        PageBuilder.extractProperties(it, json, nextId, mirozaConfig).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
    } ?: emptyMap()
    return instruction.morph(inputContext, json, mirozaConfig, instructions.drop(1), nextId)
}
