package app.notifications.ui

import app.action.ChainedAction
import kotlinx.serialization.json.JsonElement

/**
 * Adds nothing to ChainedAction; the rule type defaults to null when not given.
 */
public class RuleListEntry(
    name: String,
    resources: List<String>,
    ruleType: JsonElement? = null,
    order: Int,
) : ChainedAction(name, resources, ruleType, order)
