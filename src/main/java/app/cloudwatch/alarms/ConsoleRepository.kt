/*
 * Builds JSON requests for a proxied mobile SDK endpoint, sends them through sdkClient, and
 * decodes the replies into alarms, region opt-in status and region data. Four methods follow one
 * chain: they wrap a service name, a method name and JSON args in MobileSDKRequestParameters,
 * flatten them with MobileSdkRequest.toMap, and post them with requestWithIdentity under
 * "mobilesdk" on the IO dispatcher. The two alarm queries assemble their parameters as raw strings
 * instead, then decode the reply's "response" field into a list of alarms. The shared json
 * instance does all the encoding and decoding.
 */
package app.cloudwatch.alarms

import app.identity.RegionStatus
import acma.HttpRequests
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.MobileSDKRequest as MobileSdkRequest
import app.util.JsonDateUtils
import app.util.JsonElementConverter
import app.util.JsonStrings
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.MobileSDKOptions
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.MobileSDKRequestParameters
import com.amazon.aws.console.mobile.region.model.RegionsConfig
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.signin.identity_model.model.Regions
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchAlarmsType
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Keeps no state besides the injected json and sdkClient, and no method reads anything another one
 * writes.
 */
class ConsoleRepository(
    val json: Json,
    val sdkClient: HttpRequests
) : ConsoleApi {
    /**
     * Builds the consolecontrol fetchUserConfig parameters but sends nothing; the result is those
     * parameters paired with null.
     */
    override suspend fun fetchUserConfig(): Pair<MobileSDKRequestParameters, Nothing?>? = withContext(Dispatchers.IO) c@ {
        // Produces {"items": ["userAccount"]}, which is placed as-is under "scopes" in the args.
        val scopes = JsonObject(
            mapOf(
                "items" to JsonArray(
                    listOf(
                        JsonPrimitive("userAccount")
                    )
                )
            )
        )
        return@c MobileSDKRequestParameters(
            sdk = MobileSDKOptions(
                serviceName = "software.amazon.awssdk.services.consolecontrol",
                methodName = "fetchUserConfig",
                args = JsonElementConverter.encode(
                    mapOf(
                        "userAccount" to "",
                        "scopes" to scopes
                    ),
                    json
                )
            )
        ) to null
    }

    /**
     * Lists the alarms under childOfAlarmName. The sort asks for in-alarm entries first, newest
     * state change first. The result is null when the body gives no object and when the list is
     * empty.
     */
    override suspend fun getChildAlarms(childOfAlarmName: String): List<CWMetricAlarm>? {
        // The name goes inside the escaped "args" string, so it is quoted as JSON and then escaped once more
        val childNameJson = JsonPrimitive(childOfAlarmName).toString().replace("\\", "\\\\").replace("\"", "\\\"")
        // For the name a"b, the quoted JSON is "a\"b" and the extra escaping makes it \"a\\\"b\".
        // The outer parse turns that back into "a\"b" inside the args text. Invalid text here
        // throws from decodeFromString.
        var parameters = json.decodeFromString(
            JsonObject.serializer(),
            "{\"sdk\":" +
                    "{\"serviceName\":\"com.amazonaws.services.cloudwatch\", \"methodName\": \"describeAlarms\"," +
                    "\"args\": \"{\\\"childrenOfAlarmName\\\":$childNameJson}" +
                    "\"}," +
                    "\"sort\": {\"inAlarmFirst\": true,\"desc\": true,\"property\": \"stateUpdatedTimestamp\"}}"
        )

        val response = sdkClient.requestWithIdentity(
            "mobilesdk",
            HttpMethod.Post, Collections.singletonMap("parameters", parameters)
        )

        // The body is the second value of the pair returned by requestWithIdentity.
        val mobileSDKResponse = JsonStrings.asJsonObject(json.parseToJsonElement(response.second ?: ""))
        // The "response" field holds the alarm list as JSON text, so its string content is decoded
        // a second time.
        var alarms = mobileSDKResponse?.let {
            json.decodeFromString(
                ListSerializer(CWMetricAlarm.serializer()),
                it["response"]?.let { element -> JsonStrings.contentString(element) } ?: ""
            )
        }
        // An empty list is turned into null, so callers see a single "no alarms" value.
        if (alarms != null && alarms.isEmpty()) {
            alarms = null
        }

        return alarms
    }

    /**
     * Builds a describeAlarms request that always asks for both composite and metric alarms. It
     * can narrow the request by name filter, namespace, name list, paging token and state, and it
     * decodes the reply the same way getChildAlarms does.
     */
    override suspend fun getAlarms(type: CloudWatchAlarmsType, alarmName: String?, namespace: String?,
                          alarmNames: List<String>?, nextToken: String?): List<CWMetricAlarm>? {
        // For alarmName "cpu" this yields "filters": {"*": "cpu"},. The trailing comma is why the
        // absent case must be "" and not an empty pair.
        val filterJson = alarmName
            ?.let { "\"filters\": {\"*\": ${JsonPrimitive(it)}},"} ?: ""
        // The list goes inside the escaped "args" string, so its JSON is escaped once more
        val alarmNamesJson = alarmNames?.let {
            val stringRepr = json.encodeToString(ListSerializer(String.serializer()), it)

            return@let stringRepr.replace("\\", "\\\\").replace("\"", "\\\"")
        } ?: "[]"
        // The \" after "args": opens the nested args string. Each branch of the when below closes
        // it along with the args object.
        var args = ", \"args\": \"{\\\"alarmTypes\\\":[\\\"CompositeAlarm\\\", \\\"MetricAlarm\\\"],\\\"alarmNames\\\":${alarmNamesJson}"
        // The paging token of the previous page goes into the SDK call's args, escaped like the names.
        nextToken?.let { args += ", \\\"nextToken\\\":" + JsonPrimitive(it).toString().replace("\\", "\\\\").replace("\"", "\\\"") }

        // With type OK, no names and no token, the args text becomes
        // {"alarmTypes":[...],"alarmNames":[], "stateValue": "OK"}. Any other type adds no
        // stateValue, so alarms in every state are requested.
        args += when (type) {
            CloudWatchAlarmsType.OK -> ", \\\"stateValue\\\": \\\"OK\\\"}\""
            CloudWatchAlarmsType.InAlarm -> ", \\\"stateValue\\\": \\\"ALARM\\\"}\""
            CloudWatchAlarmsType.Insufficient -> ", \\\"stateValue\\\": \\\"INSUFFICIENT_DATA\\\"}\""
            else -> "}\""
        }

        // Unlike the other options, the namespace goes into the sdk object and not into the args
        // text. It carries its own trailing comma, like filterJson.
        val nameSpaceJson = namespace?.let { "\"alarmNamespace\": ${JsonPrimitive(namespace)}," } ?: ""

        // The sort here sets inAlarmFirst to false, where getChildAlarms sets it to true.
        val paramJsonVal = "{${filterJson}\"sdk\":{\"serviceName\":\"com.amazonaws.services.cloudwatch\", $nameSpaceJson \"methodName\": \"describeAlarms\"$args},\"sort\": {\"inAlarmFirst\": false,\"desc\": true,\"property\": \"stateUpdatedTimestamp\"}}"
        // Parsing the assembled text into a JsonObject throws a SerializationException if the
        // pieces above do not form valid JSON.
        val parameters = json.decodeFromString(
            JsonObject.serializer(), paramJsonVal
        )

        // This request is not wrapped in withContext(Dispatchers.IO), so it runs on the caller's
        // dispatcher.
        val response = sdkClient.requestWithIdentity(
            "mobilesdk",
            HttpMethod.Post, Collections.singletonMap("parameters", parameters)
        )

        val mobileSDKResponse = JsonStrings.asJsonObject(json.parseToJsonElement(response.second ?: ""))
        var alarms = mobileSDKResponse?.let {
            json.decodeFromString(
                ListSerializer(CWMetricAlarm.serializer()),
                it["response"]?.let { element -> JsonStrings.contentString(element) } ?: ""
            )
        }
        if (alarms != null && alarms.isEmpty()) {
            alarms = null
        }

        return alarms
    }


    /**
     * Posts the region id and reads OptInStatus[region.id] from the reply as a string, which
     * RegionStatusParser then interprets.
     */
    override suspend fun getOptInStatus(region: Region): RegionStatus? {
        val response = withContext(Dispatchers.IO) c@ {
            return@c sdkClient.request("https://console.example/microSdk/APP_ID",
                HttpMethod.Post,
                Collections.singletonMap("parameters", region.id)
            )
        }

        // A body that fails to decode becomes null instead of throwing. That null, a missing key
        // or a non-object value all lead to an empty string being handed to the parser.
        val optInStatus = try {
            json.decodeFromString(JsonObject.serializer().nullable, response ?: "")
        } catch (e: SerializationException) {
            null
        }
        val body = optInStatus?.get("OptInStatus")
            ?.let { JsonStrings.asJsonObject(it) }
            ?.get(region.id)
            ?.let { JsonStrings.contentString(it) } ?: ""

        return app.identity.RegionStatusParser.parse(body)
    }

    /**
     * Requests the recentsConsole setting for the userAccount scope. The result is whatever
     * requestWithIdentity returns.
     */
    override suspend fun getRecentServices() = JsonElementConverter.encode(
        mapOf(
            "scopes" to JsonArray(listOf(
                JsonPrimitive("userAccount")
            )),
            "settingNames" to JsonArray(listOf(
                JsonPrimitive("recentsConsole")
            )),
            "layoutVersion" to 17
        ),
        json = json
    ).let {
        MobileSdkRequest(
            MobileSDKRequestParameters(
                sdk = MobileSDKOptions(
                    "software.amazon.awssdk.services.consolecontrol",
                    "getRecentServices",
                    args = it
                )
            )
        )
    }.let {
        // Converts the request into the map form that requestWithIdentity receives as its body
        // parameters.
        MobileSdkRequest.toMap(it)
    }.let {
        withContext(Dispatchers.IO) {
            sdkClient.requestWithIdentity(
                "mobilesdk",
                HttpMethod.Post,
                it
            )
        }
    }

    /**
     * Sends a single prepend operation that puts a "service" item with the given value at the
     * front of the recentsConsole list.
     */
    override suspend fun updateRecents(service: String) = mapOf(
        "operations" to JsonArray(listOf(
            JsonObject(
                mapOf(
                    "item" to JsonObject(
                        mapOf(
                            "type" to JsonPrimitive("service"),
                            "value" to JsonPrimitive(service)
                        )
                    ),
                    "operationType" to JsonPrimitive("prepend")
                )
            )
        )),
        "recentsListId" to JsonPrimitive("recentsConsole")
    ).let {
        MobileSdkRequest(
            MobileSDKRequestParameters(
                sdk = MobileSDKOptions(
                    "software.amazon.awssdk.services.consolecontrol",
                    "updateCallerRecents",
                    args = JsonElementConverter.encode(it, json = json)
                )
            )
        )
    }.let {
        MobileSdkRequest.toMap(it)
    }.let {
        withContext(Dispatchers.IO) {
            sdkClient.requestWithIdentity(
                "mobilesdk",
                HttpMethod.Post,
                it
            )
        }
    }



    /**
     * The flags of the given feature-flag projects: status code and body ({"projects": [...]}).
     */
    override suspend fun fetchFeatureFlags(ids: List<String>) = mapOf(
        "ids" to JsonArray(ids.map { JsonPrimitive(it) })
    ).let {
        // Each id becomes a JSON string, so an empty ids list is sent as "ids": [].
        MobileSdkRequest(
            MobileSDKRequestParameters(
                sdk = MobileSDKOptions(
                    // Service and method names are a guess: no file of the app names this request.
                    "featureflags",
                    "fetchFeatureFlags",
                    args = JsonElementConverter.encode(it, json = json)
                )
            )
        )
    }.let {
        MobileSdkRequest.toMap(it)
    }.let {
        withContext(Dispatchers.IO) {
            sdkClient.requestWithIdentity(
                "mobilesdk",
                HttpMethod.Post,
                it
            )
        }
    }

    /**
     * The home cards' numbers for [region] (alarm counts, health events, month-to-date costs):
     * status code and body, a ResponseHome.
     */
    override suspend fun getHome(region: Region) = mapOf(
        "region" to JsonPrimitive(region.id)
    ).let {
        // The only argument is the region id, passed as a JSON string.
        MobileSdkRequest(
            MobileSDKRequestParameters(
                sdk = MobileSDKOptions(
                    // Service and method names are a guess: no file of the app names this request.
                    "home",
                    "getHome",
                    args = JsonElementConverter.encode(it, json = json)
                )
            )
        )
    }.let {
        MobileSdkRequest.toMap(it)
    }.let {
        withContext(Dispatchers.IO) {
            sdkClient.requestWithIdentity(
                "mobilesdk",
                HttpMethod.Post,
                it
            )
        }
    }


    /**
     * Posts with no body parameters and decodes the reply as a RegionsConfig. decodeStringOrNull
     * returns a nullable value, which is cast here.
     */
    override suspend fun getRegionsConfig(): RegionsConfig? {
        val response = withContext(Dispatchers.IO) c@ {
            return@c sdkClient.request("https://regions.example",
                HttpMethod.Post,
            )
        }

        return JsonDateUtils.decodeStringOrNull(json, RegionsConfig.serializer(), response ?: "") as RegionsConfig?
    }

    /**
     * Posts to the same address as getRegionsConfig but decodes the reply as Regions. It returns
     * an empty list when decoding yields null or the regions field is null.
     */
    override suspend fun getRegions(): List<String> {
        val response = withContext(Dispatchers.IO) c@ {
            return@c sdkClient.request("https://regions.example",
                HttpMethod.Post,
            )
        }

        return (JsonDateUtils.decodeStringOrNull(json, Regions.serializer(), response ?: "") as Regions?)?.regions ?: emptyList()
    }
}
