/*
 * Wraps three billing-service operations that all follow the same two steps: build a POST request
 * from the caller's credentials and request model with the injected NetworkHttpClient, then
 * execute it and decode the reply text into the matching response model with the injected Json.
 * All three calls share the companion's fixed region and service name and the same URL. Only the
 * operation string, the request serializer and the response serializer change between them. Each
 * NetworkResult becomes a Kotlin Result: success carries the decoded model, while an error is
 * logged and returned as a failure, so callers never handle NetworkResult themselves.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.GetBillingDataRequest
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.GetBillingDataResponse
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.GetBillsForLinkedAccountRequest
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.GetBillsForLinkedAccountResponse
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.GetBillsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.GetBillsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.ApiRequestConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResult
import app.util.KoinHolder
import kotlinx.serialization.json.Json
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BillingApi : KoinComponent {
    /**
     * Both dependencies use Koin's lazy inject, so they are resolved on first use rather than at
     * construction. They come from the container that getKoin returns.
     */
    private val json: Json by inject()
    private val httpClient: NetworkHttpClient by inject()

    companion object {
        // Every call uses this one region for both the URL and the request's region argument,
        // whatever region the caller works in.
        const val REGION = "us-east-1"
        const val SERVICE = "billing"
        // These operation strings are the only value that tells the three calls apart at the
        // shared URL. A wrong string here sends the right body to the wrong operation.
        const val HEADER_GET_BILLING_DATA = "AWSBilling.GetBillingData"
        const val HEADER_GET_BILLS = "AWSBilling.GetBills"
        const val HEADER_GET_BILLS_FOR_LINKED_ACCOUNT = "AWSBilling.GetBillsForLinkedAccount"
    }

    /**
     * Overriding getKoin makes the inject delegates above resolve from the KoinHolder container
     * instead of Koin's default global context. This must return a started container before json
     * or httpClient is first read.
     */
    override fun getKoin(): Koin = KoinHolder.koin()

    /**
     * The request is serialized with GetBillingDataRequest.serializer(), and the reply text is
     * decoded with GetBillingDataResponse.serializer().
     */
    suspend fun getBillingData(
            credentials: ACMACredentials,
            request: GetBillingDataRequest
    ): Result<GetBillingDataResponse> {
        // The URL is rebuilt on every call from the fixed REGION. The same value is passed both as
        // targetUrl and as requestPath.
        val url = URLs.billingApiUrl(REGION)

        // The serializer argument must match the request model's type, or the body cannot be
        // encoded. The operation string selects which service action the shared URL performs.
        val preparedRequest =
                httpClient.preparePostRequest(
                        credentials = credentials,
                        region = REGION,
                        request = request,
                        operation = HEADER_GET_BILLING_DATA,
                        targetUrl = url,
                        serviceName = SERVICE,
                        serializer = GetBillingDataRequest.serializer(),
                        config = ApiRequestConfiguration.awsJson10Config()
                )

        // The result value is bound inside the when subject, so the branches can read data or
        // error smart-cast to the matched NetworkResult type.
        return when (
                val result =
                        httpClient.executeRequest(
                                requestConfig = preparedRequest,
                                requestPath = url,
                                parseResponse = { text ->
                                    json.decodeFromString(
                                            GetBillingDataResponse.serializer(),
                                            text
                                    )
                                }
                        )
        ) {
            is NetworkResult.Success -> Result.success(result.data)
            is NetworkResult.Error -> {
                // The error is logged with its string form under the fixed tag. The same error
                // object is then handed back in Result.failure, so the caller still gets the
                // original Throwable.
                AppLogger.e("BillingApi", "GetBillingData error: ${result.error}")
                Result.failure(result.error)
            }
        }
    }

    /**
     * This method mirrors getBillingData step for step. It changes only the operation string and
     * the GetBills request and response serializers.
     */
    suspend fun getBills(
            credentials: ACMACredentials,
            request: GetBillsRequest
    ): Result<GetBillsResponse> {
        val url = URLs.billingApiUrl(REGION)

        val preparedRequest =
                httpClient.preparePostRequest(
                        credentials = credentials,
                        region = REGION,
                        request = request,
                        operation = HEADER_GET_BILLS,
                        targetUrl = url,
                        serviceName = SERVICE,
                        serializer = GetBillsRequest.serializer(),
                        config = ApiRequestConfiguration.awsJson10Config()
                )

        return when (
                val result =
                        httpClient.executeRequest(
                                requestConfig = preparedRequest,
                                requestPath = url,
                                parseResponse = { text ->
                                    json.decodeFromString(GetBillsResponse.serializer(), text)
                                }
                        )
        ) {
            is NetworkResult.Success -> Result.success(result.data)
            is NetworkResult.Error -> {
                AppLogger.e("BillingApi", "GetBills error: ${result.error}")
                Result.failure(result.error)
            }
        }
    }

    /**
     * This method is the same flow again, using the linked-account operation string and its own
     * request and response serializers.
     */
    suspend fun getBillsForLinkedAccount(
            credentials: ACMACredentials,
            request: GetBillsForLinkedAccountRequest
    ): Result<GetBillsForLinkedAccountResponse> {
        val url = URLs.billingApiUrl(REGION)

        val preparedRequest =
                httpClient.preparePostRequest(
                        credentials = credentials,
                        region = REGION,
                        request = request,
                        operation = HEADER_GET_BILLS_FOR_LINKED_ACCOUNT,
                        targetUrl = url,
                        serviceName = SERVICE,
                        serializer = GetBillsForLinkedAccountRequest.serializer(),
                        config = ApiRequestConfiguration.awsJson10Config()
                )

        return when (
                val result =
                        httpClient.executeRequest(
                                requestConfig = preparedRequest,
                                requestPath = url,
                                parseResponse = { text ->
                                    json.decodeFromString(
                                            GetBillsForLinkedAccountResponse.serializer(),
                                            text
                                    )
                                }
                        )
        ) {
            is NetworkResult.Success -> Result.success(result.data)
            is NetworkResult.Error -> {
                // Each method logs with its own operation name in the message, so log lines show
                // which of the three calls failed.
                AppLogger.e("BillingApi", "GetBillsForLinkedAccount error: ${result.error}")
                Result.failure(result.error)
            }
        }
    }
}
