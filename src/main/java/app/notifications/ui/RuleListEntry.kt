/*
 * Declares a chained action subclass that adds nothing to ChainedAction and passes every
 * constructor argument straight through.
 */
package app.notifications.ui

import app.action.ChainedAction
import mellavo.ComponentAction
import kotlinx.serialization.json.JsonElement

public class RuleListEntry(
    name: String,
    resources: List<ComponentAction>? = null,
    ruleType: JsonElement? = null,
    order: Int = 0,
) : ChainedAction(name, resources, ruleType, order)
