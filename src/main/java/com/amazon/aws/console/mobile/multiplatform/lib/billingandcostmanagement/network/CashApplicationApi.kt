/*
 * Searches financial records through the cash application gateway with one POST per call, built
 * with the AWS JSON 1.0 configuration, and returns the outcome as a Kotlin Result. The JSON codec
 * and NetworkHttpClient are injected lazily from the Koin container that getKoin returns, so that
 * container must be ready before the first call. The request is prepared from the caller's
 * credentials and fixed constants, then executed with a decoder lambda.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network

import app.util.KoinHolder
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.SearchFinancialRecordsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.SearchFinancialRecordsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.ApiRequestConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResult
import kotlinx.serialization.json.Json
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Cash Application API Client
 * Handles searching financial records.
 */
class CashApplicationApi : KoinComponent {
    companion object {
        /**
         * REGION feeds both the URL lookup and the region argument of preparePostRequest, so both
         * always use the same value.
         */
        const val SERVICE = "AWSCashApplicationExternalGateway"
        const val REGION = "us-east-1"
        /**
         * Passed to preparePostRequest as the operation; it is the only operation this class
         * sends.
         */
        const val HEADER_SEARCH_FINANCIAL_RECORDS = "AWSCashApplicationExternalGateway.SearchFinancialRecords"
    }

    private val json: Json by inject()
    private val httpClient: NetworkHttpClient by inject()

    /**
     * Points Koin lookups, including the by inject() delegates above, at the container held by
     * KoinHolder instead of the global one.
     */
    override fun getKoin(): Koin = KoinHolder.get()

    suspend fun searchFinancialRecords(
        credentials: ACMACredentials,
        request: SearchFinancialRecordsRequest,
    ): Result<SearchFinancialRecordsResponse> {
        val url = URLs.cashApplicationGatewayUrl(REGION)

        val httpRequest =
            httpClient.preparePostRequest(
                credentials = credentials,
                region = REGION,
                request = request,
                operation = HEADER_SEARCH_FINANCIAL_RECORDS,
                targetUrl = url,
                serviceName = SERVICE,
                serializer = SearchFinancialRecordsRequest.serializer(),
                config = ApiRequestConfiguration.awsJson10Config(),
            )

        // The when has no else branch, so as an expression it compiles only if Success and Error
        // cover every NetworkResult.
        return when (
            val result = httpClient.executeRequest(httpRequest, url) { responseBody ->
                json.decodeFromString(SearchFinancialRecordsResponse.serializer(), responseBody)
            }
        ) {
            is NetworkResult.Success -> Result.success(result.data)
            is NetworkResult.Error -> {
                // The error is logged and then still handed back as a failed Result, so callers
                // must check the Result rather than expect an exception.
                AppLogger.e("CashApplicationApi", "SearchFinancialRecords error: ${result.error}")
                Result.failure(result.error)
            }
        }
    }
}
