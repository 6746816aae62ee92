/*
 * Declares the same pass-through subclass of ChainedAction, with identical defaults: no resources,
 * no rule type and order zero.
 */
package app.notifications.ui

import app.action.ChainedAction
import mellavo.ComponentAction
import kotlinx.serialization.json.JsonElement

public class RuleListEntryAlt(
    name: String,
    resources: List<ComponentAction>? = null,
    ruleType: JsonElement? = null,
    order: Int = 0,
) : ChainedAction(name, resources, ruleType, order)
