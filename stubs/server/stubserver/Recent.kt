/*
 * Part of stubs/server (see StubServer.kt), not the provider's servers: a data file with an "asOf" time (ISO-8601, as
 * GetMetricData.json's samples and FilterLogEvents.json's events have) holds times recorded as of that moment. Each
 * answer moves them by the whole minutes from "asOf" to the moment it answers, their spacing kept: they lie as long
 * before the answer as they lay before "asOf" (the latest a few minutes), and the app's ranges of the past hours find
 * them on any day. A file without "asOf" keeps its times as written.
 */
package stubserver

import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

/** A log event's times (FilterLogEvents.json), in epoch milliseconds. */
internal val LOG_EVENT_TIMES = setOf("timestamp", "ingestionTime")

/**
 * [data] as of [now]: in a file with "asOf", each list item's [fields] (epoch times in [unit], seconds or milliseconds)
 * moved by the whole minutes since "asOf", and "asOf" left out of the answer. Other data as it stands.
 */
internal fun recent(data: JsonElement, fields: Set<String>, unit: ChronoUnit, now: Instant = Instant.now()): JsonElement {
    val asOf = ((data as? JsonObject)?.get("asOf") as? JsonPrimitive)?.content?.let { Instant.parse(it) } ?: return data
    val shift = Duration.ofMinutes(ChronoUnit.MINUTES.between(asOf, now)).dividedBy(unit.duration)
    return JsonObject((data as JsonObject - "asOf").mapValues { (_, list) ->
        if (list !is JsonArray) list else JsonArray(list.map { item ->
            if (item !is JsonObject) item else JsonObject(item.mapValues { (key, time) ->
                (time as? JsonPrimitive)?.takeIf { key in fields }?.longOrNull?.let { JsonPrimitive(it + shift) } ?: time
            })
        })
    })
}
