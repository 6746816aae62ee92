/*
 * Subclasses ChainedAction without adding members, forwarding its string, optional list, optional
 * JSON and int (defaults null, null, 0) to the parent constructor.
 */
package app.notifications.ui

import kotlin.jvm.internal.DefaultConstructorMarker
import kotlinx.serialization.json.JsonElement
import mellavo.ComponentAction

class SerializableListEntry(
    s: String,
    list: List<ComponentAction>? = null,
    json: JsonElement? = null,
    i: Int = 0,
) : app.action.ChainedAction(s, list, json, i)
