package app.notifications.ui

import app.action.ChainedAction
import kotlinx.serialization.json.JsonElement

/**
 * Same shape as RuleListEntry; it only passes its arguments on to ChainedAction.
 */
public class RuleListEntryAlt(
    name: String,
    resources: List<String>,
    ruleType: JsonElement? = null,
    order: Int,
) : ChainedAction(name, resources, ruleType, order)
