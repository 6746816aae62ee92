package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsDataState
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.Metric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetricUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import org.koin.core.component.KoinComponent

/**
 * Loads metrics related to the alarm's entity, paging through results and caching them per
 * time-range key in dataStateFlow.
 */
open class CloudWatchAlarmViewModel : ViewModel(), KoinComponent {

    private var isLoadingRelatedMetrics = false

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    open val dataStateFlow: MutableStateFlow<CloudWatchAlarmsDataState> =
        MutableStateFlow(CloudWatchAlarmsDataState())

    fun loadRelatedMetrics(timeRangeKey: Any? = null, isLoadMore: Boolean = false) {
        val currentState = dataState.value

        // Only one fetch runs at a time. A load-more is ignored once the last response had no next
        // token.
        if (isLoadingRelatedMetrics || isLoadMore && !currentState.hasMoreRelatedMetrics) {
            return
        }

        // A fresh load with the same time-range key as the cached metrics reuses them. Load-more
        // always fetches, and a null key never counts as a cache hit.
        if (!isLoadMore && timeRangeKey != null && timeRangeKey == currentState.relatedMetricsCachedTimeRangeKey && currentState.relatedMetrics != null) {
            val cachedMetricsCount = currentState.relatedMetrics?.size ?: 0
            logCWMetrics(
                "CW-alarm-related-metrics-cache-hit",
                "metricsCount: $cachedMetricsCount, timeRangeKey: $timeRangeKey"
            )
            return
        }

        // The flag is set before launching so that a second call arriving while this fetch runs
        // returns at the guard instead of starting a parallel fetch.
        isLoadingRelatedMetrics = true

        // The time range changed, so timestamps tied to the old range are cleared before the new
        // fetch finishes.
        if (!isLoadMore && timeRangeKey != null && timeRangeKey != currentState.relatedMetricsCachedTimeRangeKey) {
            logCWMetrics(
                "CW-alarm-related-metrics-clearing-chart-data",
                "timeRangeKey: $timeRangeKey, cachedKey: ${currentState.relatedMetricsCachedTimeRangeKey}"
            )

            dataStateFlow.update { state ->
                state.copy(
                    relatedMetricTimestamps = emptyMap()
                )
            }
        }

        viewModelScope.launch(ioDispatcher) {
            withContext(Dispatchers.Main) {
                dataStateFlow.update { it.copy(isLoadingRelatedMetrics = true) }
            }
            try {
                val logMessage = if (isLoadMore) "CW-alarm-load-related-metrics-started" else "CW-alarm-load-related-metrics-started"
                logCWMetrics(logMessage, "isLoadMore: $isLoadMore")
                if (!isLoadMore) {
                    logCWMetrics(
                        "CW-alarm-related-metrics-cache-miss",
                        "timeRangeKey: $timeRangeKey, cachedKey: ${currentState.relatedMetricsCachedTimeRangeKey}"
                    )
                }
                val entities = dataState.value.relatedEntity
                if (entities == null) {
                    logCWMetrics(
                        "CW-alarm-related-metrics-no-entity",
                        "timeRangeKey: $timeRangeKey"
                    )
                    // An empty list is cached under the key, so repeat calls with the same key
                    // take the cache-hit path instead of looking up the entity again.
                    withContext(Dispatchers.Main) {
                        dataStateFlow.update {
                            it.copy(
                                relatedMetrics = emptyList(),
                                relatedMetricsCachedTimeRangeKey = timeRangeKey
                            )
                        }
                    }
                    return@launch
                }

                // Load-more appends to the current list. A fresh load replaces it and starts from
                // a null token.
                val existingMetrics = if (isLoadMore) {
                    currentState.relatedMetrics ?: emptyList()
                } else emptyList()
                val allNewMetrics = mutableListOf<Metric>()
                var nextToken =
                    if (isLoadMore) currentState.relatedMetricsNextToken else null
                var pagesLoaded = 0
                var hasMorePages = true
                // Each call fetches at most 5 pages of up to 10 metrics, so 50 new metrics. The
                // remaining token is stored for a later load-more.
                val maxPages = 5
                while (hasMorePages && pagesLoaded < maxPages) {
                    pagesLoaded++
                    val pageStartTime = Clock.System.now().toEpochMilliseconds()
                    logCWMetrics("api_list_metrics_for_entity")
                    val response = repository.getRelatedMetrics(
                        keyAttributes = entities.keyAttributes,
                        nextToken = nextToken,
                        maxResults = 10
                    )
                    logCWMetrics("api_list_metrics_for_entity_s")
                    val pageLatency = Clock.System.now().toEpochMilliseconds() - pageStartTime

                    logCWMetric(
                        CloudWatchMetric(
                            metric = EMFMetric(
                                "cw_alarm_related_metrics_page_latency",
                                EMFMetricUnit.Milliseconds,
                                value = pageLatency.toDouble()
                            ),
                            clientVersion = "Multiplatform 1.15.0",
                            context = mapOf(
                                "pageNumber" to pagesLoaded.toString(),
                                "metricsInPage" to response.metrics.size.toString(),
                                "hasNextPage" to (response.nextToken != null).toString(),
                                "isLoadMore" to isLoadMore.toString()
                            )
                        )
                    )
                    allNewMetrics.addAll(response.metrics)
                    nextToken = response.nextToken
                    hasMorePages = shouldAutoLoadNextPage(response.metrics, nextToken != null)
                }
                // Existing metrics come first, so new pages appear after what is already listed.
                val metrics = (existingMetrics + allNewMetrics).toMutableList()
                logCWMetrics(
                    "CW-alarm-related-metrics-pagination-complete",
                    "pagesLoaded: $pagesLoaded, newMetrics: ${allNewMetrics.size}, totalMetrics: ${metrics.size}, hasMore: ${nextToken != null}, isLoadMore: $isLoadMore"
                )

                // The S3 object-count metric is considered only on a fresh load, for a bucket
                // entity whose alarm is in the AWS/S3 namespace. This keeps load-more from adding
                // it again.
                val shouldAddS3Metric = !isLoadMore && entities.keyAttributes.resourceType == "AWS::S3::Bucket" && dataState.value.alarm?.namespace == "AWS/S3"

                if (shouldAddS3Metric) {
                    entities.keyAttributes.identifier?.let { bucketName ->
                        addS3NumberOfObjectsMetricIfNeeded(metrics, bucketName)
                    }
                }

                withContext(Dispatchers.Main) {
                    // hasMoreRelatedMetrics follows the last token. The key is stored so the next
                    // call with the same range hits the cache.
                    dataStateFlow.update {
                        it.copy(
                            relatedMetrics = metrics,
                            relatedMetricsNextToken = nextToken,
                            hasMoreRelatedMetrics = nextToken != null,
                            relatedMetricsCachedTimeRangeKey = timeRangeKey
                        )
                    }
                }
                if (!isLoadMore) {
                    logCWMetrics(
                        "CW-alarm-related-metrics-cache-populated",
                        "metricsCount: ${metrics.size}, timeRangeKey: $timeRangeKey"
                    )
                }
            } catch (e: Exception) {
                val errorMessage = "error: ${e.message}, timeRangeKey: $timeRangeKey, isLoadMore: $isLoadMore"
                logCWMetrics("api_list_metrics_for_entity_f", errorMessage)
                withContext(Dispatchers.Main) {
                    dataStateFlow.update {
                        // A failed load-more keeps the metrics already shown. A failed fresh load
                        // stores an empty list under this key, so a later call with the same key
                        // is answered from cache and does not retry.
                        if (isLoadMore) it else it.copy(
                            relatedMetrics = emptyList(),
                            relatedMetricsCachedTimeRangeKey = timeRangeKey
                        )
                    }
                }
            } finally {
                // This runs on success, on error and on the early return when there is no entity,
                // so the guard flag never stays set.
                isLoadingRelatedMetrics = false
                withContext(Dispatchers.Main) {
                    dataStateFlow.update { it.copy(isLoadingRelatedMetrics = false) }
                }
            }
        }
    }

}
