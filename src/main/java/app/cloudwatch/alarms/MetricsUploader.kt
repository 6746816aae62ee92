package app.cloudwatch.alarms

import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.miroza_aws.components.MetricRequestPayload
import com.amazon.aws.console.mobile.miroza_aws.components.MetricsResponse

import app.util.NullableSerializers
import app.util.JsonDateUtils.decodeStringOrNull

import kotlinx.serialization.json.JsonElement

// --- Metric fetch via `metrics/flot` (JSON-body POST) ---
// Thin wrapper over sdkClient that serializes a list of MetricRequestPayload
// into the request body; a missing response body is decoded as "".

suspend fun ConsoleRepository.uploadMetrics(metricRequests: Array<MetricRequestPayload>): MetricsResponse? {
    // The requests are encoded into a JSON element nested under one key, not sent as a top-level
    // array.
    val requestBody = mapOf(
        "metricRequests" to json.encodeToJsonElement(
            JsonElement.serializer(),
            json.encodeToJsonElement(
                NullableSerializers.list(NullableSerializers.nullable(MetricRequestPayload.serializer())),
                metricRequests.asList()
            )
        )
    )

    // Headers are passed as null explicitly, so only the client's default headers go with this
    // request.
    val response: Pair<Int, String?> = sdkClient.requestWithIdentity(
        path = "metrics/flot",
        method = HttpMethod.Post,
        params = requestBody,
    )

    // A null body becomes "", so both an empty and a missing body take the same decode path and
    // may yield null.
    return decodeStringOrNull(json, MetricsResponse.serializer(), response.second ?: "") as MetricsResponse?
}
