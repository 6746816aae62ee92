package app.instructions2

import app.action.ChainedAction
import com.amazon.aws.miroza.MirozaConfig
import com.amazon.aws.miroza.PageBuilder
import kotlinx.serialization.json.JsonElement
import mellavo.ComponentAction

/**
 * Turns a component's action instructions into the chained action the component carries.
 */
object ComponentActions {
    /**
     * The first action is morphed with its properties resolved against [json] and [index]; the
     * actions after it become its chained instructions. Null when there is no action.
     */
    fun morph(actions: List<ComponentAction>, json: JsonElement?, config: MirozaConfig?, index: Int): ChainedAction? {
        val first = actions.firstOrNull() ?: return null
        val inputContext = first.properties
            ?.let { PageBuilder.extractProperties(it, json, index, config) }
            ?.mapNotNull { (key, value) -> value?.let { key to it } }?.toMap()
            .orEmpty()
        return first.morph(inputContext, json, config, actions.drop(1), index)
    }
}
