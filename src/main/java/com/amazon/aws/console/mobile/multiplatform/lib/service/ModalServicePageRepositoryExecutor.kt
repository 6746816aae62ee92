/*
 * Runs a service page request for a list target after first enriching the target's custom data
 * with extra data fetched at the same time. execute waits for mergeAdditionalData, which starts
 * one coroutine per entry in additionalDataRequests. Each coroutine calls
 * fetchAdditionalDataEntry, and failed entries come back as null and are dropped. The merged map
 * is then passed with the data and view request custom data into a new ServicePageRepository,
 * which renders through the given item model. Dependencies are resolved through the overridden
 * getKoin.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service

import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.DataFetcherInterface
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.ServicePageRepository
import com.amazon.aws.miroza.MirozaRenderer
import com.amazon.aws.miroza.PageRequestCustomData as ServicePageCustomData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import app.list.Request as ApiRequest
import app.list.Target as ComponentTarget
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import app.util.KoinHolder.koin as appKoin
import kotlinx.serialization.json.Json

object ModalServicePageRepositoryExecutor : KoinComponent {
    private const val ADDITIONAL_DATA_KEY = "additionalData"
    private val json = Json {
        ignoreUnknownKeys = true
    }

    /**
     * Sends every KoinComponent lookup in this object, including the DataFetcherInterface, to the
     * container returned by appKoin.
     */
    override fun getKoin(): Koin = appKoin()

    suspend fun execute(
        codeSourcePackage: String,
        serviceName: String?,
        viewName: String,
        itemModelIndex: Int,
        target: ComponentTarget,
        itemModel: MirozaRenderer,
    ): Result<app.list.FormState> {
        // This must finish before the repository is built, because the merged map goes into its
        // constructor, so all extra fetches complete first.
        val customData = mergeAdditionalData(target)
        // A target without a dataRequest falls back to an empty endpoint, empty parameters, a GET
        // method and null pagination parameters.
        return ServicePageRepository(
            codeSourcePackage,
            serviceName,
            viewName,
            itemModelIndex,
            target.dataRequest?.endpoint ?: "",
            target.dataRequest?.parameters ?: mapOf<String, JsonElement>(),
            HttpMethod.fromString(target.dataRequest?.method ?: "get"),
            ServicePageCustomData(
                customData,
                target.dataRequest?.customData ?: mapOf<String, JsonElement>(),
                target.viewRequest.customData ?: mapOf<String, JsonElement>(),
            ),
            target.dataRequest?.paginationParameters,
        ).execute(itemModel)
    }

    /**
     * Fetches each of target's additionalDataRequests in parallel and stores the
     * successful responses under customData["additionalData"], keyed by the
     * additionalDataRequests map keys.
     * Falls back to target.customData unchanged when no additionalDataRequests
     * are declared or all fetches fail.
     */
    internal suspend fun mergeAdditionalData(target: ComponentTarget): Map<String, JsonElement> {
        if (target.additionalDataRequests.isEmpty()) return target.customData

        // coroutineScope waits for every async child. If one throws (only cancellation is
        // rethrown), its siblings are cancelled and the exception leaves execute.
        val fetched: Map<String, JsonElement> = coroutineScope {
            target.additionalDataRequests.map { (key, descriptor) ->
                async {
                    fetchAdditionalDataEntry(key, descriptor, target.customData)
                }
            }.awaitAll()
        }.filterNotNull().toMap()

        // For example, with requests "a" and "b" where "b" gets a 500, fetched holds only "a", and
        // the result gains additionalData = {"a": …}.
        if (fetched.isEmpty()) return target.customData
        if (target.customData.containsKey(ADDITIONAL_DATA_KEY)) {
            AppLogger.e(
                "ModalServicePageRepositoryExecutor",
                "customData already contains reserved key '$ADDITIONAL_DATA_KEY'; overwriting with fetched additionalDataRequests",
            )
        }
        val merged = target.customData.toMutableMap()
        // Any value the caller had under this key is replaced, not merged.
        merged[ADDITIONAL_DATA_KEY] = JsonObject(fetched)
        return merged
    }

    /** Fetches one additional data request; returns null on a non-2xx status or failure. */
    private suspend fun fetchAdditionalDataEntry(
        key: String,
        descriptor: ApiRequest,
        customData: Map<String, JsonElement>,
    ): Pair<String, JsonElement>? {
        return try {
            // The fetcher is resolved on every call, so each parallel request gets it from the
            // container separately.
            val dataFetcher = getKoin().get<DataFetcherInterface>()
            // The target's merged custom data is not sent as the body; the original
            // target.customData is.
            val rawResponse = dataFetcher.getData(
                path = descriptor.endpoint,
                method = HttpMethod.fromString(descriptor.method),
                params = descriptor.parameters,
                body = customData,
            )
            val statusCode = rawResponse.first
            val responseString = rawResponse.second
            // A 2xx status with a null body also counts as failure. A body that is not valid JSON
            // throws here and is handled by the generic catch below.
            if (statusCode in 200..299 && responseString != null) {
                key to json.parseToJsonElement(responseString)
            } else {
                AppLogger.e(
                    "ModalServicePageRepositoryExecutor",
                    "additionalDataRequests['$key'] returned status $statusCode",
                )
                null
            }
        } catch (e: CancellationException) {
            AppLogger.e(
                "ModalServicePageRepositoryExecutor",
                "additionalDataRequests['$key'] cancelled: ${e.message}",
            )
            throw e
        } catch (e: Exception) {
            AppLogger.e(
                "ModalServicePageRepositoryExecutor",
                "additionalDataRequests['$key'] failed: ${e.message}",
            )
            null
        }
    }
}
