package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.utils

import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.navigation.ResourceMetadata
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.SerializationUtils
import app.instructions.Properties
import app.instructions.RequestInstruction as RequestPayload
import app.instructions.ComponentTarget as TargetInstruction
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import app.list.Target as ComponentTarget

/**
 * Utility class for creating navigation targets from resource metadata.
 */
object TargetCreationUtils {

    private const val US_EAST_1 = "us-east-1"
    private const val REGION = "region"
    private const val GLOBAL = "global"
    private const val IS_GLOBAL = "isGlobal"

    /**
     * Converts a deep link (DLR) target instruction given as JSON
     * into the KMP ComponentTarget, morphed with the given arn, region and name.
     */
    fun convertDeepLinkTargetInstructionToKMPTargetObject(
        targetJson: String,
        arn: String,
        region: String,
        isGlobal: Boolean = false,
        name: String
    ): ComponentTarget? {
        // Any decode or morph exception is logged and turned into null, so callers only ever see a
        // target or null.
        return try {
            val dlrTarget = SerializationUtils.getJson().decodeFromString(TargetInstruction.serializer(), targetJson)

            val scope = JsonObject(
                mapOf(
                    "arn" to JsonPrimitive(arn),
                    REGION to JsonPrimitive(region),
                    "name" to JsonPrimitive(name)
                )
            )

            // morph may return null, and null is returned unchanged, so the isGlobal flag is only
            // added to a successfully morphed target.
            dlrTarget.morph(scope, null)?.let { morphed ->
                if (isGlobal) {
                    // Adding to customData with + replaces an existing isGlobal entry instead of
                    // duplicating it.
                    morphed.copy(
                        customData = morphed.customData + (IS_GLOBAL to JsonPrimitive(true))
                    )
                } else {
                    morphed
                }
            }
        } catch (e: Exception) {
            AppLogger.e("TargetCreationUtils", "DLR target morph failed: ${e.message}")
            null
        }
    }

    /**
     * Creates a ComponentTarget from ResourceMetadata with the given parameters.
     *
     * @param metadata The resource metadata containing navigation target information
     * @param arn The ARN of the resource being navigated to
     * @param region The region of the resource being navigated to
     * @param name The name of the resource being navigated to
     * @return The morphed ComponentTarget, or null if creation failed
     */
    fun createTargetFromMetadata(
        metadata: ResourceMetadata,
        arn: String,
        region: String,
        name: String
    ): ComponentTarget? {
        return try {
            // dataRequest and customData are optional and stay null when absent, while viewRequest
            // is required and its decode failure ends in the catch below.
            val dataTarget = metadata.navigationTarget.dataRequest?.let { json ->
                SerializationUtils.getJson().decodeFromJsonElement(RequestPayload.serializer(), json)
            }
            val viewTarget = SerializationUtils.getJson().decodeFromJsonElement(RequestPayload.serializer(), metadata.navigationTarget.viewRequest)
            val properties = metadata.navigationTarget.customData?.let { json ->
                SerializationUtils.getJson().decodeFromJsonElement(Properties.serializer(), json)
            }

            // Determine if this should be global based on region
            val shouldBeGlobal = region == GLOBAL || region.isEmpty()

            // isGlobal is always set on the target, true when region is "global" or empty, and it
            // overwrites any isGlobal already in the metadata constants because the right side of
            // + wins.
            val finalProperties = properties?.let { props ->
                Properties(
                    props.constants + (IS_GLOBAL to JsonPrimitive(shouldBeGlobal)),
                    props.instructions
                )
            } ?: Properties(constants = mapOf(IS_GLOBAL to JsonPrimitive(shouldBeGlobal)))


            // A region constant in the properties takes precedence; global resources resolve to us-east-1
            val constantRegionFromProperties = (properties?.constants?.get(REGION) as? JsonPrimitive)?.content?.takeIf { it.isNotEmpty() }
            // Resolution order: a non-empty region constant from the metadata wins over the
            // argument, and a value of "global" from either source becomes us-east-1. Example:
            // constant absent and region "" gives us-east-1; constant "eu-west-1" with region
            // "global" gives eu-west-1.
            val resolvedRegion = if (constantRegionFromProperties == GLOBAL || (constantRegionFromProperties == null && (region == GLOBAL || region.isEmpty()))) {
                US_EAST_1
            } else {
                constantRegionFromProperties ?: region
            }

            // The morph scope gets the resolved region, not the raw argument, so templates never
            // see "global" or an empty string.
            val morphScope = JsonObject(
                mapOf(
                    "arn" to JsonPrimitive(arn),
                    REGION to JsonPrimitive(resolvedRegion),
                    "name" to JsonPrimitive(name)
                )
            )

            val target = TargetInstruction(
                customData = finalProperties,
                dataRequest = dataTarget,
                viewRequest = viewTarget
            )

            val morphedTarget = target.morph(
                morphScope,
                null
            )

            // A null from morph is logged as an error but still returned as null without throwing.
            if (morphedTarget != null) {
                AppLogger.d("TargetCreationUtils", "Successfully created Target")
            } else {
                AppLogger.e("TargetCreationUtils", "Failed to morph target instruction")
            }

            morphedTarget
        } catch (e: Exception) {
            AppLogger.e("TargetCreationUtils", "Failed to create target: ${e.message}")
            null
        }
    }

}
