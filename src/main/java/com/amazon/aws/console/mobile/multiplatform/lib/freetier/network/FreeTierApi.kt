/*
 * Fetches the account plan state from the free tier service with a signed POST.
 * getAccountPlanState builds an empty request and has the shared HTTP client prepare it for the
 * fixed region, service and operation. It then executes the request and decodes the body as JSON.
 * Network errors are logged and turned into a failed Result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.freetier.network

import com.amazon.aws.console.mobile.multiplatform.lib.freetier.model.AccountPlanStateResponse
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.model.GetAccountPlanStateRequest
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResult
import app.util.KoinHolder.koin as sharedKoin
import kotlinx.serialization.json.Json
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * API for FreeTier service calls
 */
class FreeTierApi : KoinComponent {
    /**
     * Resolved lazily from the container that getKoin returns, so that container must hold a Json
     * and a NetworkHttpClient before the first call.
     */
    private val json: Json by inject()
    private val httpClient: NetworkHttpClient by inject()

    suspend fun getAccountPlanState(credentials: ACMACredentials): Result<AccountPlanStateResponse> {
        val requestData = GetAccountPlanStateRequest()
        // Both the URL and the signing region come from REGION, so every call goes to that one
        // region.
        val url = URLs.freeTierApiUrl(REGION)

        val request = httpClient.preparePostRequest(
            credentials = credentials,
            region = REGION,
            request = requestData,
            operation = HEADER_GET_ACCOUNT_PLAN_STATE,
            targetUrl = url,
            serviceName = SERVICE,
            serializer = GetAccountPlanStateRequest.serializer(),
        )

        return when (val result = httpClient.executeRequest(
            requestConfig = request,
            requestPath = URLs.freeTierApiUrl(REGION),
            parseResponse = {
                json.decodeFromString(AccountPlanStateResponse.serializer(), it)
            },
        )) {
            is NetworkResult.Success -> Result.success(result.data)
            is NetworkResult.Error -> {
                AppLogger.e(
                    "FreeTierApi",
                    "API error: ${result.error}",
                )
                // The error itself becomes the failure cause, so callers can inspect it.
                Result.failure(result.error)
            }
        }
    }

    /**
     * Points injection at the app-wide Koin instance.
     */
    override fun getKoin(): Koin = sharedKoin()

    companion object {
        const val SERVICE = "freetier"
        const val REGION = "us-east-1"

        const val HEADER_GET_ACCOUNT_PLAN_STATE = "AWSFreeTierService.GetAccountPlanState"
    }
}
