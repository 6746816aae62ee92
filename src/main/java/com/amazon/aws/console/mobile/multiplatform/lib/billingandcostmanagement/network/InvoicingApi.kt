/*
 * Calls two invoicing operations, listing invoice summaries and fetching an invoice PDF, each as
 * one POST built with the AWS JSON 1.0 configuration, and returns each outcome as a Kotlin Result.
 * Both methods follow the same steps. They share only the lazily injected JSON codec and
 * NetworkHttpClient, resolved from the Koin container KoinHolder supplies, which must exist before
 * the first call. Each method builds the URL for the fixed region, prepares the request from the
 * caller's credentials and its own operation constant, executes it with a lambda that decodes the
 * matching response type, and turns NetworkResult into Result, logging errors first.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network

import app.util.KoinHolder
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.GetInvoicePdfRequest
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.GetInvoicePdfResponse
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ListInvoiceSummariesRequest
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ListInvoiceSummariesResponse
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
 * Invoicing API Client
 * Handles listing invoice summaries and fetching invoice PDFs.
 */
class InvoicingApi : KoinComponent {
    companion object {
        const val SERVICE = "invoicing"
        const val REGION = "us-east-1"
        const val HEADER_LIST_INVOICE_SUMMARIES = "Invoicing.ListInvoiceSummaries"
        /**
         * Each method pairs one of these operation names with its own request serializer and
         * response decoder; swapping them would still compile but send or decode the wrong shape.
         */
        const val HEADER_GET_INVOICE_PDF = "Invoicing.GetInvoicePDF"
    }

    private val json: Json by inject()
    private val httpClient: NetworkHttpClient by inject()

    /**
     * Redirects Koin lookups, including the inject() delegates above, to the container held by
     * KoinHolder.
     */
    override fun getKoin(): Koin = KoinHolder.get()

    /**
     * Returns the decoded GetInvoicePdfResponse as is; this class does no further work on its
     * contents.
     */
    suspend fun getInvoicePdf(
        credentials: ACMACredentials,
        request: GetInvoicePdfRequest,
    ): Result<GetInvoicePdfResponse> {
        // Both methods call invoicingApiUrl with the same REGION, so they reach one endpoint and
        // differ only in operation and types.
        val url = URLs.invoicingApiUrl(REGION)

        val httpRequest =
            httpClient.preparePostRequest(
                credentials = credentials,
                region = REGION,
                request = request,
                operation = HEADER_GET_INVOICE_PDF,
                targetUrl = url,
                serviceName = SERVICE,
                serializer = GetInvoicePdfRequest.serializer(),
                config = ApiRequestConfiguration.awsJson10Config(),
            )

        // No else branch is needed because, as an expression, the when must already cover every
        // NetworkResult with these two cases.
        return when (
            val result = httpClient.executeRequest(httpRequest, url) { responseBody ->
                json.decodeFromString(GetInvoicePdfResponse.serializer(), responseBody)
            }
        ) {
            is NetworkResult.Success -> Result.success(result.data)
            is NetworkResult.Error -> {
                // The log tag names the operation so the two methods' failures can be told apart;
                // the error is still returned, not thrown.
                AppLogger.e("InvoicingApi", "GetInvoicePDF error: ${result.error}")
                Result.failure(result.error)
            }
        }
    }

    /**
     * Makes exactly one request per call; nothing here loops to fetch further results.
     */
    suspend fun listInvoiceSummaries(
        credentials: ACMACredentials,
        request: ListInvoiceSummariesRequest,
    ): Result<ListInvoiceSummariesResponse> {
        val url = URLs.invoicingApiUrl(REGION)

        val httpRequest =
            httpClient.preparePostRequest(
                credentials = credentials,
                region = REGION,
                request = request,
                operation = HEADER_LIST_INVOICE_SUMMARIES,
                targetUrl = url,
                serviceName = SERVICE,
                serializer = ListInvoiceSummariesRequest.serializer(),
                config = ApiRequestConfiguration.awsJson10Config(),
            )

        // Same mapping as in getInvoicePdf: Success data is wrapped in Result.success and Error
        // becomes Result.failure.
        return when (
            val result = httpClient.executeRequest(httpRequest, url) { responseBody ->
                json.decodeFromString(ListInvoiceSummariesResponse.serializer(), responseBody)
            }
        ) {
            is NetworkResult.Success -> Result.success(result.data)
            is NetworkResult.Error -> {
                // Logged before returning the failure, so the caller receives the same throwable
                // that was logged.
                AppLogger.e("InvoicingApi", "ListInvoiceSummaries error: ${result.error}")
                Result.failure(result.error)
            }
        }
    }
}
