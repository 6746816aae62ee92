/*
 * Stand-in for CloudWatch Logs Insights' query calls, not the provider's servers: part of stubs/server (see
 * StubServer.kt). StartQuery keeps the query (log groups by name, ARN or identifier: an ARN only in
 * logGroupIdentifiers, as the service's; startTime/endTime in epoch seconds, queryString, limit) in memory under a
 * new query id; GetQueryResults runs it over the events of
 * `<folder>/FilterLogEvents.json` of those groups (known from DescribeLogGroups.json) in that time range and answers
 * the rows (each a list of {field, value}, with @ptr), status Complete and statistics counted from what it read (the
 * events' times moved to the time of the answer when the file has an "asOf" time, as FilterLogEvents answers them: Recent.kt);
 * StopQuery marks a query not read yet Cancelled (it then has no rows).
 * Each event has the fields @timestamp and @ingestionTime ("yyyy-MM-dd HH:mm:ss.SSS", UTC), @message, @logStream and
 * @log ("<account>:<group>"). Of the query language it runs what the app's own queries use: `fields a, b` (without
 * one: @timestamp, @message), `filter` with conditions joined by `and` (`x like /re/`, `x not like /re/`, `x like
 * "text"`, `x =~ /re/`, `x = "v"`, `x != "v"`), `sort x [asc|desc], ...` and `limit n` (with StartQuery's limit the
 * smaller one). Left out: stats, parse, display, dedup, unmask and the other commands, functions, `as` names,
 * `or`/`not`/numeric comparisons and comments (StartQuery answers MalformedQueryException); fields found in JSON
 * messages or Lambda's report lines (@type, @duration) are not made (a filter finds them missing); GetLogRecord and
 * the results summary are not answered.
 * PutQueryDefinition keeps a saved query (name, queryString, logGroupNames) in memory under its queryDefinitionId (a
 * new id when it has none); DescribeQueryDefinitions answers `<folder>/DescribeQueryDefinitions.json`'s definitions
 * with those kept in place of the file's of the same id, then the new ones.
 */
package stubserver

import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

/** The Logs Insights operations that [Insights] answers. */
internal val INSIGHTS_OPERATIONS = setOf("StartQuery", "GetQueryResults", "StopQuery", "PutQueryDefinition", "DescribeQueryDefinitions")

internal class Insights(private val folder: File) {
    private class Query(val groups: List<String>, val start: Long, val end: Long, val plan: Plan, var status: String)

    /** `field op value`; [regex] when the value was written /.../ (else it is matched as plain text). */
    private class Condition(val field: String, val op: String, val value: String, val regex: Boolean)

    private class Plan(val fields: List<String>, val conditions: List<Condition>, val sort: List<Pair<String, Boolean>>, val limit: Int?)

    private class Malformed(message: String) : Exception(message)

    private val queries = ConcurrentHashMap<String, Query>()

    private val definitions = ConcurrentHashMap<String, JsonObject>()

    fun respond(exchange: HttpExchange, operation: String, request: Map<String, JsonElement>) {
        val (status, reply) = try {
            200 to when (operation) {
                "StartQuery" -> start(request)
                "GetQueryResults" -> results(query(request))
                "PutQueryDefinition" -> put(request)
                "DescribeQueryDefinitions" -> describe()
                else -> stop(query(request))
            }
        } catch (e: Malformed) {
            400 to error("MalformedQueryException", e.message)
        } catch (e: NoSuchElementException) {
            400 to error("ResourceNotFoundException", e.message)
        } catch (e: IllegalArgumentException) {
            400 to error("InvalidParameterException", e.message)
        }
        val bytes = reply.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun start(request: Map<String, JsonElement>): JsonObject {
        val known = groups()
        val named = listOf("logGroupNames", "logGroupIdentifiers", "logGroupName").flatMap { key ->
            when (val value = request[key]) {
                is JsonArray -> value.map { (it as JsonPrimitive).content }
                is JsonPrimitive -> listOf(value.content)
                else -> emptyList()
            }.onEach {
                // As the service's: only logGroupIdentifiers takes an ARN; the name fields take names.
                require(key == "logGroupIdentifiers" || NAME.matches(it)) { "Value '$it' at '$key' failed to satisfy constraint: Member must satisfy regular expression pattern: [\\.\\-_/#A-Za-z0-9]+" }
            }
        }
        require(named.isNotEmpty()) { "Log group names or identifiers must be given" }
        // An identifier is a group's name or its ARN (with or without ":*").
        val groups = named.map { id ->
            known.firstOrNull { g -> id == g.name || id.removeSuffix(":*") == g.arn.removeSuffix(":*") }?.name
                ?: throw NoSuchElementException("Log group $id does not exist")
        }.distinct()
        val start = number(request, "startTime") ?: throw IllegalArgumentException("startTime is required")
        val end = number(request, "endTime") ?: throw IllegalArgumentException("endTime is required")
        require(start <= end) { "endTime must be at or after startTime" }
        val query = (request["queryString"] as? JsonPrimitive)?.content ?: throw IllegalArgumentException("queryString is required")
        val plan = plan(query, number(request, "limit")?.toInt())
        val id = UUID.randomUUID().toString()
        queries[id] = Query(groups, start, end, plan, "Running")
        return JsonObject(mapOf("queryId" to JsonPrimitive(id)))
    }

    private fun query(request: Map<String, JsonElement>): Pair<String, Query> {
        val id = (request["queryId"] as? JsonPrimitive)?.content ?: throw IllegalArgumentException("queryId is required")
        return id to (queries[id] ?: throw NoSuchElementException("No query with id $id"))
    }

    private fun results(entry: Pair<String, Query>): JsonObject {
        val query = entry.second
        if (query.status == "Running") query.status = "Complete"
        val accounts = groups().associate { it.name to it.arn.split(':').getOrElse(4) { "" } }
        val scanned = if (query.status == "Cancelled") emptyList() else events().filter { event ->
            event.text("logGroupName") in query.groups &&
                (event.number("timestamp") ?: -1).let { it >= query.start * 1000 && it <= query.end * 1000 }
        }
        val rows = scanned.map { fields(it, accounts[it.text("logGroupName")].orEmpty()) }
        val matched = rows.filter { row -> query.plan.conditions.all { it.holds(row[it.field]) } }
        val sorted = query.plan.sort.reversed().fold(matched) { list, (field, descending) ->
            val order = Comparator<Map<String, String>> { a, b -> compare(a[field], b[field]) }
            list.sortedWith(if (descending) order.reversed() else order)
        }
        val kept = query.plan.limit?.let { sorted.take(it) } ?: sorted
        val results = kept.map { row ->
            JsonArray((query.plan.fields.filter { it in row } + "@ptr").map { name ->
                JsonObject(mapOf("field" to JsonPrimitive(name), "value" to JsonPrimitive(row.getValue(name))))
            })
        }
        val statistics = mapOf(
            "recordsMatched" to matched.size,
            "recordsScanned" to scanned.size,
            "bytesScanned" to scanned.sumOf { it.text("message").orEmpty().toByteArray().size },
            "logGroupsScanned" to if (query.status == "Cancelled") 0 else query.groups.size,
        ).mapValues { JsonPrimitive(it.value.toDouble()) }
        return JsonObject(mapOf(
            "queryLanguage" to JsonPrimitive("CWLI"),
            "results" to JsonArray(results),
            "statistics" to JsonObject(statistics),
            "status" to JsonPrimitive(query.status),
        ))
    }

    private fun put(request: Map<String, JsonElement>): JsonObject {
        fun text(key: String) = (request[key] as? JsonPrimitive)?.content
        val name = text("name") ?: throw IllegalArgumentException("name is required")
        val query = text("queryString") ?: throw IllegalArgumentException("queryString is required")
        val id = text("queryDefinitionId")?.takeIf { it.isNotEmpty() } ?: UUID.randomUUID().toString()
        definitions[id] = JsonObject(mapOf(
            "queryDefinitionId" to JsonPrimitive(id),
            "name" to JsonPrimitive(name),
            "queryString" to JsonPrimitive(query),
            "logGroupNames" to (request["logGroupNames"] as? JsonArray ?: JsonArray(emptyList())),
            "queryLanguage" to (request["queryLanguage"] ?: JsonPrimitive("CWLI")),
            "lastModified" to JsonPrimitive(System.currentTimeMillis()),
        ))
        return JsonObject(mapOf("queryDefinitionId" to JsonPrimitive(id)))
    }

    private fun describe(): JsonObject {
        val stored = list("DescribeQueryDefinitions.json", "queryDefinitions")
        val ids = stored.mapNotNull { it.text("queryDefinitionId") }.toSet()
        val all = stored.map { definitions[it.text("queryDefinitionId")] ?: it } + definitions.filterKeys { it !in ids }.values
        return JsonObject(mapOf("queryDefinitions" to JsonArray(all)))
    }

    private fun stop(entry: Pair<String, Query>): JsonObject {
        val running = entry.second.status == "Running"
        if (running) entry.second.status = "Cancelled"
        return JsonObject(mapOf("success" to JsonPrimitive(running)))
    }

    /** An event's fields as the query sees them, by name. */
    private fun fields(event: JsonObject, account: String): Map<String, String> {
        val group = event.text("logGroupName").orEmpty()
        return mapOf(
            "@timestamp" to time(event.number("timestamp")),
            "@ingestionTime" to time(event.number("ingestionTime")),
            "@message" to event.text("message").orEmpty(),
            "@logStream" to event.text("logStreamName").orEmpty(),
            "@log" to "$account:$group",
            "@ptr" to "$group/${event.text("eventId").orEmpty()}",
        )
    }

    /** The query's commands, split at the pipes outside quotes and regular expressions. */
    private fun plan(query: String, requestLimit: Int?): Plan {
        val fields = mutableListOf<String>()
        val conditions = mutableListOf<Condition>()
        var sort = emptyList<Pair<String, Boolean>>()
        var limit = requestLimit
        for (command in commands(query)) {
            val name = command.substringBefore(' ').substringBefore('\n').lowercase()
            val rest = command.substring(name.length).trim()
            when (name) {
                "fields" -> rest.split(',').map { it.trim() }.forEach { field ->
                    if (!FIELD.matches(field)) throw Malformed("The stand-in runs no field expression: $field")
                    fields += field
                }
                "filter" -> conditions += conditions(rest)
                "sort" -> sort = rest.split(',').map { key ->
                    val parts = key.trim().split(Regex("\\s+"))
                    if (parts.size > 2 || !FIELD.matches(parts[0]) || parts.getOrNull(1)?.lowercase() !in setOf(null, "asc", "desc")) {
                        throw Malformed("The stand-in cannot sort by: ${key.trim()}")
                    }
                    parts[0] to (parts.getOrNull(1)?.lowercase() == "desc")
                }
                "limit" -> {
                    val n = rest.toIntOrNull()?.takeIf { it > 0 } ?: throw Malformed("limit takes a positive number: $rest")
                    limit = limit?.let { minOf(it, n) } ?: n
                }
                else -> throw Malformed("The stand-in runs only fields, filter, sort and limit, not: $name")
            }
        }
        return Plan(fields.distinct().ifEmpty { listOf("@timestamp", "@message") }, conditions, sort, limit)
    }

    private fun commands(query: String): List<String> {
        val out = mutableListOf<String>()
        val current = StringBuilder()
        var quote: Char? = null
        var i = 0
        while (i < query.length) {
            val c = query[i]
            when {
                quote != null && c == '\\' && i + 1 < query.length -> { current.append(c).append(query[i + 1]); i++ }
                quote != null -> { current.append(c); if (c == quote) quote = null }
                c == '"' || c == '\'' -> { current.append(c); quote = c }
                // A slash opens a regular expression after like / =~.
                c == '/' && Regex("(like|=~)\\s*$", RegexOption.IGNORE_CASE).containsMatchIn(current) -> { current.append(c); quote = '/' }
                c == '|' -> { out += current.toString(); current.clear() }
                else -> current.append(c)
            }
            i++
        }
        out += current.toString()
        return out.map { it.trim() }.filter { it.isNotEmpty() }
    }

    private fun conditions(text: String): List<Condition> {
        val out = mutableListOf<Condition>()
        var rest = text.trim()
        while (true) {
            val match = CONDITION.matchAt(rest, 0) ?: throw Malformed("The stand-in cannot filter by: $rest")
            val (field, written, literal) = match.destructured
            val op = written.replace(Regex("\\s+"), " ").lowercase()
            val regex = literal[0] == '/'
            val value = literal.substring(1, literal.length - 1).replace("\\" + literal[0], literal[0].toString())
            if (regex != (op == "=~") && op != "like" && op != "not like") throw Malformed("The stand-in cannot filter by: ${match.value}")
            if (regex) runCatching { Regex(value) }.onFailure { throw Malformed("Not a regular expression: $literal") }
            out += Condition(field, op, if (regex) value else value.replace("\\\\", "\\"), regex)
            rest = rest.substring(match.range.last + 1).trim()
            if (rest.isEmpty()) return out
            rest = Regex("^and\\s+", RegexOption.IGNORE_CASE).find(rest)?.let { rest.substring(it.range.last + 1) }
                ?: throw Malformed("The stand-in joins conditions with and only: $rest")
        }
    }

    private fun Condition.holds(have: String?): Boolean {
        if (have == null) return op == "!=" || op == "not like"
        val like = if (regex) Regex(value).containsMatchIn(have) else have.contains(value)
        return when (op) {
            "=" -> have == value
            "!=" -> have != value
            "not like" -> !like
            else -> like
        }
    }

    private fun compare(a: String?, b: String?): Int {
        if (a == null || b == null) return compareValues(a, b)
        val x = a.toDoubleOrNull()
        val y = b.toDoubleOrNull()
        return if (x != null && y != null) x.compareTo(y) else a.compareTo(b)
    }

    private class Group(val name: String, val arn: String)

    private fun groups(): List<Group> = list("DescribeLogGroups.json", "logGroups").mapNotNull { g ->
        g.text("logGroupName")?.let { Group(it, g.text("logGroupArn") ?: g.text("arn").orEmpty()) }
    }

    private fun events(): List<JsonObject> = list("FilterLogEvents.json", "events")

    private fun list(file: String, key: String): List<JsonObject> =
        File(folder, file).takeIf { it.isFile }
            ?.let { (recent(Json.parseToJsonElement(it.readText()), LOG_EVENT_TIMES, ChronoUnit.MILLIS) as? JsonObject)?.get(key) as? JsonArray }
            .orEmpty().filterIsInstance<JsonObject>()

    private fun time(millis: Long?): String = millis?.let { TIME.format(Instant.ofEpochMilli(it)) }.orEmpty()

    private fun number(request: Map<String, JsonElement>, key: String): Long? =
        (request[key] as? JsonPrimitive)?.let { it.longOrNull ?: it.content.toDoubleOrNull()?.toLong() }

    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.content

    private fun JsonObject.number(key: String): Long? = (this[key] as? JsonPrimitive)?.longOrNull

    private fun error(type: String, message: String?) =
        JsonObject(mapOf("__type" to JsonPrimitive(type), "message" to JsonPrimitive(message.orEmpty())))

    private companion object {
        val FIELD = Regex("@?[A-Za-z_][\\w.]*")
        val NAME = Regex("[.\\-_/#A-Za-z0-9]+")
        val CONDITION = Regex(
            "(@?[A-Za-z_][\\w.]*)\\s*(not\\s+like|like|=~|!=|=)\\s*(/(?:\\\\.|[^/\\\\])*/|\"(?:\\\\.|[^\"\\\\])*\"|'(?:\\\\.|[^'\\\\])*')",
            RegexOption.IGNORE_CASE,
        )
        val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS").withZone(ZoneOffset.UTC)
    }
}
