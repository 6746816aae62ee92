package com.amazon.aws.console.mobile.multiplatform.lib.network

import app.util.KoinHolder
import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMASession
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentity
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.KMPIdentityType
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.ACMANetworkAuthData
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.ACMANetworkHeaders
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.API
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * This class purpose is to transform requests into acceptable requests for the
 * ACMA service. This includes setting headers (these can be public or private headers)
 */
class NetworkRequestTransformer: NetworkRequestTransformerInterface, KoinComponent  {

    // Lazy properties for injected values
    private val identityService: IdentityServiceDelegate by inject()
    /**
     * Injected lazily through the Koin instance returned by getKoin(), so resolution happens on
     * first use, not at construction.
     */
    private val regionManager: KMPRegionManagerInterface by inject()
    private val deviceService: DeviceServiceDelegate by inject()
    private val authenticationManager: KMPAuthenticationManagerInterface by inject()
    private val api: API by inject()
    private val clientConfig: ClientConfiguration by inject()

    // Service that fetches current date
    private val dateFetcher = object: DateFetcher {}

    /**
     * Fetches the default headers
     */
    @OptIn(ExperimentalUuidApi::class)
    override suspend fun getACMANetworkHeaders(headers: Map<String, String>, pid: String): Map<String, String> {
        // Work on a copy so the caller's map is never mutated. The fixed keys set below replace
        // any caller-supplied values with the same names.
        val resultHeaders = headers.toMutableMap()

        // Add active PID
        resultHeaders["x-aws-mc-pid"] = pid

        // Content-type is always JSON
        resultHeaders["Content-Type"] = "application/json"

        // Add host
        resultHeaders["Host"] = clientConfig.API_HOST

        // Add the time stamp
        resultHeaders["X-Amz-Date"] = DateFetcherKt.awsISO8601(dateFetcher.date)

        // Add the ACMA UUID
        resultHeaders["x-aws-mc-uuid"] = clientConfig.INSTALL_UUID

        // Add the Request ID
        resultHeaders["acma-rid"] = Uuid.random().toString()

        // The request ID and timestamp are newly generated on every call, so each request gets
        // distinct values.
        return resultHeaders
    }

    /**
     * Returns network authentication headers for current user.
     */
    override suspend fun getAuthDataForIdentity(identity: KMPIdentity?, headers: Map<String, String>, skipMbtc3Header: Boolean): ACMANetworkAuthData{
        // Copy the caller's headers; entries added below take precedence over theirs.
        val resultHeaders = headers.toMutableMap()

        // Grab the current identity for KMP
        val currentIdentityForKMP = identityService.getCurrentIdentityForKMP()

        // Identity to use for the request
        var targetIdentity = identity ?: currentIdentityForKMP

        // skipMbtc3Header suppresses the device headers as well as the mbtc3 header, not only the
        // latter.
        if (!skipMbtc3Header) {
            val deviceData = deviceService.deviceNetworkingDataForKMP

            // Grab the device credentials
            val deviceServiceId = deviceData?.deviceServiceId() ?: ""
            val deviceSecret = deviceData?.deviceSecret() ?: ""

            // If there's a device ID
            if(deviceServiceId.isNotEmpty()) {

                // Add the headers
                resultHeaders["deviceId"] = deviceServiceId
                // Added whenever a device ID exists, even if the secret is an empty string because
                // deviceSecret() returned null.
                resultHeaders["deviceSecret"] = deviceSecret

            }
        }

        // holds the mbtc session for the identity
        val acmaSession: ACMASession?
        var idToken = ""
        // Both values stay empty strings when there is no target identity or no session for its
        // ARN. Callers get "" rather than null.
        var mbtc3 = ""

        // Without a target identity only the plain headers are returned
        if(targetIdentity != null) {

            // Get the session for the identity
            acmaSession = authenticationManager.getSessionForKMP(targetIdentity.arn)

            idToken = acmaSession?.cookie ?: ""
            mbtc3 = acmaSession?.mbtc3 ?: ""

            // Identity headers are merged last, so they replace caller or device headers that
            // share a key.
            identityHeadersHelper(targetIdentity, mbtc3, skipMbtc3Header)
                .forEach { resultHeaders[it.key] = it.value }
        }

        // Headers, cookie token and mbtc3 are returned together so callers need not look up the
        // session again.
        return ACMANetworkAuthData(
            acmaHeaders = ACMANetworkHeaders(resultHeaders),
            cookie = idToken,
            mbtc3 = mbtc3
        )
    }

    private fun identityHeadersHelper(targetIdentity: KMPIdentity, mbtc3: String, skipMbtc3Header: Boolean): Map<String, String> {
        // Represents the result headers of the function
        val resultActiveIdentityHeaders = mutableMapOf<String, String>()

        // Get the active identity arn
        val identityArn = targetIdentity.arn

        // Add the arn to the header
        resultActiveIdentityHeaders["x-aws-mc-arn"] = identityArn

        // Get the identity type
        val identityType = targetIdentity.type

        // Cast the identity type to a code
        val identityTypeCaste = when (identityType) {
            // The when is exhaustive with no else branch, so adding a KMPIdentityType value will
            // not compile until it is mapped here.
            KMPIdentityType.Root -> "root"
            KMPIdentityType.IAM -> "iam"
            KMPIdentityType.Federated -> "federated"
            KMPIdentityType.Role -> "role"
            KMPIdentityType.Unknown -> {
                AppLogger.d("KMP-NetworkRequestTransformer", "Unknown identity type for: $targetIdentity")
                "unknown"
            }

        }

        // Add the type to the header
        resultActiveIdentityHeaders["x-aws-mc-atype"] = identityTypeCaste

        // When not skipped, the header is sent even if mbtc3 is empty because no session was
        // found.
        if ( !skipMbtc3Header ) {
            resultActiveIdentityHeaders["mbtc3"] = mbtc3
        }

        return resultActiveIdentityHeaders
    }

    /**
     * Overrides getKoin()
     * @return application Koin instance
     */
    override fun getKoin(): Koin = KoinHolder.getKoin()

    /**
     * Gets the arn for the current identity
     */
    override fun identityARN(): String? {
        // Read on every call rather than cached, so an identity switch is reflected immediately.
        val currentIdentityForKMP = identityService.getCurrentIdentityForKMP()
        return currentIdentityForKMP?.arn
    }

    /**
     * Gives access to regionId
     */
    override fun regionId(): String {
        // Returns the region current at call time; nothing here stores it.
        return regionManager.currentRegionForKMP.id
    }

}
