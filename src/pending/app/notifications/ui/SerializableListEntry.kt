package app.notifications.ui

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Adds no members; every argument, including the default-argument mask and marker, is passed
 * straight to BaseListEntry.
 */
class SerializableListEntry(
    s: String,
    list: List<*>,
    json: kotlinx.serialization.json.b_2,
    i: Int,
    mask: Int,
    marker: DefaultConstructorMarker?
) : app.action.BaseListEntry(s, list, json, i, mask, marker)
