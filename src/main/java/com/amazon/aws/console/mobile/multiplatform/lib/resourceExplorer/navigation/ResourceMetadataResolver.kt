/*
 * Looks up navigation metadata for a resource type and turns it into a navigation target.
 * fetchMetadataForResource builds a layout id from the service, a normalized resource type and the
 * stored layout version. It fetches that layout through the injected fetcher on a coroutine and
 * decodes it as ResourceMetadata. fetchMetadataAndCreateTarget adds a target and a flag to that
 * result, and resolve wraps it as a suspend call. initializeLayoutVersion must run before any
 * fetch, or every fetch reports null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.navigation

import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.utils.TargetCreationUtils
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.LayoutFetcherInterface
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.SerializationUtils
import app.util.KoinHolder
import java.util.concurrent.CancellationException
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.Resource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Resource metadata resolver for handling layout-driven navigation.
 */

class ResourceMetadataResolver(
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) : KoinComponent {
    /**
     * Injected lazily from the Koin instance that getKoin returns.
     */
    private val layoutFetcher: LayoutFetcherInterface by inject()
    /**
     * Mutable state read at the start of each fetch; while it is null, fetches log an error and
     * report null.
     */
    internal var layoutVersionValue: Int? = null

    /**
     * Makes inject() resolve from KoinHolder's instance rather than the global Koin context.
     */
    override fun getKoin(): Koin = KoinHolder.koin()

    fun initializeLayoutVersion(version: Int) {
        layoutVersionValue = version
    }

    fun fetchMetadataAndCreateTarget(
        service: String,
        resourceType: String,
        targetId: String,
        targetName: String,
        targetLabel: String,
        coroutineScope: CoroutineScope? = null,
        callback: (app.list.Target?, Boolean) -> Unit
    ) {
        fetchMetadataForResource(service, resourceType, coroutineScope) { metadata ->
            if (metadata != null) {
                // True unless viewRequest.parameters.s is exactly "resourceExplorer"; a missing
                // parameters object or "s" key yields null, which also gives true, while a parse
                // failure gives false.
                val shouldUseNavigationAction = try {
                    val viewRequest = metadata.navigationTarget.viewRequest.jsonObject
                    val parameters = viewRequest["parameters"]?.jsonObject
                    val navigationParams = parameters?.get("s")?.jsonPrimitive?.content
                    navigationParams != "resourceExplorer"
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    AppLogger.e("ResourceMetadataResolver", "Failed to parse viewRequest parameters: ${e.message}")
                    false
                }

                callback(
                    TargetCreationUtils.createTargetFromMetadata(metadata, targetId, targetName, targetLabel),
                    shouldUseNavigationAction
                )
            } else {
                // No metadata means no target and a false flag.
                callback(null, false)
            }
        }
    }

    /**
     * The page route of [resource]: the endpoint of the target its navigation layout gives, or null
     * when the resource type has no layout (the classic screen then shows an error).
     */
    suspend fun resolve(resource: Resource): String? {
        // Bridges the callback API to suspension: await returns once the callback completes the
        // deferred with the target's endpoint, or null.
        val result = CompletableDeferred<String?>()
        fetchMetadataAndCreateTarget(resource.service, resource.type, resource.arn, resource.region, resource.name) { target, _ ->
            result.complete(target?.viewRequest?.endpoint)
        }
        return result.await()
    }

    fun fetchMetadataForResource(
        service: String,
        resourceType: String,
        coroutineScope: CoroutineScope? = null,
        onResult: (ResourceMetadata?) -> Unit
    ) {
        // A caller's scope takes precedence; otherwise the resolver's IO scope is used, whose
        // SupervisorJob keeps one failed fetch from cancelling the others.
        val usedScope = coroutineScope ?: scope
        usedScope.launch {
            try {
                // A qualified type keeps only the part after the first ':'
                val resourceType = if (resourceType.contains(":")) {
                    resourceType.substringAfter(":")
                } else {
                    resourceType
                }
                AppLogger.d("ResourceMetadataResolver", "Fetching metadata for $service:$resourceType")

                // For example, "ec2:Volume/Snapshot" was cut to "Volume/Snapshot" above and
                // becomes "volume-snapshot" here; colons after the first one also turn into '-'.
                val encodedResourceType = resourceType.replace("/", "-").replace(":", "-").lowercase()
                val lv = layoutVersionValue

                if (lv == null) {
                    AppLogger.e("ResourceMetadataResolver", "layoutVersion not initialized, cannot fetch metadata")
                    onResult(null)
                    return@launch
                }

                // With service "ec2", type "volume-snapshot" and lv 3 this gives
                // "s=navigations/ec2&p=volume-snapshot&lv=3".
                val layoutId = "s=$NAVIGATION_PATH/$service&p=$encodedResourceType&lv=$lv"
                AppLogger.d("ResourceMetadataResolver", "layoutId $layoutId")

                val jsonString = layoutFetcher.fetchLayout(layoutId)

                // A null layout is reported as null without attempting to decode.
                if (jsonString == null) {
                    onResult(null)
                    return@launch
                }
                AppLogger.d("ResourceMetadataResolver", "jsonString $jsonString")
                val metadata = SerializationUtils.getJson().decodeFromString(ResourceMetadata.serializer(), jsonString)
                // Overwrites serviceId and resourceType with the requested service and the
                // prefix-stripped, unencoded type, whatever the layout contained.
                onResult(metadata.copy(serviceId = service, resourceType = resourceType))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Fetch and decode errors alike end as a null result rather than an exception.
                AppLogger.d("ResourceMetadataResolver", "Failed to fetch metadata: ${e.message}")
                onResult(null)
            }
        }
    }

    companion object {
        private const val NAVIGATION_PATH = "navigations"
    }
}
