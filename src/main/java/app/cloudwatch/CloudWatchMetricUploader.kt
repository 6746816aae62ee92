/*
 * Stores metrics passed to the record methods in a repository and later sends them to a telemetry
 * endpoint. Each record call launches a database write on the IO dispatcher in the scope given to
 * setScope, so setScope must run before any record call. uploadWithRetry fetches stored entities,
 * cuts them to a batch of about 1 MiB, wraps them with platform and install id, and posts with up
 * to three attempts. A successful post removes the batch; after the attempts run out the batch is
 * also removed and posted again in groups of five whose results are not checked. Collaborators are
 * resolved lazily from the Koin container returned by getKoin.
 */
package app.cloudwatch

import acma.HttpRequests
import acma.NetworkReachabilityService
import acma.NetworkResponse2
import analytics.CloudWatchMetric
import analytics.MetricsConstants
import androidx.room.util.performSuspending
import app.config.AppConfiguration
import app.config.AwsConsoleUrls
import app.metrics4.BatchedMetrics
import app.metrics4.MetricsProcessResult
import app.metrics4.RetryableErrors
import app.util.KoinHolder
import app.cloudwatch.CloudWatchMetricEntity as MetricEntity
import com.amazon.aws.console.mobile.core.NetworkNotAvailableException
import com.amazon.aws.console.mobile.core.metrics.CloudWatchMetricLegacy
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import fennoria.store.ApiClient
import fennoria.store.FennoriaStore
import app.logging.LogFacade
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Collections
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED

class CloudWatchMetricUploader : KoinComponent, MetricsConstants {
   companion object;

   val dispatcher: CoroutineDispatcher = Dispatchers.IO

   /**
    * Holds the scope for record launches; getScope returns it, and reading it before setScope
    * throws UninitializedPropertyAccessException.
    */
   private lateinit var uploadSink: CoroutineScope

   override fun getScope(): CoroutineScope = uploadSink

   override fun setScope(scope: CoroutineScope) {
      uploadSink = scope
   }

   // What the analytics manager records is stored here; uploadWithRetry sends it later.
   override fun recordEvents(events: List<CloudWatchMetric>, callerId: String?) {
      // Fire-and-forget: the caller gets no result, and callerId is stored as each entity's
      // country value.
      scope.launch(dispatcher) { getComponent().saveMetrics(ArrayList(events.map { fromMetric(it, callerId) })) }
   }

   override fun recordMetric(metric: CloudWatchMetricLegacy, callerId: String?) {
      scope.launch(dispatcher) { getComponent().insertMetric(fromLegacyMetric(metric, callerId)) }
   }

   override fun recordAction(action: CloudWatchMetric, callerId: String?) {
      scope.launch(dispatcher) { getComponent().insertMetric(fromMetric(action, callerId)) }
   }

   override fun recordEventBatch(metrics: List<CloudWatchMetricLegacy>, callerId: String?) {
      scope.launch(dispatcher) { getComponent().saveMetrics(ArrayList(metrics.map { fromLegacyMetric(it, callerId) })) }
   }

   /**
    * Uploads stored metrics to the server with retry logic.
    *
    * @param country Passed to the repository when fetching the stored metrics.
    * @param authToken URL-encoded token sent as a Bearer Authorization header; empty for unauthenticated uploads.
    * @return The result of the upload operation.
    */
   internal suspend fun uploadWithRetry(
      country: String?,
      authToken: String,
   ): MetricsProcessResult {
      LogFacade.info()

      // A null result from the repository is treated as no stored metrics.
      val metricEntities = getComponent().fetchMetrics(
         identityArn = country, System.currentTimeMillis()
      ).orEmpty()

      if (metricEntities.isEmpty()) {
         LogFacade.info()
         // Nothing to send, so the caller is told no further batch is needed.
         return MetricsProcessResult(
            false
         )
      }

      val batchedMetrics: BatchedMetrics<MetricEntity> = chunkLogEvents(metricEntities)

      val payload = buildPayload(batchedMetrics.eventsPayloadList)

      // The token is URL-decoded before being put after "Bearer "; whether this header exists also
      // picks the post-auth endpoint in postToServer.
      val authHeaders: Map<String, String>? =
         if (authToken.isNotEmpty()) {
            Collections.singletonMap(
               "Authorization", "Bearer " +
                  URLDecoder.decode(
                     authToken, StandardCharsets.UTF_8.name()
                  )
            )
         } else {
            null
         }

      var attempts = 0
      val maxAttempts = 3

      var response: Result<NetworkResponse2>
      // Each pass makes one post; a 2xx deletes the batch and returns at once, 4xx and other
      // non-2xx codes below 500 end the loop by setting attempts to the maximum, and 5xx waits
      // 1_000 ms times the attempt count, so 1 s, 2 s, then 3 s before the loop exits.
      do {
         response = postToServer(
            payload, authHeaders
         )

         response.onSuccess {
            LogFacade.info(
            )

            val statusCode = it.statusCode
            if (it.isSuccessful) {
               LogFacade.info(
               )
               deleteMetrics(
                  batchedMetrics.metricEntitiesList
               )
               return@uploadWithRetry MetricsProcessResult(
                  batchedMetrics.needNextBatch
               )
            } else if (statusCode in 400..499) {
               LogFacade.warning()
               attempts = maxAttempts
            } else if (statusCode >= 500) {
               LogFacade.warning()
               attempts++
               delay(1_000L * attempts)
            } else {
               LogFacade.warning()
               attempts = maxAttempts
            }
         }

         // The exception matches a retryable entry only by exact class, not subclass; a match
         // stores the fetched entities again and gives up with needNextBatch false, while any
         // other failure counts as an attempt with the same growing delay.
         response.onFailure { exception ->
            if (RetryableErrors.retryableExceptions.any { it?.javaClass == exception.javaClass }) {
               LogFacade.warning(exception.toString())
               insertMetrics(
                  metricEntities
               )
               return@uploadWithRetry MetricsProcessResult(false)
            } else {
               LogFacade.error(
                  exception.message
               )
               attempts++
               delay(1_000L * attempts)
            }
         }
      } while (attempts < maxAttempts)

      // Reached only after three failed attempts: the batch is removed from the table and then
      // sent in groups of five.
      deleteMetrics(
         batchedMetrics.metricEntitiesList
      )
      LogFacade.warning()
      sendInBatches(payload, authHeaders)

      return MetricsProcessResult(batchedMetrics.needNextBatch)
   }

   /**
    * Encodes the legacy metric with its serializer into a JsonObject and stores it with the given
    * country value.
    */
   fun fromLegacyMetric(
      metric: CloudWatchMetricLegacy, country: String?
   ): MetricEntity = MetricEntity(
      Json.encodeToJsonElement(
         CloudWatchMetricLegacy.serializer(), metric
      ) as JsonObject, country
   )


   /**
    * Same conversion as fromLegacyMetric but using the CloudWatchMetric serializer.
    */
   fun fromMetric(
      metric: CloudWatchMetric, country: String?
   ): MetricEntity = MetricEntity(
      Json.encodeToJsonElement(
         CloudWatchMetric.serializer(), metric
      ) as JsonObject, country
   )

   suspend fun deleteMetrics(metricEntities: List<MetricEntity>) {
      // Without a network connection the metrics are stored again instead of deleted
      if (!networkMonitorLazy.value.isNetworkAvailable) {
         insertMetrics(
            metricEntities
         )
         return
      }

      val metricIds = metricEntities.map {
         it.metricId
      }

      val metricDao = getComponent().databaseProvider.value.metricDao()
      // Builds one placeholder per id, for example three ids give "DELETE FROM
      // cloudwatch_metric_table WHERE metricId IN (?,?,?)".
      val query = buildString {
         append("DELETE FROM cloudwatch_metric_table WHERE metricId IN (")
         metricIds.forEachIndexed { index, _ ->
            append("?")
            if (index < metricIds.size - 1) {
               append(",")
            }
         }
         append(")")
      }
      // Runs the delete on a writable connection inside a transaction; ids are bound from index 1
      // because SQLite parameters are 1-based.
      performSuspending(metricDao.database, false, true) { connection ->
         connection.prepare(query)
            .use { statement ->
               metricIds.forEachIndexed { index, id ->
                  statement.bindLong(index + 1, id.toLong())
               }
               statement.step()
            }
      }
      LogFacade.info(
         metricEntities.toString()
      )
   }

   /**
    * Produces the top-level request body shared by uploadWithRetry and sendInBatches.
    */
   suspend fun buildPayload(logEvents: List<Map<String, Any?>>): HashMap<String, Any?> {
      val payload: HashMap<String, Any?> = HashMap()

      payload.put("platform", "android")

      payload.put(
         "bffId", when (val id = configLazy.value.INSTALL_UUID) {
         null -> (idProviderLazy.value as FennoriaStore).loadCachedValue()
            else -> id
      })

      payload.put("logEvents", logEvents)
      return payload
   }

   /**
    * Splits the fetched entities into the entries sent now and the rest, tracking a running byte
    * count in acc.
    */
   private suspend fun chunkLogEvents(metricEntities: List<MetricEntity>): BatchedMetrics<MetricEntity> {
      var needNextBatch = false
      var acc = 0
      val filteredMetricEntities = ArrayList<MetricEntity>()
      val payloadToSend = ArrayList<Map<String, Any?>>()

      metricEntities.forEachIndexed { index, entity ->
         // Payload limit of 1 MiB; the remaining entities are stored again for the next batch
         if (acc > 1_048_576) {
            LogFacade.log(
            )

            insertMetrics(
               metricEntities = metricEntities.slice(index until metricEntities.size)
            )
            needNextBatch = true
            return@forEachIndexed
         }

         val payloadEntry: Map<String, Any?> = mapOf(
            "message" to entity.message, "timestamp" to entity.creationTimestamp
         )

         filteredMetricEntities.add(entity)
         payloadToSend.add(payloadEntry)
         // Reset on every added entity, so needNextBatch ends true only if the final entities were
         // pushed back by the size check.
         needNextBatch = false
         acc += payloadEntry.toString().toByteArray(Charsets.UTF_8).size
      }

      LogFacade.info()

      return BatchedMetrics(
         metricEntitiesList = filteredMetricEntities,
         eventsPayloadList = payloadToSend,
         needNextBatch = needNextBatch
      )
   }

   /**
    * Writes copies of the entities with the posting timestamp set to null through the repository's
    * DAO.
    */
   private suspend fun insertMetrics(metricEntities: List<MetricEntity>) {
      LogFacade.info()

      val metricDao = getComponent().databaseProvider.value.metricDao()
      metricDao.insert(
         metricEntities.map {
            MetricEntity.withPostingTimestamp(
               metric = it, timestamp = null
            )
         })
   }

   suspend fun sendInBatches(
      payload: Map<String, Any?>,
      headers: Map<String, String>?,
   ) {
      // An unchecked cast; if logEvents is missing or not a list nothing is sent.
      val logEvents = payload["logEvents"] as? List<Map<String, Any?>> ?: return

      // For example 12 events go out as posts of 5, 5 and 2, each with the same platform and
      // bffId; the returned results are ignored.
      logEvents.chunked(5).forEach { batch ->
         val chunkedPayload: MutableMap<String, Any?> = payload.toMutableMap()
         chunkedPayload["logEvents"] = batch
         val logEventsStr = batch.toString()
         LogFacade.info(
            logEventsStr
         )
         postToServer(chunkedPayload, headers)
      }
   }

   /**
    * Wraps every outcome in a Result: with no network it fails with NetworkNotAvailableException
    * without a request, and any thrown Exception becomes a failure.
    */
   private suspend fun postToServer(
      payload: Map<String, Any?>,
      headers: Map<String, String>?,
   ): Result<NetworkResponse2> {
      return try {
         if (!networkMonitorLazy.value.isNetworkAvailable) {
            Result.failure(NetworkNotAvailableException())
         } else {
            val unauthEndpoint = databaseLazy.value.telemetryPreAuthEndpointUrl
            // An Authorization header selects the post-auth telemetry URL; without one the
            // pre-auth URL is used.
            val endpoint = if (headers?.get("Authorization") != null)
               databaseLazy.value.telemetryPostAuthEndpointUrl
            else unauthEndpoint
            Result.success(
               httpClientLazy.value.requestWithOptions(
                  endpoint, headers, HttpMethod.Post, payload, true
               )
            )
         }
      } catch (ex: Exception) {
         Result.failure(ex)
      }
   }

   /**
    * Each dependency is fetched from Koin once, on first use, with synchronized initialization.
    */
   private val databaseLazy: Lazy<AwsConsoleUrls> = lazy(SYNCHRONIZED) {
      getKoin().get()
   }

   private val httpClientLazy: Lazy<HttpRequests> = lazy(SYNCHRONIZED) {
      getKoin().get()
   }

   private val networkMonitorLazy: Lazy<NetworkReachabilityService> = lazy(SYNCHRONIZED) {
      getKoin().get()
   }

   private val configLazy: Lazy<AppConfiguration> = lazy(SYNCHRONIZED) {
      getKoin().get()
   }

   private val idProviderLazy: Lazy<ApiClient> = lazy(SYNCHRONIZED) {
      getKoin().get()
   }

   private val componentLazy: Lazy<CloudWatchMetricRepository> = lazy(SYNCHRONIZED) {
      getKoin().get()
   }

   fun getComponent(): CloudWatchMetricRepository {
      return componentLazy.value
   }

   /**
    * Every lazy dependency above comes from the container held by KoinHolder.
    */
   override fun getKoin(): Koin {
      return KoinHolder.koin()
   }
}
