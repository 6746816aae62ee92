/*
 * Sends CloudWatch DescribeAlarms and GetMetricData calls as JSON POSTs and turns each outcome
 * into a Kotlin Result. Both methods follow the same path: the injected NetworkHttpClient builds a
 * POST for the region's alarms URL from the payload, its serializer and an operation name, the
 * method appends extra headers, and then it executes the request with a decoding lambda. The
 * NetworkResult that comes back is mapped onto Result.success or Result.failure. The Json instance
 * and the HTTP client both come from Koin, so both must be bound before either method runs.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.api

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.DescribeAlarmsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.DescribeAlarmsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWGetMetricDataRequestPayload
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.KMPCWGetMetricDataResponse
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.ApiRequestConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkError
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkException
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResult
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Client for CloudWatch Alarms API operations.
 *
 * This class sends DescribeAlarms and GetMetricData requests to the CloudWatch Alarms endpoint.
 */
class CloudWatchAlarmsApi : KoinComponent {
    companion object {
        /**
         * Both operations share one URL and one service name, so this string and the serializer
         * are the only things that tell the two POSTs apart.
         */
        const val DESCRIBE_ALARMS_OPERATION = "GraniteServiceVersion20100801.DescribeAlarms"
        const val GET_METRIC_DATA_OPERATION = "GraniteServiceVersion20100801.GetMetricData"
        const val SERVICE_NAME = "monitoring"
    }

    /**
     * Koin's inject is lazy, so a missing binding only fails when a method first reads this field.
     */
    private val json: Json by inject()
    private val httpClient: NetworkHttpClient by inject()

    /**
     * Lists the alarms for the account.
     */
    suspend fun describeAlarms(credentials: ACMACredentials, request: DescribeAlarmsRequest, region: String): Result<DescribeAlarmsResponse> {
        val requestBuilder = httpClient.preparePostRequest(
            credentials,
            region,
            request,
            DESCRIBE_ALARMS_OPERATION,
            URLs.cloudWatchAlarmsUrl(region),
            SERVICE_NAME,
            DescribeAlarmsRequest.serializer(),
            ApiRequestConfiguration(true, "application/json")
        )
        // Headers are appended to the builder after preparePostRequest returns; append adds values
        // rather than replacing them, so any header the client already set is kept as well.
        val headers = requestBuilder.headers
        headers.append("Content-Encoding", "amz-1.0")
        headers.append("Accept", "application/json")
        // The session token of the caller's credentials goes out on every call to both operations.
        headers.append("x-amz-security-token", credentials.sessionToken)
        // Decode the response body, wrapping decoding failures as serialization errors
        val result = httpClient.executeRequest(requestBuilder, URLs.cloudWatchAlarmsUrl(region)) { encodedResponse: String ->
            try {
                json.decodeFromString(DescribeAlarmsResponse.serializer(), encodedResponse)
            } catch (e: Exception) {
                // Any exception from decoding, such as malformed JSON or a missing field, is
                // rethrown with the original as its cause and tagged NetworkError.SERIALIZATION.
                throw NetworkException.Serialization(cause = e, networkError = NetworkError.SERIALIZATION)
            }
        }
        // As an expression, this when covers only Success and Error, so failures come back as
        // Result.failure instead of being thrown to the caller.
        return when (result) {
            is NetworkResult.Success -> Result.success(result.data)
            is NetworkResult.Error -> Result.failure(result.error)
        }
    }

    /**
     * Retrieves metric data for CloudWatch metrics.
     */
    suspend fun getMetricDataPoints(credentials: ACMACredentials, payload: KMPCWGetMetricDataRequestPayload, region: String): Result<KMPCWGetMetricDataResponse> {
        // This mirrors describeAlarms step for step; only the payload type, the operation name and
        // the response serializer differ, so a header change must be made in both methods.
        val requestBuilder = httpClient.preparePostRequest(
            credentials,
            region,
            payload,
            GET_METRIC_DATA_OPERATION,
            URLs.cloudWatchAlarmsUrl(region),
            SERVICE_NAME,
            KMPCWGetMetricDataRequestPayload.serializer(),
            ApiRequestConfiguration(true, "application/json")
        )
        val headers = requestBuilder.headers
        headers.append("Content-Encoding", "amz-1.0")
        headers.append("Accept", "application/json")
        headers.append("x-amz-security-token", credentials.sessionToken)
        // Decode the response body, wrapping decoding failures as serialization errors
        val result = httpClient.executeRequest(requestBuilder, URLs.cloudWatchAlarmsUrl(region)) { encodedResponse: String ->
            try {
                json.decodeFromString(KMPCWGetMetricDataResponse.serializer(), encodedResponse)
            } catch (e: Exception) {
                throw NetworkException.Serialization(cause = e, networkError = NetworkError.SERIALIZATION)
            }
        }
        return when (result) {
            is NetworkResult.Success -> Result.success(result.data)
            is NetworkResult.Error -> Result.failure(result.error)
        }
    }
}
