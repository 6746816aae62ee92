package app.notifications.ui

import app.action.ChainedAction
import mellavo.ComponentAction
import kotlinx.serialization.json.JsonElement

/**
 * Same shape as RuleListEntry (the configuration details menu's "editWithAi" option): it only
 * passes its arguments on to ChainedAction.
 */
public class JsonListBinding(
    name: String,
    resources: List<ComponentAction>? = null,
    ruleType: JsonElement? = null,
    order: Int = 0,
) : ChainedAction(name, resources, ruleType, order)

/**
 * Same shape as RuleListEntry (the configuration details menu's "edit" option): it only passes its
 * arguments on to ChainedAction.
 */
public class JsonListBindingAlt(
    name: String,
    resources: List<ComponentAction>? = null,
    ruleType: JsonElement? = null,
    order: Int = 0,
) : ChainedAction(name, resources, ruleType, order)
