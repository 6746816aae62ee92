/*
 * Fetches the account's information by sending a POST with the caller's credentials to the account
 * service and decoding the JSON reply. The method builds an empty request object, passes it to the
 * injected HTTP client with a fixed region, the service name and restJson1 settings, and then runs
 * the request. The response body is decoded with the injected Json, and the client's NetworkResult
 * is turned into a Kotlin Result, with failures logged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.network

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.GetAccountInformationRequest
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.GetAccountInformationResponse
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.ApiRequestConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResult
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AccountApi : KoinComponent {
    /**
     * Both dependencies are injected lazily by Koin, so their bindings must be registered before
     * the first call.
     */
    private val json: Json by inject()
    private val httpClient: NetworkHttpClient by inject()

    companion object {
        const val SERVICE = "account"
        // The same fixed region is used to build the URL and to prepare the request, whatever the
        // caller's own region.
        const val REGION = "us-east-1"
    }

    suspend fun getAccountInformation(credentials: ACMACredentials) : Result<GetAccountInformationResponse> {
        val urlString = URLs.accountGetAccountInformationUrl(REGION)
        val request = GetAccountInformationRequest()
        val config = ApiRequestConfiguration.restJson1Config()

        val networkRequest = httpClient.preparePostRequest(
            credentials,
            REGION,
            request,
            "",
            urlString,
            SERVICE,
            GetAccountInformationRequest.serializer(),
            config
        )

        // The lambda receives the raw response body as a string and decodes it into the response
        // type.
        val result = httpClient.executeRequest(
            networkRequest,
            urlString
        ) { responseBody ->
            json.decodeFromString(GetAccountInformationResponse.serializer(), responseBody)
        }

        return when(result) {
            is NetworkResult.Success -> Result.success(result.data)
            is NetworkResult.Error -> {
                AppLogger.e("AccountApi", "GetAccountInformation error: ${result.error}")
                // The client's original error is passed on unchanged, so callers can inspect the
                // underlying cause.
                Result.failure(result.error)
            }
        }
    }
}
