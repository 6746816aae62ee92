/*
 * Fetches an S3 object as text. It builds the bucket's regional endpoint, has the injected HTTP
 * client prepare a GET with the caller's credentials for the "s3" service, executes it, and
 * returns the body or rethrows the failure.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.s3

import app.util.KoinHolder
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResult
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * S3 client backed by the shared [NetworkHttpClient].
 */
class S3Client : KoinComponent {

    /**
     * Resolved lazily on first use from the container that getKoin returns.
     */
    private val httpClient: NetworkHttpClient by inject()

    companion object {
        const val SERVICE = "s3"
    }

    /**
     * Routes injection to KoinHolder's container instead of the default global one.
     */
    override fun getKoin(): Koin = KoinHolder.koin()

    /**
     * Gets the contents of an S3 object as a string.
     */
    suspend fun getObject(
        credentials: ACMACredentials,
        bucketName: String,
        key: String,
        region: String
    ): String {
        val endpoint = "https://${bucketName}.${SERVICE}.${region}.amazonaws.com"

        val httpRequest = httpClient.prepareGetRequest(
            credentials = credentials,
            hostname = endpoint,
            path = key,
            regionName = region,
            serviceName = SERVICE
        )

        // The response body is returned unchanged
        val result = httpClient.executeRequest(
            httpRequest,
            endpoint
        ) { it }
        // Errors are logged and then rethrown, so callers see failures as exceptions.
        return when (result) {
            is NetworkResult.Success -> {
                AppLogger.d("S3FileClient", "getObject success: ${result.data.length} characters")
                result.data
            }
            is NetworkResult.Error -> {
                AppLogger.e("S3FileClient", "getObject error", result.error)
                throw result.error
            }
        }
    }
}
