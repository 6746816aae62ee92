package app.featureflags

import analytics.CloudWatchMetric
import analytics.EventRecorder
import app.cloudwatch.alarms.ConsoleApi
import app.cookies.IdentityManager
import kotlinx.serialization.json.Json
import util.decodeOrNull
import com.amazon.aws.console.mobile.core.metrics.EMFMetric
import com.amazon.aws.console.mobile.model.FeatureFlagsResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.logging.LogFacade

/**
 * Fetches feature flags for the signed-in identity.
 *
 * Cached in-memory per identity.
 *
 * Metrics: Emits EMF metrics for all flag states (true/false) on fetch and on cache hits.
 */
class FeatureFlagsFetcher (private val flagsService: ConsoleApi, private val json: Json, private val session: IdentityManager, private val metricsClient: EventRecorder) {

    private val flagsState = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    val flagsFlow = flagsState.asStateFlow()

    /** In-memory cache keyed by identity ID */
    private val cachedFlags = mutableMapOf<String, Map<String, Boolean>>()

    companion object {
        // Feature flag IDs to fetch
        private val flagIds = listOf(
            "01KPS0SJXQ1ECQP4PM1Q95Q0D4",
        )
    }

    /**
     * Fetch feature flags for the current identity.
     * Uses the cached flags if they were already fetched for this identity.
     */
    suspend fun fetchFlags()  {
        // With no identity the call returns without touching the flags state, so callers keep
        // whatever flags were emitted earlier.
        val identity = session.identityLiveData.value
        val identityId = identity?.id ?: return

        // Cache hit: emit cached flags and record metrics
        cachedFlags[identityId]?.let { cached ->
            flagsState.value = cached
            // Cache hits are tagged "cache" rather than "fetch", so metrics show how often the
            // service is actually called.
            recordFlags("cache", cached)
            return
        }

        // Fetch from the service and cache result
        try {
            val (statusCode, responseBody) = flagsService.fetchFeatureFlags(flagIds)
            // Non-2xx responses, a null body or an undecodable body leave the cache and the state
            // unchanged and record no metric, so the next call tries the service again.
            if (statusCode in 200..299 && responseBody != null) {
                val response = json.decodeOrNull(FeatureFlagsResponse.serializer(), responseBody)
                if (response != null) {
                    // Flags from all projects are merged into one map keyed by feature name.
                    val flags = mutableMapOf<String, Boolean>().apply {
                        for (project in response.projects) {
                            for ((key, value) in project.features) {
                                // If two projects have same keys, last one wins
                                if(containsKey(key)) {
                                    project.projectId
                                    LogFacade.log()
                                }
                                // Only the exact string "true" enables a flag; any other value,
                                // including "TRUE", becomes false.
                                put(key, value == "true")
                            }
                        }
                    }
                    cachedFlags[identityId] = flags
                    flagsState.value = flags
                    recordFlags("fetch", flags)
                    return
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only thrown exceptions are counted as fetch errors; the cache is not written, so a
            // later call retries.
            LogFacade.error()
            recordMetric("fms_ff_fetch_error")
        }
    }

    /**
     * Check whether a specific feature is enabled and record metrics.
     *
     * Records:
     * - `fms_ff_<flag>_true` / `fms_ff_<flag>_false` on success
     * - `fms_ff_<flag>_not_available` when flag is missing from the current flags
     */
    fun isEnabled(key: String): Boolean {
        // Reads the latest emitted flags, so before any successful fetch every key reports
        // not_available and returns false.
        val flags = flagsFlow.value
        when (val enabled = flags[key]) {
            null -> recordMetric("fms_ff_${key}_not_available")
            true -> recordMetric("fms_ff_${key}_true")
            false -> recordMetric("fms_ff_${key}_false")
        }
        // A missing flag counts as disabled.
        return flags[key] == true
    }

    /** Emit metrics for every flag in the map: `fms_ff_<source>_<flag>_true/false` */
    private fun recordFlags(source: String, flags: Map<String, Boolean>) {
        for ((key, value) in flags) {
            // Example: source "fetch" and flag "x" set to false gives "fms_ff_fetch_x_false".
            recordMetric("fms_ff_${source}_${key}_$value")
        }
    }

    private fun recordMetric(name: String) = metricsClient.recordEvents(
        listOf(CloudWatchMetric(metric = EMFMetric(name = name)))
    )
}
