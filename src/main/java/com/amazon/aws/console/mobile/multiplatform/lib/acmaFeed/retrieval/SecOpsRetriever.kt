/*
 * Builds the secops part of the feed from two signed POST requests that run at the same time, each
 * wrapped in timedApiCall so the tracer records it under a fixed operation name. Both fetch
 * methods follow the same steps: build a typed request body, have the shared NetworkHttpClient
 * prepare the request, add the session-token header, mark the request as an on-device feed
 * retrieval, and run it with a JSON parse callback. The decoded response and a re-encoded JSON
 * copy of it then go to SignalNormalizer. A NetworkResult.Error is rethrown, so one failed call
 * makes the whole retrieve fail.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.AwsSecurityFindingFilters
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ClientSignal
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.DescribeComplianceByResourceRequest
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.DescribeComplianceByResourceResponse
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.GetFindingsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.GetFindingsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.SortCriterion
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.StringFilter
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.ApiRequestConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResult
import app.util.KoinHolder
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.Json
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * SECOPS category retriever.
 *
 * Calls two SecOps APIs in parallel and returns all items as
 * [com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.model.ClientSignal]
 * instances:
 *
 * 1. AWS Config – DescribeComplianceByResource (regional), NON_COMPLIANT resources only.
 * 2. AWS Security Hub – GetFindings (global), NEW / ACTIVE findings with
 *    CRITICAL, HIGH or MEDIUM severity, sorted by SeverityNormalized descending.
 *
 * The Security Hub findings come first in the returned list, followed by the Config items.
 */
class SecOpsRetriever : CategoryRetriever, KoinComponent {

    companion object {
        /**
         * Public because it is the value exposed through category, which both fetch methods pass
         * to SignalNormalizer.
         */
        const val CATEGORY = "secops"

        private const val TAG = "SecOpsRetriever"

        /**
         * The SOURCE constants become the serviceName used when preparing the request, while the
         * SERVICE constants become the source given to SignalNormalizer. Their values match today,
         * but they are separate on purpose so each use can change on its own.
         */
        private const val CONFIG_SOURCE = "config"
        private const val CONFIG_SERVICE = "config"
        private const val DESCRIBE_COMPLIANCE_OPERATION = "DescribeComplianceByResource"
        /**
         * Passed as the operation argument to preparePostRequest for the x-amz-json-1.1 Config
         * call, which needs the prefixed target rather than the bare operation name.
         */
        private const val DESCRIBE_COMPLIANCE_TARGET = "StarlingDoveService.$DESCRIBE_COMPLIANCE_OPERATION"
        private const val SECURITY_HUB_SOURCE = "securityhub"
        private const val SECURITY_HUB_SERVICE = "securityhub"
        private const val GET_FINDINGS_OPERATION = "GetFindings"
        private const val GET_FINDINGS_PATH = "findings"
        /**
         * Shared cap: it becomes Config's limit and Security Hub's maxResults, so each request
         * asks for at most 20 records.
         */
        private const val MAX_RESULTS = 20
        /**
         * Region-scope labels handed to SignalNormalizer. Security Hub is labelled global even
         * though its URL is still built from the caller's region.
         */
        private const val CONFIG_REGION_SCOPE = "regional"
        private const val SECURITY_HUB_REGION_SCOPE = "global"
    }

    /**
     * Lazy injections resolved through getKoin on first use, so KoinHolder must already hold a
     * started container before retrieve runs.
     */
    private val json: Json by inject()
    private val httpClient: NetworkHttpClient by inject()

    override val category: String = CATEGORY

    /**
     * Overridden so that inject() looks up dependencies in the KoinHolder container instead of the
     * default global context.
     */
    override fun getKoin(): Koin = KoinHolder.koin()

    override suspend fun retrieve(
        credentials: ACMACredentials,
        region: String,
        tracer: FeedApiCallTracer,
    ): List<ClientSignal> = coroutineScope {
        // Both async blocks start before either is awaited, so the two requests overlap. Inside
        // coroutineScope, an exception from one cancels the other and is rethrown from retrieve.
        val findingsDeferred = async {
            timedApiCall("GetFindings", tracer) {
                fetchFindings(credentials, region)
            }
        }
        val complianceDeferred = async {
            timedApiCall("DescribeComplianceByResource", tracer) {
                fetchCompliance(credentials, region)
            }
        }
        // Concatenation order is fixed by the order of the await calls, not by which request
        // finishes first.
        findingsDeferred.await() + complianceDeferred.await()
    }

    // -------------------------------------------------------------------------
    // AWS Config – DescribeComplianceByResource
    // -------------------------------------------------------------------------

    private suspend fun fetchCompliance(
        credentials: ACMACredentials,
        region: String,
    ): List<ClientSignal> {
        // Only resources with the NON_COMPLIANT compliance type are requested.
        val requestBody = DescribeComplianceByResourceRequest(
            complianceTypes = listOf("NON_COMPLIANT"),
            limit = MAX_RESULTS,
        )
        val url = URLs.configUrl(region)
        val requestBuilder = httpClient.preparePostRequest(
            credentials = credentials,
            region = region,
            request = requestBody,
            operation = DESCRIBE_COMPLIANCE_TARGET,
            targetUrl = url,
            serviceName = CONFIG_SOURCE,
            serializer = DescribeComplianceByResourceRequest.serializer(),
            config = ApiRequestConfiguration.AWS_JSON_1_1,
        )
        // Accept header for the x-amz-json-1.1 protocol
        requestBuilder.headers.append("Accept", "application/x-amz-json-1.1")
        // Include session token header
        requestBuilder.headers.append("x-amz-security-token", credentials.sessionToken)
        // Called after all headers are appended, as the last step before the request runs.
        httpClient.markFeedOnDeviceRetrieval(requestBuilder)

        // The parse lambda turns the raw body into the typed response. On success, result.data
        // holds that parsed object.
        return when (val result = httpClient.executeRequest(requestBuilder, url, { parseComplianceResponse(it) })) {
            is NetworkResult.Success -> {
                val response = result.data
                // Re-encoded from the decoded model, so this JSON holds only the fields the
                // response class declares, not the raw body.
                val rawJson = json.encodeToJsonElement(DescribeComplianceByResourceResponse.serializer(), result.data)
                // Gets both the item list and the whole response, so the normalizer can work from
                // either one.
                SignalNormalizer.normalizeListOrWhole(
                    items = response.complianceByResources,
                    whole = rawJson,
                    source = CONFIG_SERVICE,
                    operation = "DescribeComplianceByResource",
                    category = category,
                    region = region,
                    regionScope = CONFIG_REGION_SCOPE,
                )
            }
            is NetworkResult.Error -> throw result.error
        }
    }

    /**
     * Any decoding exception is thrown inside the callback given to executeRequest.
     */
    private fun parseComplianceResponse(responseBody: String): DescribeComplianceByResourceResponse {
        return json.decodeFromString(DescribeComplianceByResourceResponse.serializer(), responseBody)
    }

    // -------------------------------------------------------------------------
    // AWS Security Hub – GetFindings
    // Request is sent to {url}/findings
    // -------------------------------------------------------------------------

    private suspend fun fetchFindings(
        credentials: ACMACredentials,
        region: String,
    ): List<ClientSignal> {
        // Each severity level is a separate EQUALS filter on severityLabel. Workflow status and
        // record state each have one EQUALS filter.
        val requestBody = GetFindingsRequest(
            filters = AwsSecurityFindingFilters(
                severityLabel = listOf(
                    StringFilter(value = "CRITICAL", comparison = "EQUALS"),
                    StringFilter(value = "HIGH", comparison = "EQUALS"),
                    StringFilter(value = "MEDIUM", comparison = "EQUALS"),
                ),
                workflowStatus = listOf(StringFilter(value = "NEW", comparison = "EQUALS")),
                recordState = listOf(StringFilter(value = "ACTIVE", comparison = "EQUALS")),
            ),
            sortCriteria = listOf(SortCriterion(field = "SeverityNormalized", sortOrder = "desc")),
            maxResults = MAX_RESULTS,
        )
        // GetFindings is sent without a target.
        val url = URLs.securityHubUrl(region)
        // An empty operation means no target is sent. The findings path in the configuration must
        // stay in step with the URL passed to executeRequest below. Unlike the Config call, no
        // Accept header is added here.
        val requestBuilder = httpClient.preparePostRequest(
            credentials = credentials,
            region = region,
            request = requestBody,
            operation = "",
            targetUrl = url,
            serviceName = SECURITY_HUB_SOURCE,
            serializer = GetFindingsRequest.serializer(),
            config = ApiRequestConfiguration(false, "application/json", listOf(GET_FINDINGS_PATH)),
        )
        // Include session token header
        requestBuilder.headers.append("x-amz-security-token", credentials.sessionToken)
        httpClient.markFeedOnDeviceRetrieval(requestBuilder)

        // This URL is built from GET_FINDINGS_PATH, the same constant used in the request
        // configuration above.
        return when (val result = httpClient.executeRequest(
            requestBuilder,
            "$url/$GET_FINDINGS_PATH",
            { body -> parseFindingsResponse(body) },
        )) {
            is NetworkResult.Success -> {
                val response = result.data
                // Re-encoded from the decoded GetFindingsResponse, the same way as the Config
                // response.
                val rawJson = json.encodeToJsonElement(GetFindingsResponse.serializer(), result.data)
                SignalNormalizer.normalizeListOrWhole(
                    items = response.findings,
                    whole = rawJson,
                    source = SECURITY_HUB_SERVICE,
                    operation = GET_FINDINGS_OPERATION,
                    category = category,
                    region = region,
                    regionScope = SECURITY_HUB_REGION_SCOPE,
                )
            }
            is NetworkResult.Error -> throw result.error
        }
    }

    /**
     * Any decoding exception is thrown inside the executeRequest callback.
     */
    private fun parseFindingsResponse(responseBody: String): GetFindingsResponse {
        return json.decodeFromString(GetFindingsResponse.serializer(), responseBody)
    }
}
