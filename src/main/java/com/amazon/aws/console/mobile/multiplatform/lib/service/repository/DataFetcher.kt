/*
 * Builds a request body from caller parameters, folds an optional search term and search filter
 * into it, sends it through NetworkHttpClient and post-processes the response text. getData
 * converts requestParams into a map of JsonElements. For GET it writes search values as top-level
 * keys; for POST it writes them into a "filters" object under "parameters" or "displayOptions", or
 * at per-parameter insertion paths. The two private helpers change that shared map in place, and
 * they log and return when their section is missing or is not an object. A failed request yields
 * status 0 and no body; object responses get extra values merged and embedded JSON strings parsed.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.repository

import app.util.BytesAndJsonUtils
import app.util.JsonDateUtils
import app.util.KoinHolder
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchParameter
import com.amazon.aws.miroza.PathSegment
import jsonpath.JsonPaths
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Repository that handles HTTP requests for data fetching
 */
class DataFetcher(
    private val networkHttpClient: NetworkHttpClient,
    private val json: Json
) : DataFetcherInterface, KoinComponent {

    /**
     * Adds a search term to a request body map if applicable
     * @param body The request body map to modify
     * @param keyToCheck The key to check for in the body map ("displayOptions" or "parameters")
     * @param searchTerm The search term to add as a filter
     */
    private fun applySearchTermToFilters(
        body: MutableMap<String, Any?>,
        keyToCheck: String,
        searchTerm: String
    ) {
        // When the target section is absent the body is left untouched, so the search term is
        // dropped apart from the log entry.
        if (!body.containsKey(keyToCheck)) {
            AppLogger.e("DataFetcher", "$keyToCheck not found in parameters")
            return
        }

        // The section is accepted either as a JsonObject or as any Map, which is re-encoded and
        // parsed back into a JsonObject. A key holding null or any other type is logged and ends
        // the call, as does a Map that does not parse to an object.
        val options = when (val v = body[keyToCheck]) {
            is JsonObject -> v
            is Map<*, *> -> {
                val enc = BytesAndJsonUtils.encodeMapToJsonString(v, json)
                json.parseToJsonElement(enc) as? JsonObject
            }
            else -> {
                AppLogger.e(
                    "DataFetcher",
                    "Unexpected $keyToCheck type: ${v?.let { it::class.simpleName }}"
                )
                null
            }
        } ?: return

        // Works on a copy that is written back at the end, because JsonObject is read-only.
        // Example: {"filters":{"region":"a"}} with the term "web" becomes
        // {"filters":{"region":"a","*":"web"}}.
        val updatedMap = options.toMutableMap()

        if (updatedMap.containsKey(KEY_FILTERS)) {
            // A "filters" entry that is not an object (a string, array or JsonNull) is discarded
            // and replaced by a fresh map, so only the "*" entry remains in it.
            val filters = updatedMap[KEY_FILTERS]?.let { element ->
                if (element is JsonObject) {
                    element.toMutableMap()
                } else {
                    mutableMapOf<String, JsonElement>()
                }
            } ?: mutableMapOf()

            // The "*" key carries the free-text term and overwrites any term set earlier.
            filters["*"] = JsonPrimitive(searchTerm)
            updatedMap[KEY_FILTERS] = JsonObject(filters)
        } else {
            updatedMap[KEY_FILTERS] = JsonObject(mapOf("*" to JsonPrimitive(searchTerm)))
        }

        // A JsonObject is stored even when the section arrived as a plain Map, so later steps
        // always see a JsonElement here.
        body[keyToCheck] = JsonObject(updatedMap)
    }

    /**
     * Adds search filters to the parameters map if applicable (specific for parameters key)
     * @param body The request body map to modify
     * @param filter The search filter to apply
     */
    private fun applySearchFilterToParametersFilters(
        body: MutableMap<String, Any?>,
        filter: SearchFilter
    ) {
        if (!body.containsKey(KEY_PARAMETERS)) {
            AppLogger.e("DataFetcher", "parameters not found in parameters")
            return
        }

        // Uses the same conversion as the search-term helper; a failed conversion ends the call
        // through the null check below rather than an early return.
        val parameters: JsonObject? = when (val params = body[KEY_PARAMETERS]) {
            is JsonObject -> params
            is Map<*, *> -> {
                json.parseToJsonElement(BytesAndJsonUtils.encodeMapToJsonString(params, json)) as? JsonObject
            }
            else -> {
                AppLogger.e(
                    "DataFetcher",
                    "Unexpected parameters type for filter: ${params?.let { it::class.simpleName }}"
                )
                null
            }
        }

        parameters?.let {
            val updatedParameters = it.toMutableMap()
            // Each parameter re-reads "filters", so later parameters merge into what earlier ones
            // wrote. Without "filters", a string value becomes a single entry under the parameter's
            // name, any other raw value becomes the whole "filters" entry, and the next parameter
            // then merges into it.
            filter.parameters.forEach { parameter ->
                if (updatedParameters.containsKey(KEY_FILTERS)) {
                    // An existing "filters" entry that is not an object is replaced by an empty
                    // map. Only string primitives and objects are merged; numbers, booleans,
                    // arrays and null values add nothing. Example: parameters A="x" then B={"k":1}
                    // on a section without filters give {"A":"x","k":1}.
                    val filters =
                        (updatedParameters[KEY_FILTERS] as? JsonObject)?.toMutableMap() ?: mutableMapOf()
                    parameter.value?.let { value ->
                        if (value is JsonPrimitive && value.isString) {
                            filters[parameter.name] = value
                        } else if (value is JsonObject) {
                            value.forEach { (key, value) -> filters[key] = value }
                        }
                    }
                    updatedParameters[KEY_FILTERS] = JsonObject(filters)
                } else {
                    parameter.value?.let { value ->
                        updatedParameters[KEY_FILTERS] =
                            if (value is JsonPrimitive && value.isString) {
                                JsonObject(mapOf(parameter.name to value))
                            } else {
                                value
                            }
                    }
                }
            }
            // Written back only when the section could be read as an object.
            body[KEY_PARAMETERS] = JsonObject(updatedParameters)
        }
    }

    /**
     * Fetches data from the network via HTTP client
     * @param path API endpoint path
     * @param method HTTP method
     * @param requestParams Request parameters
     * @param extra Additional values merged into the parsed response
     * @param searchTerm Optional search term
     * @param filter Optional search filter
     * @param groupName Group name
     * @param region AWS region for the request
     * @return Pair of status code and response data
     */
    override suspend fun getData(
        path: String,
        method: HttpMethod,
        requestParams: Map<String, Any>,
        extra: Map<String, JsonElement>,
        searchTerm: String?,
        filter: SearchFilter?,
        groupName: String?,
        region: String?
    ): Pair<Int, String?> {
        // Round-trips requestParams through JSON so every value becomes a JsonElement. The
        // identity mapValues only widens the value type, so raw strings and JsonNull can be stored
        // next to those elements.
        val requestBodyMap: MutableMap<String, Any?> =
            json.decodeFromString<JsonObject>(SerializationUtils.stringify(requestParams))
                .mapValues { it.value }
                .toMutableMap()

        when (method) {
            HttpMethod.Get -> {
                // Any path containing "s3" sends the term as "prefix", and every other path sends
                // it as "t". Example: a path "s3/buckets" with the term "logs" sets prefix to
                // "logs".
                searchTerm?.let { searchTerm: String ->
                    if (path.contains("s3")) requestBodyMap[KEY_PREFIX] =
                        searchTerm else requestBodyMap["t"] = searchTerm
                }

                // Each filter parameter becomes a top-level key, overwriting a request value of
                // the same name; a missing value is stored as JsonNull.
                filter?.let { filter: SearchFilter ->
                    filter.parameters.forEach { parameter: SearchParameter ->
                        requestBodyMap[parameter.name] = parameter.value ?: JsonNull
                    }
                }
            }

            HttpMethod.Post -> {
                // Both mobilesdk paths must match exactly. On them the term and the filter both go
                // into parameters.filters, while other POST paths put the term into
                // displayOptions.filters and place filter parameters below.
                if (MOBILESDK == path || MOBILESDK_V2 == path) {
                    searchTerm?.let { applySearchTermToFilters(requestBodyMap, KEY_PARAMETERS, it) }
                    filter?.let { applySearchFilterToParametersFilters(requestBodyMap, it) }
                } else {
                    searchTerm?.let { applySearchTermToFilters(requestBodyMap, KEY_DISPLAY_OPTIONS, it) }

                    filter?.let { searchFilter ->
                        searchFilter.parameters.forEach { parameter ->
                            val insertionPath = parameter.insertionPath
                            // The whole body is re-encoded and parsed again for each parameter, so
                            // values inserted by earlier parameters are seen by later ones.
                            if (insertionPath != null) {
                                val filterObj =
                                    JsonDateUtils.decodeStringOrNull(
                                        json,
                                        JsonObject.serializer(),
                                        BytesAndJsonUtils.encodeMapToJsonString(requestBodyMap, json)
                                    ) as JsonObject?
                                if (filterObj != null) {
                                    // The target is the insertion path followed by the parameter
                                    // name. Example: path [displayOptions, filters] with
                                    // state="running" sets displayOptions.filters.state to
                                    // "running". The value is decoded back from its JSON text, so
                                    // a null value becomes JsonNull.
                                    val resultPath =
                                        insertionPath.toMutableList()
                                            .plus(element = PathSegment.StringSegment(parameter.name))
                                    val newFilterObj = JsonPaths.set(
                                        filterObj, resultPath, json.decodeFromString<JsonElement>(
                                            parameter.value.toString()
                                        )
                                    )
                                    if (newFilterObj != null) {
                                        // Copying every top-level key back replaces the sections
                                        // that changed. return@forEach then skips the fallback
                                        // below and moves on to the next parameter.
                                        newFilterObj.forEach { (key, value) -> requestBodyMap[key] = value }
                                        return@forEach
                                    }
                                }
                            }
                            // Falls back to a plain top-level value when the value could not be inserted at its path
                            requestBodyMap[parameter.name] =
                                JsonDateUtils.decodeStringOrNull(
                                    json,
                                    JsonElement.serializer(),
                                    parameter.value.toString()
                                ) ?: JsonNull
                        }
                    }
                }
            }

            // PUT and DELETE leave the body unchanged, and the request below is still sent.
            HttpMethod.Put -> {
                AppLogger.e("DataFetcher", "No http put method defined")
            }

            HttpMethod.Delete -> AppLogger.e("DataFetcher", "No http delete method defined")
        }

        // Any exception from the client becomes status 0 with a null body, so callers receive a
        // pair rather than an exception.
        var result = try {
            // Add explicit details about the request being made
            AppLogger.d("DataFetcher", "Requesting path: $path, method: $method, region: $region")

            networkHttpClient.requestFromAPI(path, method, requestBodyMap as Map<String, Any>, region)
        } catch (e: Exception) {
            AppLogger.e("DataFetcher", "Request failed for path: $path, error: ${e.message}", e)
            Pair(0, null)
        }

        // The body is rewritten only when it decodes to a top-level JSON object. Arrays,
        // primitives, empty bodies and unparseable bodies are returned exactly as received; when
        // there is no body, an empty string is decoded.
        try {
            // Try to parse the response as a JsonObject
            val bodyString = result.second as String?
            val jsonElement =
                JsonDateUtils.decodeStringOrNull(json, JsonElement.serializer(), bodyString ?: "")

            if (jsonElement is JsonObject) {
                val resultMap = jsonElement.toMutableMap()

                // Values from extra overwrite response keys of the same name, and each is decoded
                // again from its JSON text.
                extra.forEach { (key, value) ->
                    resultMap[key] = json.decodeFromString<JsonElement>(value.toString())
                }
                // These three fields may carry JSON encoded as a string. Each such string is
                // replaced by its parsed element, and a string that is not valid JSON is kept.
                // Only the values of existing keys are replaced, so the map's size does not change
                // during the loop.
                resultMap.forEach { (key, value) ->
                    if ((key == "response" || key == "alarms" || key == "extendedProperties") && value is JsonPrimitive && value.isString) {
                        try {
                            val nestedParsed = json.parseToJsonElement(value.content)
                            resultMap[key] = nestedParsed
                        } catch (e: Exception) {
                        }
                    }
                }

                // Applies the same parsing to "alarms" once more. An error thrown here is caught
                // below and leaves the whole response unrewritten.
                if (resultMap.containsKey("alarms")) {
                    val alarmsElement = resultMap["alarms"]
                    if (alarmsElement is JsonPrimitive && alarmsElement.isString) {
                        resultMap["alarms"] = json.parseToJsonElement(alarmsElement.content)
                    }
                }

                // The rebuilt map is re-encoded while the original status code is kept.
                val finalJson = BytesAndJsonUtils.encodeMapToJsonString(resultMap, json)
                result = result.copy(second = finalJson)
            }
        } catch (e: Exception) {
            // Errors during the rewrite are only logged, and result still holds the response as
            // received.
            AppLogger.e("DataFetcher", e.toString())
        }

        // A missing status code is reported as 0, the same value used for a failed request.
        return Pair(result.first ?: 0, result.second as String?)
    }

    /**
     * KoinComponent lookups resolve against the container held by KoinHolder.
     */
    override fun getKoin(): Koin = KoinHolder.koin()

    companion object {
        // Names of the body sections into which search terms and filters are written.
        private const val KEY_DISPLAY_OPTIONS = "displayOptions"
        private const val KEY_FILTERS = "filters"
        private const val KEY_PARAMETERS = "parameters"
        private const val KEY_PREFIX = "prefix"
        // Compared with the whole path using ==, unlike the substring check used for "s3".
        private const val MOBILESDK = "mobilesdk"
        private const val MOBILESDK_V2 = "v2/mobilesdk"
    }
}
