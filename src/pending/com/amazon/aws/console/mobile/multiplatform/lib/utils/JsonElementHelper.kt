package com.amazon.aws.console.mobile.multiplatform.lib.utils

import app.list.ApiRequest
import app.list.ComponentTarget
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.multiplatform.lib.service.AWSInteractionPerformerDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.service.ServiceViewModel
import com.amazon.aws.console.mobile.miroza_aws.components.MetricsPayload
import com.amazon.aws.miroza.ServicePageCustomData
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import org.koin.core.component.inject

/**
 * Utility object for handling JSON serialization and deserialization operations in the AWS Console Mobile application.
 * This class provides methods for converting between KMP target objects, strings, and other data formats.
 */
object JsonElementHelper : org.koin.core.component.KoinComponent {
    /**
     * The Json instance comes from Koin, so its configuration applies to every call here.
     */
    private val json by inject<Json>()

    fun jsonElementToString(jsonElement: JsonElement): String {
        return jsonElement.toString()
    }

    fun jsonStringToJsonElement(jsonString: String): JsonElement  {
        return json.parseToJsonElement(jsonString)
    }

    fun mapToJsonString(map: Map<String, JsonElement>): String {
        return json.encodeToString(map)
    }

    fun metricsPayloadToJsonString(metrics: List<MetricsPayload>): String {
        return json.encodeToString(metrics)
    }

    /**
     * Converts a ComponentTarget object to its string JSON representation.
     */
    fun convertKMPTargetObjectToString(target: ComponentTarget): String {
        return json.encodeToString(ComponentTarget.serializer(), target)
    }

    /**
     * Converts a JSON string back to a ComponentTarget object.
     */
    fun convertTargetStringToKMPTargetObject(targetSting: String): ComponentTarget {
        return json.decodeFromString(ComponentTarget.serializer(), targetSting)
    }

    /**
     * Extracts all ViewRequest parameters as a string map, skipping empty values
     */
    fun extractAllViewRequestParams(viewRequest: ApiRequest): Map<String, String> {
        return viewRequest.parameters.mapValues { (_, value) ->
            when {
                // String primitives are unquoted, and other primitives keep their literal text,
                // e.g. 5 becomes "5".
                value is JsonPrimitive && value.isString -> value.content
                value is JsonPrimitive -> value.toString()
                else -> value.toString().trim('"')
            }
        }.filter { it.value.isNotEmpty() }
    }

    /**
     * Creates and initializes a ServiceViewModel with all parameters from ViewRequest
     */
    fun createAndInitializeServiceViewModelWithAllParams(
        kmpTarget: ComponentTarget,
        pageNum: Int,
        awsInteractionPerformerDelegate: AWSInteractionPerformerDelegate
    ): ServiceViewModel {
        val viewModel = ServiceViewModel()
        
        val viewRequest = kmpTarget.viewRequest
        // Params are read from viewRequest, which is the same object as the customData target
        // further down.
        val params = extractAllViewRequestParams(viewRequest)
        
        // Extract core parameters from viewRequest
        val service = params["s"]
        // Without a "p" parameter, processing falls back to "resourceList".
        val targetProcessingPath = params["p"] ?: "resourceList"
        
        // Extract ServicePageCustomData from KMPTarget's customData fields
        val servicePageCustomData = ServicePageCustomData(
            current = kmpTarget.customData,
            previous = kmpTarget.dataRequest?.customData ?: mapOf(),
            target = kmpTarget.viewRequest?.customData ?: mapOf()
        )
        
        // Get HTTP method and request details from the dataRequest
        val method = HttpMethod.fromString(
            kmpTarget.dataRequest?.method ?: "get"
        )
        val pathParameters = viewRequest?.endpoint;
        val queryParamsString = kmpTarget.dataRequest?.endpoint
        val responseMap = kmpTarget.dataRequest?.parameters ?: mapOf()
        val qParams = kmpTarget.dataRequest?.paginationParameters
        // The body is always empty for these requests.
        val body = "";

        viewModel.initialize(
            service = service,
            targetProcessingPath = targetProcessingPath,
            pageNumber = pageNum,
            queryParamsString = queryParamsString,
            responseMap = responseMap,
            method = method,
            queryParams = qParams,
            body = body,
            awsInteractionPerformerDelegate = awsInteractionPerformerDelegate,
            servicePageCustomData = servicePageCustomData,
            pathParameters = pathParameters
        )
        
        return viewModel
    }
}
