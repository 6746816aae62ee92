/*
 * Fetches the alarms now in ALARM state through a generic SDK request, then asks for each alarm's
 * metric points over the last three hours and turns them into chart components in the fragment's
 * alarmRequests list. The requestsSnapshot map, shared with the caller, marks which chart ids were
 * refreshed in this pass, and any entry whose value is still false at the end is removed from
 * alarmRequests. A missing or unparsable reply shows the failed-to-fetch page and stops the
 * loading indicator. The page is rebuilt after each chart is added or replaced.
 */
package cloudwatch.metrics

import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.miroza_aws.components.AlarmsPayload
import com.amazon.aws.console.mobile.miroza_aws.components.ChartMetricDsl
import com.amazon.aws.console.mobile.miroza_aws.components.MetricData
import com.amazon.aws.console.mobile.miroza_aws.components.MetricRequestPayload
import com.amazon.aws.console.mobile.miroza_aws.components.MetricsPayload
import com.amazon.aws.console.mobile.ui.metrics.AlarmsFragment
import app.util.objectOrNull
import app.util.stringValueOrNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import qh.PageBuilder
import java.util.Calendar
import java.util.Date

/**
 * The caller owns requestsSnapshot; this class only sets entries to true and reads them back in
 * the final pruning step.
 */
class AlarmsLoader(private val fragment: AlarmsFragment, private val requestsSnapshot: MutableMap<String, Boolean>) {

    /**
     * Failures return from the request block only, so the pruning step after it still runs on
     * every path.
     */
    suspend fun load() {

        val alarmRequests = fragment.alarmRequests
        run request@{
            val httpRequest = fragment.alarmAdapter.value
            val json = fragment.alarmsLoader.value
            var alarmValue = ""
            // Optional fields are added only when set. JsonPrimitive quotes and escapes the value,
            // and the trailing comma lets each field sit before the fixed args entry.
            if (!fragment.alarms.isNullOrEmpty()) {
                alarmValue = "\"alarmValue\": ${JsonPrimitive(fragment.alarms)},"
            }
            var alarmNamespace = ""
            if (!fragment.alarmNamespace.isNullOrEmpty()) {
                alarmNamespace = "\"alarmNamespace\": ${JsonPrimitive(fragment.alarmNamespace)},"
            }

            // The inner args value is itself a JSON string, so its quotes are escaped twice; it
            // asks describeAlarms for alarms in ALARM state only.
            val args = "{\"sdk\": {$alarmValue $alarmNamespace \"args\":\"{\\\"stateValue\\\": \\\"ALARM\\\"}\", \"serviceName\": \"com.amazonaws.services.cloudwatch\",\"methodName\": \"describeAlarms\"}}"
            val (statusCode, rawValue) = httpRequest.request(
                "mobilesdk",
                HttpMethod.Post,
                mapOf("parameters" to json.decodeFromString(JsonObject.serializer(), args))
            )
            // A null body leaves nothing to parse, so the failure page is shown.
            if (rawValue == null) {
                fragment.showPage(fragment.getString(R.string.failed_to_fetch_alarms))
                fragment.showLoading(false)
                return@request
            }
            // Parse errors become null, so malformed text and replies that are not objects fall
            // into the same failure branch.
            var rawObj = runCatching { json.parseToJsonElement(rawValue) }.getOrNull()
            if (rawObj !is JsonObject || rawObj.objectOrNull()?.containsKey("response") != true) {
                fragment.showPage(fragment.getString(R.string.failed_to_fetch_alarms))
                fragment.showLoading(false)
                return@request
            }
            val jsonResp = rawObj.objectOrNull()?.get("response")
            // The response may arrive as an encoded JSON string.
            if (jsonResp is JsonPrimitive) {
                // A null string becomes "" and fails to parse, which shows the failure page.
                val payload = runCatching { json.parseToJsonElement(jsonResp.stringValueOrNull() ?: "") }.getOrNull()
                if (payload == null) {
                    fragment.showPage(fragment.getString(R.string.failed_to_fetch_alarms))
                    fragment.showLoading(false)
                    return@request
                }
                // Puts the decoded payload in place of the string, so the AlarmsPayload decoder
                // sees structured JSON.
                val tmpMap = rawObj.jsonObject.toMutableMap()
                rawObj = JsonObject(tmpMap + mapOf("response" to payload))
            }

            // Returns the moment three hours before now, which is the start of a metric window
            // that ends at the current time.
            fun formatDate(): Date {
                val cal = Calendar.getInstance()
                cal.time = Date()
                cal.add(Calendar.HOUR, -3)
                return cal.time
            }

            try {
                val alarmsPayload = json.decodeFromJsonElement(AlarmsPayload.serializer(), rawObj)
                val startDate = formatDate()

                if (alarmsPayload.response.isNotEmpty()) {
                    fragment.alarmDataList = alarmsPayload.response
                    alarmsPayload.response.forEach {
                        // Times are sent in whole seconds (milliseconds / 1000), so the window
                        // spans 10800 seconds. A missing statistic falls back to Average.
                        val data = fragment.mainViewModel.sendMetricPayloads(
                            MetricRequestPayload(
                                MetricsPayload(
                                    it.alarmName,
                                    it.statistic ?: "Average",
                                    "",
                                    MetricData(it.metricName, it.namespace, it.dimensions)
                                ),
                                startDate.time / 1000,
                                Date().time / 1000,
                                300
                            )
                        )

                        // An alarm with no data or no responses gets no chart and its snapshot
                        // entry is left unchanged, so an older chart for it is pruned if that
                        // entry is false.
                        if (data != null && data.responses.isNotEmpty()) {
                            val matchingData = data.responses.first().points
                            // The parts are joined with no separator, and a null statistic adds
                            // the text "null", for example "cpuCPUUtilizationnull".
                            // AlarmsPageBuilder also sorts charts by this id.
                            val uniqueId = it.alarmName + it.metricName + it.statistic
                            requestsSnapshot.put(uniqueId, true)

                            // Replacing by id keeps one chart per alarm across reloads instead of
                            // adding a duplicate.
                            val index = alarmRequests.indexOfFirst { it.id == uniqueId }
                            val request = ChartMetricDsl.chartMetricComponent {
                                id(uniqueId)
                                alarm(it)
                                points(matchingData)
                            }

                            if (index != -1) {
                                alarmRequests[index] = request
                            } else {
                                alarmRequests.add(request)
                            }

                            // The whole page is rebuilt after each chart, so charts appear as they
                            // arrive. Variant 3 builds the header and the sorted chart body.
                            fragment.renderPage(
                                PageBuilder.page(
                                    AlarmsPageBuilder(fragment, 3)
                                )
                            )

                            fragment.showLoading(false)
                        }
                    }
                } else {
                    fragment.showLoading(false)
                    fragment.showPage(fragment.getString(R.string.no_alarms_found))
                }
                fragment.showLoading(false)
            } catch (ex: Exception) {
                // A decode or request error keeps the charts already shown; the failure page
                // replaces them only when there are none.
                fragment.showLoading(false)
                sx.a_2.a.m()
                if (alarmRequests.isEmpty()) {
                    fragment.showPage(fragment.getString(R.string.failed_to_fetch_alarms))
                } else {
                    sx.a_2.a.m()
                }
            }
        }
        // Drop charts that were not refreshed by this load.
        requestsSnapshot.forEach { chart ->
            val index = alarmRequests.indexOfFirst { it.id == chart.key }
            // Only ids still marked false are dropped. Ids set true in this load, or absent from
            // alarmRequests, stay.
            if (index != -1 && !chart.value) {
                alarmRequests.removeAt(index)
            }
        }
    }
}
