/*
 * Holds an optional label and description and resolves the label to a string through
 * DynamicStringResolver.
 */
package app.a2ui.model

import app.a2ui.json.JsonPathReader
import app.support.DynamicStringResolver
import app.a2ui.value.DynamicValue

data class Accessibility(val label: DynamicValue?, val description: DynamicValue?) {
    fun localizeLabel(reader: JsonPathReader): String? {
        return DynamicStringResolver.resolveValue(this.label, reader)
    }

    companion object
}
