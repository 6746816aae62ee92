/*
 * Stand-in for the console's web services, not the provider's servers: a small HTTP server on this
 * machine that answers the requests the app's network code builds from JSON data files in one folder.
 * It checks no signature; its sign-in pages are in SignIn.kt. The app reaches it through the setting `acma.stub.url`
 * (read in multiplatform/lib/PlatformConfig_android.kt); the README says how to start it.
 *
 * A request is answered from `<folder>/<Operation>.json`: the operation is the part of the X-Amz-Target
 * header after its last dot (DescribeAlarms, FilterLogEvents, GetCostAndUsage ...), or the query
 * protocol's Action field, or else the last segment of the path (services, layout ...). A file with a "pages" list
 * answers with the page the request names (see [page]). Each list of objects in that file is filtered by the
 * request's fields, cut to the request's time range and paged by its limit and token; in a file marked "regional" an item
 * whose ARN names a region goes only to requests for that region ([region]). A "mobilesdk" call (or a page's data
 * request with an SDK call) whose SDK service has a file `<serviceName>.json` (featureflags, home) is answered from that
 * file instead (see [projects]). The cost page's and the bills page's requests (cost explorer, billing, invoices, payments,
 * account information) are computed from the folder's stored charges, `charges.json`, when it has them ([Costs]), and
 * a reply's text "{monthToDateCost}" (home.json's monthlyCosts) becomes this month's cost so far.
 * The home feed's WebSocket is served by [FeedSocket] beside it: a reply's text "{feedSocket}" (as in
 * GetFeedAccessKeys.json's wsUrl) becomes that socket's URL. Logs Insights' queries (StartQuery, GetQueryResults,
 * StopQuery) are run by [Insights] over the log events' data file. The home's recently visited services are kept
 * by [Recents] as the app records them. The device creation, registration and update (create-device, register-device-identity, update-device) are answered by [Devices].
 * GetMetricData is computed by [Metrics] from GetMetricData.json's stored samples, per query, period and statistic.
 * The samples' and the log events' times in a file with an "asOf" time are moved to the time of the answer ([recent]).
 * Support cases (CreateCase, DescribeCases, the Help and support page's describeCases) are kept by [Support].
 * EC2's instance states (the instance page's start, stop and reboot requests, read back by the instances and instance pages) are kept by [Instances].
 * The notification configurations created, deleted, subscribed to and unsubscribed from are kept by [Notifications].
 */
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonPrimitive

class StubServer(private val folder: File, port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val feedSocket = FeedSocket(folder)
    private val insights = Insights(folder)
    private val feedback = FeedbackStore()
    private val costs = Costs(folder)
    private val recents = Recents(folder)
    private val devices = Devices()
    private val support = Support(folder)
    private val metrics = Metrics(folder)
    private val instances = Instances(folder)
    private val notifications = Notifications()

    /** The value to give the app's `acma.stub.url` setting. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> exchange.use { respond(it) } }
    }

    fun start(): StubServer = apply {
        server.start()
        feedSocket.start()
    }

    fun stop() {
        server.stop(0)
        feedSocket.stop()
    }

    private fun respond(exchange: HttpExchange) {
        val request = request(exchange)
        val region = region(exchange)
        val operation = exchange.requestHeaders.getFirst("X-Amz-Target")?.substringAfterLast('.')
            ?: (request["Action"] as? JsonPrimitive)?.content
            ?: exchange.requestURI.path.trimEnd('/').substringAfterLast('/')
        if (operation in SIGN_IN_FIELDS) return signIn(exchange, folder, operation, request)
        if (operation in INSIGHTS_OPERATIONS) return insights.respond(exchange, operation, request)
        if (exchange.requestURI.path.endsWith(FeedbackStore.PATH)) return feedback.submit(exchange, request)
        if (operation == Devices.CREATE) return devices.create(exchange)
        if (operation == Devices.OPERATION) return devices.register(exchange, request)
        if (operation == Devices.UPDATE) return devices.update(exchange, request)
        if (instances.handles(operation, request)) return instances.respond(exchange, request)
        val file = File(folder, "$operation.json")
        val sdk = ((request["parameters"] as? JsonObject)?.get("sdk") as? JsonObject)
        val sdkFile = sdk?.let { field(it, "serviceName") }?.let { File(folder, "$it.json") }
        if (support.handles(operation, sdk)) return support.respond(exchange, operation, request, sdk)
        if (notifications.handles(sdk)) return notifications.respond(exchange, sdk!!, sdkFile?.takeIf { it.isFile }?.let { Json.parseToJsonElement(it.readText()) }, exchange.requestHeaders.getFirst("x-aws-mc-arn"))
        // A data file with an "eventStream" list is answered as an event stream (EventStream.kt).
        val stream = if (file.isFile) eventStream(Json.parseToJsonElement(file.readText()), request) else null
        if (stream != null) {
            exchange.responseHeaders.add("Content-Type", EVENT_STREAM_CONTENT_TYPE)
            exchange.sendResponseHeaders(200, stream.size.toLong())
            exchange.responseBody.write(stream)
            return
        }
        // A query-protocol request (an Action field, no X-Amz-Target) is answered as XML (QueryProtocol.kt).
        val queryAction = (request["Action"] as? JsonPrimitive)?.content?.takeIf { exchange.requestHeaders.getFirst("X-Amz-Target") == null }
        if (queryAction != null && file.isFile) {
            val xml = queryProtocolXml(queryAction, answer(Json.parseToJsonElement(file.readText()), request, region)).toByteArray()
            exchange.responseHeaders.add("Content-Type", QUERY_PROTOCOL_CONTENT_TYPE)
            exchange.sendResponseHeaders(200, xml.size.toLong())
            exchange.responseBody.write(xml)
            return
        }
        val pages = if (file.isFile) (Json.parseToJsonElement(file.readText()) as? JsonObject)?.takeIf { it["pages"] is JsonArray } else null
        // A page's data request at mobile/layout that names an SDK call is answered as a "mobilesdk" call.
        val computed = costs.answer(operation, request) ?: recents.answer(sdk, exchange.requestHeaders.getFirst("x-aws-mc-arn")) ?: metrics.answer(operation, request)
        val (status, reply) = if (computed != null) {
            200 to computed.toString()
        } else if ((operation == "mobilesdk" || pages != null) && sdkFile != null && sdkFile.isFile) {
            200 to projects(notifications.view(Json.parseToJsonElement(sdkFile.readText()), sdk), sdk, region, (request["parameters"] as? JsonObject)?.get("filters") as? JsonObject).toString()
        } else if (pages != null) {
            page(pages, request)?.let { 200 to answer(instances.page(it, request), emptyMap(), region).toString() }
                ?: (404 to """{"__type":"ResourceNotFoundException","message":"no page in $operation.json for the request"}""")
        } else if (file.isFile) {
            200 to answer(recent(Json.parseToJsonElement(file.readText()), LOG_EVENT_TIMES, ChronoUnit.MILLIS), request, region).toString()
        } else {
            404 to """{"__type":"ResourceNotFoundException","message":"no data file for $operation"}"""
        }
        val bytes = reply.replace("{feedSocket}", feedSocket.url)
            .let { text -> if ("{monthToDateCost}" in text) costs.monthToDate()?.let { text.replace("{monthToDateCost}", it) } ?: text else text }
            .toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** The body's fields (JSON, or form-encoded as the query protocol sends them) and the query string's. */
    private fun request(exchange: HttpExchange): Map<String, JsonElement> {
        val body = exchange.requestBody.readBytes().decodeToString()
        val fields = (runCatching { Json.parseToJsonElement(body) }.getOrNull() as? JsonObject) ?: form(body)
        return form(exchange.requestURI.rawQuery.orEmpty()) + fields
    }

    /**
     * The region the request is for: the console path's (`/2012-11-05/<region>/<operation>`), else the region of its
     * signature's scope (`Credential=<key>/<date>/<region>/<service>/aws4_request`), as the service endpoints read it.
     */
    private fun region(exchange: HttpExchange): String? {
        val path = exchange.requestURI.path.split('/')
        return path.indexOf("2012-11-05").takeIf { it >= 0 }?.let { path.getOrNull(it + 1) }
            ?: exchange.requestHeaders.getFirst("Authorization")?.let { Regex("Credential=[^/,]*/[^/,]*/([^/,]+)/").find(it)?.groupValues?.get(1) }
    }

    private fun form(text: String): Map<String, JsonElement> =
        text.split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to
                JsonPrimitive(URLDecoder.decode(it.substringAfter('='), "UTF-8"))
        }

    private fun answer(data: JsonElement, request: Map<String, JsonElement>, region: String?): JsonElement {
        if (data !is JsonObject) return data
        val reply = data.toMutableMap()
        // A "regional" file's items whose ARN names another region than the request's are not there (DescribeAlarms).
        val regional = field(data, "regional") == "true"
        reply.remove("regional")
        val tokenKey = request.keys.firstOrNull { it.equals("NextToken", ignoreCase = true) }
            ?: if (request.keys.any { it.first().isLowerCase() }) "nextToken" else "NextToken"
        for ((key, value) in data) {
            if (value !is JsonArray || value.any { it !is JsonObject }) continue
            val kept = value.map { it as JsonObject }
                .filter { item -> matches(item, request) && inRange(item, request) && (!regional || inRegion(item, region)) }
            val start = request[tokenKey]?.jsonPrimitive?.content?.toIntOrNull() ?: 0
            val limit = LIMIT_KEYS.firstNotNullOfOrNull { request[it]?.jsonPrimitive?.content?.toIntOrNull() } ?: kept.size
            reply[key] = JsonArray(kept.drop(start).take(limit))
            if (start + limit < kept.size) reply[tokenKey] = JsonPrimitive((start + limit).toString())
        }
        return JsonObject(reply)
    }

    /**
     * A "mobilesdk" call to an SDK service that has a data file of its own is answered from that
     * file, per the call's args (a JSON text inside the request): `featureflags.json`
     * (fetchFeatureFlags) gives its projects whose projectId the args list in "ids"; `home.json`
     * (getHome) gives the entry of its "regions" list whose "region" is the args' region, without
     * that key. A method the file's "methods" object names is answered by [method] (with the request's [filters]).
     */
    private fun projects(data: JsonElement, sdk: JsonObject, requestRegion: String?, filters: JsonObject? = null): JsonElement {
        val args = field(sdk, "args")?.let { runCatching { Json.parseToJsonElement(it) }.getOrNull() } as? JsonObject
        val rule = field(sdk, "methodName")?.let { ((data as? JsonObject)?.get("methods") as? JsonObject)?.get(it) } as? JsonObject
        // The alarm list's namespace (describeAlarms' sdk.alarmNamespace) keeps the alarms of that namespace.
        if (rule != null) return method(data as JsonObject, rule, JsonObject(args.orEmpty() + listOfNotNull(sdk["alarmNamespace"]?.let { "namespace" to it })), requestRegion, filters)
        val region = args?.let { field(it, "region") }
        if (region != null) {
            val entry = ((data as? JsonObject)?.get("regions") as? JsonArray)
                ?.firstOrNull { (it as? JsonObject)?.let { e -> field(e, "region") } == region } as? JsonObject
            return entry?.let { JsonObject(it - "region") } ?: JsonObject(emptyMap())
        }
        val ids = (args?.get("ids") as? JsonArray)?.map { it.jsonPrimitive.content } ?: return data
        val projects = (data as? JsonObject)?.get("projects") as? JsonArray ?: return data
        return JsonObject(data + ("projects" to JsonArray(projects.filter { (it as? JsonObject)?.let { p -> field(p, "projectId") } in ids })))
    }

    /**
     * An SDK method answered from a list of the file (software.amazon.awssdk.services.notifications.json):
     * the rule's "from" names the list (a list, or a JSON text of one, as the file's "response"), whose
     * items the call's args filter as a request's fields do ([answer]: getNotificationConfiguration's
     * "arn", listEventRules' "notificationConfigurationArn"); the kept items go back as the JSON text of
     * "response" (each item as a text of its own when "itemsAsText"), with the rule's other fields.
     * With "namedIn" ({"arg", "list", "key", "field"}) and that arg in the call, only the items whose "key"
     * is named in "field" of the item of "list" (`<file>#<list>`) whose "key" is the arg's value are kept
     * (describeAlarms' childrenOfAlarmName: the alarms that the composite alarm's rule names).
     * With "fields" ({arg: item field}), a list arg, in the args or in their "filter" object, keeps the items whose
     * field is in it (describeEvents' eventTypeCategories -> eventTypeCategory, eventStatusCodes -> statusCode).
     * With "extendedProperties" true and an item kept, "extendedProperties" is the JSON text of the first
     * kept event's title and message ([extendedProperties]; getNotificationEvent).
     * With "regional" true the items are kept per region, as in a "regional" file ([answer]; describeAlarms).
     * With "channel" ({arg: {field: value}}) and that arg in the call, only the items whose field has that value are kept
     * (listNotificationConfigurations' channelArn: the configurations the device's channel is subscribed to, isSubscribed).
     * With "search" true, the request's "*" filter (the list's search text) keeps the items that have it in a field's value.
     */
    private fun method(data: JsonObject, rule: JsonObject, args: JsonObject, region: String?, filters: JsonObject? = null): JsonElement {
        val from = data[field(rule, "from") ?: ""]
        val items = (if (from is JsonPrimitive) runCatching { Json.parseToJsonElement(from.content) }.getOrNull() else from) as? JsonArray
        val named = namedIn(items ?: JsonArray(emptyList()), rule["namedIn"] as? JsonObject, args)
        // Each "fields" arg goes on as `<field>s`, a list that [matches] filters the items' <field> by.
        val given = args + ((args["filter"] as? JsonObject) ?: JsonObject(emptyMap()))
        val fields = (rule["fields"] as? JsonObject).orEmpty().mapNotNull { (arg, f) -> given[arg]?.let { "${f.jsonPrimitive.content}s" to it } }
        val list = JsonObject(mapOf("items" to named) + listOfNotNull(rule["regional"]?.let { "regional" to it }))
        val channel = (rule["channel"] as? JsonObject).orEmpty().filterKeys { it in args }.values.flatMap { (it as JsonObject).entries }
        val text = (filters?.get("*") as? JsonPrimitive)?.content?.takeIf { field(rule, "search") == "true" }
        val kept = JsonArray(((answer(list, args + fields, region) as JsonObject)["items"] as JsonArray).filter { item ->
            item is JsonObject && channel.all { (f, v) -> field(item, f) == v.jsonPrimitive.content } &&
                (text == null || item.values.any { it is JsonPrimitive && it.isString && it.content.contains(text, ignoreCase = true) })
        })
        val listed = if (field(rule, "itemsAsText") == "true") JsonArray(kept.map { JsonPrimitive(it.toString()) }) else kept
        val extended = (kept.firstOrNull() as? JsonObject)?.takeIf { field(rule, "extendedProperties") == "true" }
            ?.let { mapOf("extendedProperties" to JsonPrimitive(extendedProperties(it).toString())) }.orEmpty()
        return JsonObject(rule - "from" - "itemsAsText" - "namedIn" - "extendedProperties" - "fields" - "regional" - "channel" - "search" + ("response" to JsonPrimitive(listed.toString())) + extended)
    }

    /**
     * An event's extended properties as the app's NotificationEventModel reads them: notificationTitle from
     * content.messageComponents.headline, notificationMessage from its paragraphSummary (null where missing).
     */
    private fun extendedProperties(event: JsonObject): JsonObject {
        val components = ((event["content"] as? JsonObject)?.get("messageComponents") as? JsonObject) ?: JsonObject(emptyMap())
        return JsonObject(mapOf(
            "notificationTitle" to (components["headline"] ?: JsonNull),
            "notificationMessage" to (components["paragraphSummary"] ?: JsonNull),
        ))
    }

    /** The items that the "namedIn" rule keeps (see [method]): a name counts where it stands as a whole word. */
    private fun namedIn(items: JsonArray, rule: JsonObject?, args: JsonObject): JsonArray {
        val wanted = rule?.let { field(it, "arg") }?.let { field(args, it) } ?: return items
        val key = field(rule, "key") ?: return items
        val (fileName, listName) = (field(rule, "list") ?: "").split('#', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        val list = File(folder, fileName).takeIf { it.isFile }
            ?.let { (Json.parseToJsonElement(it.readText()) as? JsonObject)?.get(listName) } as? JsonArray
        val text = list?.firstOrNull { it is JsonObject && field(it, key) == wanted }
            ?.let { field(it as JsonObject, field(rule, "field") ?: "") }.orEmpty()
        return JsonArray(items.filter { item ->
            val name = (item as? JsonObject)?.let { field(it, key) } ?: return@filter false
            Regex("(?<![\\w.-])${Regex.escape(name)}(?![\\w.-])").containsMatchIn(text)
        })
    }

    /**
     * A data file with a "pages" list (layout.json: the service pages' layout and data) answers with its
     * other fields plus the fields of the first page the request matches: a page's layout GET
     * (`mobile/layout?lv=..&p=..&s=..`) and its data POST (the target's dataRequest parameters, sent to
     * the same view endpoint) both name the page by its "s" and "p" fields; a page's own "layout" replaces
     * the shared one; a page marked "regional" lists only the items of the request's region ([answer]). Null when no page matches.
     */
    private fun page(data: JsonObject, request: Map<String, JsonElement>): JsonObject? {
        val page = (data["pages"] as JsonArray).firstOrNull { it is JsonObject && matches(it, request) } as? JsonObject
            ?: return null
        return JsonObject(data - "pages" + page)
    }

    /**
     * A request field filters the items that have it: FilterLogEvents' `filterPattern` by the message's terms
     * ([patternMatches]), `XPrefix` by prefix of X, a list `Xs` by
     * membership of X, an entity's `KeyAttributes` object by equality of each of its fields, and any other plain
     * value by equality.
     */
    private fun matches(item: JsonObject, request: Map<String, JsonElement>): Boolean =
        request.all { (key, wanted) ->
            if (key in LIMIT_KEYS || key.equals("NextToken", ignoreCase = true) || key in TIME_KEYS) return@all true
            val prefixed = field(item, key.removeSuffix("Prefix"))
            val single = field(item, key.removeSuffix("s"))
            when {
                key == "QueryString" -> queryMatches(item, wanted.jsonPrimitive.content)
                key == "filterPattern" && field(item, "message") != null -> patternMatches(field(item, "message")!!, wanted.jsonPrimitive.content)
                key == "Filters" && wanted is JsonObject -> queryMatches(item, (wanted["FilterString"] as? JsonPrimitive)?.content.orEmpty())
                key.endsWith("Prefix") && prefixed != null -> prefixed.startsWith(wanted.jsonPrimitive.content)
                key.endsWith("Attributes", ignoreCase = true) && wanted is JsonObject && nested(item, key) != null -> wanted.all { (k, v) -> nested(item, key)!![k] == v }
                wanted is JsonArray && single != null -> wanted.isEmpty() || wanted.any { it is JsonPrimitive && it.content == single }
                wanted is JsonPrimitive && field(item, key) != null -> field(item, key) == wanted.content
                else -> true
            }
        }

    /**
     * Resource Explorer's query (Search's QueryString, ListResources' Filters.FilterString): each `name:value,...` term
     * keeps the items whose field of that name is one of the (JSON-quoted) values; a plain word keeps those whose Arn has it.
     * A term over a field the items do not have (tags, account) keeps them all.
     */
    private fun queryMatches(item: JsonObject, query: String): Boolean =
        Regex("""([\w.]+):((?:"[^"]*"|[^\s",]+)(?:,(?:"[^"]*"|[^\s",]+))*)|(\S+)""").findAll(query).all { term ->
            val word = term.groupValues[3]
            if (word.isNotEmpty()) return@all field(item, "Arn")?.contains(word, ignoreCase = true) ?: true
            val values = Regex(""""([^"]*)"|([^\s",]+)""").findAll(term.groupValues[2]).map { it.groupValues[1].ifEmpty { it.groupValues[2] } }
            field(item, term.groupValues[1])?.let { have -> values.any { it.equals(have, ignoreCase = true) } } ?: true
        }

    /**
     * FilterLogEvents' filterPattern over an event's message, as CloudWatch Logs reads a pattern of terms: each
     * term (a word, or a "quoted phrase") must appear, `-term` must not, and of the `?term`s one must (case-sensitive).
     * A JSON or space-delimited pattern (`{...}`, `[...]`) keeps every event: the stand-in does not run them.
     */
    private fun patternMatches(message: String, pattern: String): Boolean {
        if (pattern.trimStart().startsWith("{") || pattern.trimStart().startsWith("[")) return true
        val terms = Regex("""([?-]?)(?:"((?:\\.|[^"\\])*)"|(\S+))""").findAll(pattern).map { it.groupValues[1] to it.groupValues[2].ifEmpty { it.groupValues[3] } }.toList()
        val any = terms.filter { it.first == "?" }
        return terms.filter { it.first == "" }.all { it.second in message } && terms.filter { it.first == "-" }.none { it.second in message } &&
            (any.isEmpty() || any.any { it.second in message })
    }

    /** Items with a timestamp keep only those between the request's start and end times. */
    private fun inRange(item: JsonObject, request: Map<String, JsonElement>): Boolean {
        val time = field(item, "timestamp")?.toDoubleOrNull() ?: return true
        val start = request.entries.firstOrNull { it.key.equals("startTime", ignoreCase = true) }?.value
        val end = request.entries.firstOrNull { it.key.equals("endTime", ignoreCase = true) }?.value
        return (start?.jsonPrimitive?.doubleOrNull?.let { time >= it } ?: true) &&
            (end?.jsonPrimitive?.doubleOrNull?.let { time <= it } ?: true)
    }

    /** An item whose ARN (`arn:<partition>:<service>:<region>:...`) names a region is in that region only (any, for a request without one). */
    private fun inRegion(item: JsonObject, region: String?): Boolean {
        val arnRegion = item.entries.firstOrNull { it.key.endsWith("Arn", ignoreCase = true) }
            ?.let { (it.value as? JsonPrimitive)?.content }?.split(':')?.getOrNull(3)
        return region == null || arnRegion.isNullOrEmpty() || arnRegion == region
    }

    private fun nested(item: JsonObject, name: String): JsonObject? =
        item.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value as? JsonObject

    private fun field(item: JsonObject, name: String): String? =
        item.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value
            ?.let { it as? JsonPrimitive }?.content

    private companion object {
        val LIMIT_KEYS = listOf("MaxRecords", "MaxResults", "maxResults", "Limit", "limit")
        val TIME_KEYS = listOf("StartTime", "EndTime", "startTime", "endTime")
    }
}

/** `StubServer PORT FOLDER`: answers on 127.0.0.1:PORT from the data files in FOLDER until stopped. */
fun main(args: Array<String>) {
    val server = StubServer(File(args.getOrElse(1) { "stubs/server/data" }), args.getOrElse(0) { "8443" }.toInt()).start()
    println("Stand-in web services at ${server.url}; run the app with -Dacma.stub.url=${server.url}")
}
