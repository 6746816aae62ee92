package com.amazon.aws.console.mobile.multiplatform.lib.support.api

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkHttpClient
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.ApiRequestConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkError
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkException
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkResult
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.AddAttachmentsToSetRequest
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.AddAttachmentsToSetResponse
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.CreateCaseRequest
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.CreateCaseResponse
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.DescribeCasesRequest
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.DescribeCasesResponse
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.DescribeServicesRequest
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.DescribeServicesResponse
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.DescribeSeverityLevelsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.DescribeSeverityLevelsResponse
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.DescribeSupportLevelRequest
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.DescribeSupportLevelResponse
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.CancellationException

/**
 * Support API client for case and support level operations.
 *
 * Orchestrates support API operations using NetworkHttpClient for transport concerns.
 */
class SupportApi : KoinComponent {
    /**
     * Resolved lazily from Koin on first use, so a missing binding fails at the first call, not at
     * construction.
     */
    private val httpClient: NetworkHttpClient by inject()
    /**
     * The injected Json settings decide how strictly responses decode, for example whether unknown
     * keys are rejected.
     */
    private val json: Json by inject()

    companion object {
        // Service-specific constants
        const val SUPPORT_SERVICE = "support"
        const val SUPPORT_REGION = "us-east-1"
        // Signing service name used only by getCaseDraft; the JSON operations sign as
        // SUPPORT_SERVICE.
        const val SUPPORT_CONSOLE_SERVICE = "support-console"

        // Operation names
        const val CREATE_CASE_OPERATION = "AWSSupport_internal_v1.CreateCase"
        // Each operation name is passed to preparePostRequest together with the body for that
        // operation; pairing a name with the wrong request type still compiles.
        const val ADD_ATTACHMENTS_TO_SET_OPERATION = "AWSSupport_internal_v1.AddAttachmentsToSet"
        const val DESCRIBE_SUPPORT_LEVEL_OPERATION = "AWSSupport_internal_v1.DescribeSupportLevel"
        const val DESCRIBE_SEVERITY_LEVELS_OPERATION = "AWSSupport_internal_v1.DescribeSeverityLevels"
        const val DESCRIBE_CASES_OPERATION = "AWSSupport_internal_v1.DescribeCases"
        const val DESCRIBE_SERVICES_OPERATION = "AWSSupport_internal_v1.DescribeServices"

        // Case drafts
        const val Q_CASE_DRAFT_TYPE = "AWSQ"
        // Joined with the draft type by a slash to form the draft request path.
        const val CASE_DRAFT_PATH_PREFIX = "caseDraft"
    }

    /**
     * Creates a new support case.
     */
    suspend fun createCase(
        credentials: ACMACredentials,
        request: CreateCaseRequest
    ): Result<CreateCaseResponse> =
        invoke(
            credentials = credentials,
            operationName = CREATE_CASE_OPERATION,
            requestSerializer = CreateCaseRequest.serializer(),
            requestBody = request
        ) { responseBody: String ->
            json.decodeFromString(CreateCaseResponse.serializer(), responseBody)
        }

    /**
     * Adds attachments to a set.
     */
    suspend fun addAttachmentsToSet(
        credentials: ACMACredentials,
        request: AddAttachmentsToSetRequest
    ): Result<AddAttachmentsToSetResponse> =
        invoke(
            credentials = credentials,
            operationName = ADD_ATTACHMENTS_TO_SET_OPERATION,
            requestSerializer = AddAttachmentsToSetRequest.serializer(),
            requestBody = request
        ) { responseBody: String ->
            json.decodeFromString(AddAttachmentsToSetResponse.serializer(), responseBody)
        }

    /**
     * Gets support level information.
     */
    suspend fun describeSupportLevel(
        credentials: ACMACredentials,
        request: DescribeSupportLevelRequest = DescribeSupportLevelRequest()
    ): Result<DescribeSupportLevelResponse> =
        invoke(
            credentials = credentials,
            operationName = DESCRIBE_SUPPORT_LEVEL_OPERATION,
            requestSerializer = DescribeSupportLevelRequest.serializer(),
            requestBody = request
        ) { responseBody: String ->
            json.decodeFromString(DescribeSupportLevelResponse.serializer(), responseBody)
        }

    /**
     * Gets available severity levels.
     */
    suspend fun describeSeverityLevels(
        credentials: ACMACredentials,
        request: DescribeSeverityLevelsRequest = DescribeSeverityLevelsRequest()
    ): Result<DescribeSeverityLevelsResponse> =
        invoke(
            credentials = credentials,
            operationName = DESCRIBE_SEVERITY_LEVELS_OPERATION,
            requestSerializer = DescribeSeverityLevelsRequest.serializer(),
            requestBody = request
        ) { responseBody: String ->
            json.decodeFromString(DescribeSeverityLevelsResponse.serializer(), responseBody)
        }

    /**
     * Describes support cases.
     */
    suspend fun describeCases(
        credentials: ACMACredentials,
        request: DescribeCasesRequest
    ): Result<DescribeCasesResponse> =
        invoke(
            credentials = credentials,
            operationName = DESCRIBE_CASES_OPERATION,
            requestSerializer = DescribeCasesRequest.serializer(),
            requestBody = request
        ) { responseBody: String ->
            json.decodeFromString(DescribeCasesResponse.serializer(), responseBody)
        }

    /**
     * Describes support services.
     */
    suspend fun describeServices(
        credentials: ACMACredentials,
        request: DescribeServicesRequest
    ): Result<DescribeServicesResponse> =
        invoke(
            credentials = credentials,
            operationName = DESCRIBE_SERVICES_OPERATION,
            requestSerializer = DescribeServicesRequest.serializer(),
            requestBody = request
        ) { responseBody: String ->
            json.decodeFromString(DescribeServicesResponse.serializer(), responseBody)
        }

    /**
     * Gets a case draft.
     *
     * Uses NetworkHttpClient.prepareGetRequest and executeRequest directly; the response body is ignored.
     */
    suspend fun getCaseDraft(
        credentials: ACMACredentials,
        draftType: String = Q_CASE_DRAFT_TYPE
    ): Result<Unit> {
        // This endpoint differs from the regional support endpoint used by invoke, so it is passed
        // both to signing and as the request URL.
        val endPoint = "https://drafts.service.example"

        // Signed for SUPPORT_CONSOLE_SERVICE in SUPPORT_REGION; with the default draftType the
        // path is "caseDraft/AWSQ".
        val signedRequest = httpClient.prepareGetRequest(
            credentials = credentials,
            hostname = endPoint,
            path = "$CASE_DRAFT_PATH_PREFIX/$draftType",
            regionName = SUPPORT_REGION,
            serviceName = SUPPORT_CONSOLE_SERVICE
        )

        // Any Success maps to Unit regardless of body; only a NetworkResult.Error yields a
        // failure.
        return when (
            val networkResult = httpClient.executeRequest<Unit>(
                requestConfig = signedRequest,
                requestPath = endPoint,
                parseResponse = { _: String -> }
            )
        ) {
            is NetworkResult.Success -> Result.success(Unit)

            is NetworkResult.Error -> Result.failure(networkResult.error)
        }
    }

    /**
     * Generic method to invoke any Support API operation.
     *
     * Responsibilities:
     * - Prepares the request via NetworkHttpClient
     * - Adds the Accept and security token headers
     * - Delegates HTTP execution to NetworkHttpClient
     * - Handles response parsing
     *
     * @param OUTPUT The output type that the response will be deserialized into
     * @param INPUT The input type that will be serialized into the request
     * @param credentials Credentials for the request
     * @param requestBody The request body object to serialize
     * @param operationName The operation name
     * @param requestSerializer The serializer for the request type
     * @param endpoint The endpoint to use for the API (defaults to the regional endpoint)
     * @param service Service name (e.g., "support")
     * @param region Region (e.g., "us-east-1")
     * @param transform A function to transform the response string into the expected output type
     * @return Result containing the parsed output or an error
     */
    private suspend fun <INPUT : Any, OUTPUT : Any> invoke(
        credentials: ACMACredentials,
        requestBody: INPUT,
        operationName: String,
        requestSerializer: SerializationStrategy<INPUT>,
        endpoint: String = "https://$SUPPORT_SERVICE.$SUPPORT_REGION.amazonaws.com",
        service: String = SUPPORT_SERVICE,
        region: String = SUPPORT_REGION,
        transform: (String) -> OUTPUT
    ): Result<OUTPUT> {
        // Every operation in this class posts AWS JSON 1.1 with its operation in x-amz-target, so
        // useAmzTarget is fixed to true.
        val options = ApiRequestConfiguration(
            useAmzTarget = true,
            contentType = "application/x-amz-json-1.1"
        )

        // Arguments are positional, so their order must follow preparePostRequest's parameter
        // list; swapping two String arguments such as region and service would still compile.
        val request = httpClient.preparePostRequest<INPUT>(
            credentials,
            region,
            requestBody,
            operationName,
            endpoint,
            service,
            requestSerializer,
            options
        ).apply {
            // Extra headers are added after preparePostRequest returns, so they are applied to the
            // request object that preparePostRequest produced rather than passed in as arguments
            // to it.
            headers.append("Accept", "application/x-amz-json-1.1")
            // The session token travels as a header next to the signed request;
            // credentials.sessionToken is passed through unchecked.
            headers.append("x-amz-security-token", credentials.sessionToken)
        }

        val networkResult = httpClient.executeRequest(
            requestConfig = request,
            requestPath = endpoint,
            parseResponse = { responseBody: String ->
                // Parsing failures surface as serialization errors; cancellation passes through
                try {
                    // Runs on the raw response body, and any exception it throws is turned into a
                    // failure here rather than escaping the call.
                    transform(responseBody)
                } catch (e: CancellationException) {
                    // Rethrown before the generic catch below, since CancellationException is
                    // itself an Exception; otherwise a cancelled coroutine would be reported as a
                    // serialization failure instead of stopping.
                    throw e
                } catch (e: Exception) {
                    // Any other decode failure, such as malformed JSON or a missing required
                    // field, is wrapped so callers see NetworkError.SERIALIZATION rather than a
                    // raw kotlinx exception.
                    throw NetworkException.Serialization(cause = e, networkError = NetworkError.SERIALIZATION)
                }
            }
        )

        // Only the Success and Error branches are handled, so the when is exhaustive only while
        // NetworkResult has just these two subtypes.
        return when (networkResult) {
            is NetworkResult.Success -> {
                // Holds the value already produced by transform, so no further parsing happens
                // here.
                Result.success(networkResult.data)
            }

            is NetworkResult.Error -> {
                // Both transport errors and the wrapped serialization errors from the transform
                // arrive here as the failure value.
                Result.failure(networkResult.error)
            }
        }
    }
}
