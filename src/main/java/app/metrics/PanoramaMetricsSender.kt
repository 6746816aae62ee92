/*
 * Stores Panorama usage events in an on-device database and uploads them in batches to a metrics
 * endpoint. recordView turns each event into an entity and upserts it on the I/O dispatcher.
 * uploadMetrics later loads stored entities, turns them into event maps under a payload size cap,
 * and wraps them in a header carrying a signed visitor token before posting. A successful post
 * deletes the sent rows; after failed attempts the rows are deleted and the events are resent in
 * chunks of five. Dependencies are resolved lazily from the Koin instance held by KoinHolder.
 */
package app.metrics

import com.amazon.aws.console.mobile.core.NetworkNotAvailableException
import com.amazon.aws.console.mobile.metrics.panorama.PanoramaMetricDataBase
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import app.util.KoinHolder
import app.util.UserInfoProvider
import io.fusionauth.jwt.Signer
import io.fusionauth.jwt.domain.JWT
import io.fusionauth.jwt.hmac.HMACSigner
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.time.ZoneOffset
import java.time.ZonedDateTime
import app.metrics4.BatchedMetrics
import app.metrics4.MetricsKoinComponent
import app.metrics4.MetricsProcessResult
import app.metrics4.RetryableErrors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import acma.HttpRequests
import acma.NetworkReachabilityService
import acma.NetworkResponse2
import fennoria.store.ApiClient
import fennoria.store.FennoriaStore
import app.config.AppConfiguration
import app.config.AwsConsoleUrls
import org.json.JSONObject
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import analytics.Constants
import analytics.PanoramaMetricData
import timber.log.Timber

class PanoramaMetricsSender : KoinComponent, Constants {

    /**
     * Set only through setScope; calling getScope first throws
     * UninitializedPropertyAccessException, because this is a lateinit property.
     */
    private lateinit var uploadScope: CoroutineScope

    override fun getScope(): CoroutineScope = uploadScope

    override fun setScope(scope: CoroutineScope) {
        uploadScope = scope
    }

    val dispatcher = Dispatchers.IO

    /**
     * Each injected dependency is resolved lazily on first access, through the Koin instance
     * returned by getKoin.
     */
    private val appConfig by inject<AwsConsoleUrls>()
    private val sessionInfo by inject<AppConfiguration>()
    private val tokenProvider by inject<ApiClient>()
    private val idGenerator by inject<SymbolAlphabet>()

    private val httpClient by inject<HttpRequests>()

    private val networkStatus by inject<NetworkReachabilityService>()
    /**
     * Supplies both the batch-level batchRequestId and the per-event requestId values.
     */
    private val requestIdSource by inject<MetricsKoinComponent>()

    // Metrics persistently stored on device
    private val metricStore by inject<PanoramaMetricDataBase>()

    /*
    Public Methods
    */

    suspend fun uploadMetrics(
        accountId: String?,
        awsUserInfo: String,
        awsUserInfoSigned: String,
    ): MetricsProcessResult {
        Timber.d("Uploading panorama metrics")
        // The DAO decides how many rows are returned for this caller and timestamp; this method
        // only sends what it receives.
        val store = metricStore.panoramaDao()
        val timestamp = System.currentTimeMillis()
        // get next N number of metrics to send
        val metrics: MutableList<PanoramaMetricEntity> = store.loadAndSyncMetrics(
            callerID = accountId,
            callTimestamp = timestamp
        )
        // An empty store returns false, so the caller is not asked to run another batch.
        if (metrics.isEmpty()) {
            Timber.d("No panorama metrics to upload")
            return MetricsProcessResult(false)
        }
        // build data format used by server API
        val batches: BatchedMetrics<PanoramaMetricEntity> = buildEventMaps(metrics)
        //build VA service request body
        val request = buildBatchRequest(
            batches.eventsPayloadList,
            awsUserInfo = awsUserInfo,
            awsUserInfoSigned = awsUserInfoSigned
        )
        // try sending events, retrying up to three times
        var retryCount = 0
        // Each pass makes one post. Server errors (5xx) and thrown failures increase retryCount
        // and wait retryCount seconds, so the waits are 1 s, 2 s and 3 s. 4xx and other codes set
        // retryCount to 3, which ends the loop at once.
        while (retryCount < 3) {
            postBatch(request)
                .onSuccess { response ->
                    Timber.d("Panorama response received for $batches")
                    // Only a successful response deletes exactly the entities that went into the
                    // payload. Rows skipped by the size cap stay stored for the next call.
                    if (response.isSuccessful) {
                        Timber.d("Panorama metrics sent: $batches")
                        deleteMetrics(batches.metricEntitiesList)
                        return MetricsProcessResult(batches.needNextBatch)
                    }
                    val code = response.statusCode
                    // A client error is not retried, because sending the same body again would
                    // give the same rejection.
                    if (code in 400 until 500) {
                        Timber.e("Panorama request rejected")
                        retryCount = 3
                    } else if (code >= 500) {
                        Timber.e("Panorama server error")
                        retryCount++
                        delay(retryCount * 1000L)
                    } else {
                        Timber.e("Unexpected panorama response")
                        retryCount = 3
                    }
                }
                .onFailure { error ->
                    if (RetryableErrors.retryableExceptions.any { it?.javaClass == error.javaClass }) {
                        Timber.e("Panorama request failed: $error")
                        saveEvents(metrics)
                        return MetricsProcessResult(false)
                    }
                    Timber.w("Panorama request failed, retrying: ${error.message}")
                    retryCount++
                    delay(retryCount * 1000L)
                }
        }
        // delete metrics by id in metricEntitiesList
        deleteMetrics(batches.metricEntitiesList)
        // send the request again in smaller batches
        sendBatches(request)
        // This point is reached only when no attempt succeeded. By then the batch rows are deleted
        // and sendBatches has reposted the events in chunks, without checking their results.
        return MetricsProcessResult(batches.needNextBatch)
    }

    /**
     * The entity is built with id 0 and the current time as its creation timestamp. The caller id
     * is kept so loadAndSyncMetrics can select rows per account.
     */
    fun createMetricEntity(metricData: PanoramaMetricData, callerId: String?): PanoramaMetricEntity {
        val eventName = metricData.eventName
        val eventType = metricData.eventType
        val eventContext = metricData.eventContext
        val eventValue = metricData.eventValue
        val extraDetails = metricData.eventDetails
        val uuid = UserInfoProvider.installReferrer?.parseUuid()
        var details: String? = null
        // extra details and the user uuid are stored together as JSON
        if (!uuid.isNullOrEmpty() || !extraDetails.isNullOrEmpty()) {
            val json = JSONObject()
            if (extraDetails != null) {
                json.put("details", extraDetails)
            }
            if (uuid != null) {
                json.put("uuid", uuid)
            }
            details = json.toString()
        }
        return PanoramaMetricEntity(
            0, null, null, null, null, null,
            eventName, eventType, eventContext, eventValue, details,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            callerId, System.currentTimeMillis(), null
        )
    }

    /**
     * Rows are deleted by metricId. Entities whose ids do not match stored rows remove nothing.
     */
    suspend fun deleteMetrics(metricsList: List<PanoramaMetricEntity>) {
        val metricIds = metricsList.map { it.metricId }

        val store = metricStore.panoramaDao()
        store.deleteMetricsByIds(metricIds)

        Timber.d("Deleted metrics: $metricsList")
    }

    /**
     * The header fields and the event list share one flat map. Events sit under the key
     * batchRequest, which sendBatches later replaces chunk by chunk.
     */
    suspend fun buildBatchRequest(
        eventsPayload: List<Map<String, Any?>>,
        awsUserInfo: String,
        awsUserInfoSigned: String
    ): Map<String, Any?> {
        val vaToken = createSignedToken()
        val metricDataHeaderKeyMap = HashMap<String, Any?>().apply {
            put("visitorInfo", vaToken)
            put("appEntity", "aws-mobileapp")
            // The user info strings are URL-decoded before they are put in the map. Empty strings
            // leave the key out entirely.
            if (awsUserInfo.isNotEmpty()) {
                put(
                    "awsUserInfo",
                    URLDecoder.decode(awsUserInfo, StandardCharsets.UTF_8.name())
                )
            }
            if (awsUserInfoSigned.isNotEmpty())
                put(
                    "awsUserInfoSigned",
                    URLDecoder.decode(awsUserInfoSigned, StandardCharsets.UTF_8.name())
                )
            put("batchRequestId", requestIdSource.newRequestId())
            put("consoleRegion", "us-east-1")
            put("consoleService", "consoleapp")
        }
        return HashMap<String, Any?>().apply {
            putAll(metricDataHeaderKeyMap)
            put("batchRequest", eventsPayload)
        }
    }

    /**
     * Events are added in order until the running UTF-8 size of their map strings passes 55,000
     * bytes. needNextBatch and the returned lists tell the caller which entities were included.
     */
    suspend fun buildEventMaps(metrics: MutableList<PanoramaMetricEntity>): BatchedMetrics<PanoramaMetricEntity> {
        var needNextBatch = false
        val metricsEntityList: MutableList<PanoramaMetricEntity> = mutableListOf()
        val eventsPayloadList: MutableList<Map<String, Any?>> = mutableListOf()
        var payloadSizeBytes = 0
        metrics.forEachIndexed { index, metric ->
            if (payloadSizeBytes > 55000) {
                Timber.i("Payload size limit reached, saving remaining metrics")
                val subList = metrics.subList(index, metrics.size).toList()
                saveEvents(subList)
                needNextBatch = true
                return@forEachIndexed
            }

            val body = mutableMapOf<String, Any?>()
            body["eventSource"] = "panorama"
            body["modality"] = "mobile-android"
            body["service"] = "consoleapp"
            body["requestId"] = requestIdSource.newRequestId()
            body["timeStamp"] = metric.creationTimestamp
            body["pageUrlPath"] = appConfig.apiBaseUrl
            body["consoleRegion"] = "us-east-1"
            body["domain"] = "Prod"

            metric.eventName?.let { body["eventName"] = it }
            metric.eventContext?.let { body["eventContext"] = it }
            metric.eventType?.let { body["eventType"] = it }
            metric.eventDetails?.let { body["eventDetail"] = it }
            metric.eventValue?.let { body["eventValue"] = it }

            metricsEntityList.add(metric)
            eventsPayloadList.add(body)

            // Size is measured on the map's toString form, not on the serialized request body.
            payloadSizeBytes += body.toString().toByteArray(Charsets.UTF_8).size
            Timber.d("Added event of ${body.toString().toByteArray(Charsets.UTF_8).size} bytes")
            needNextBatch = false
        }
        Timber.d("Payload size: $payloadSizeBytes bytes")
        return BatchedMetrics(metricsEntityList, eventsPayloadList, needNextBatch)
    }

    /*
    Private Methods
    */

    suspend fun createSignedToken(): String {
        // post fix with install uuid for a per device ID
        val installId = sessionInfo.INSTALL_UUID ?: (tokenProvider as FennoriaStore).loadCachedValue()
        val challenge = stringOfLength(13)
        val secret = challenge.toByteArray(StandardCharsets.UTF_8)

        val signer: Signer = HMACSigner.newSHA256Signer(secret)
        val jwt: JWT = JWT()
            .addClaim("pid", "acma-$installId")
            .addClaim("uat", ZonedDateTime.now(ZoneOffset.UTC))
            .addClaim("exp", ZonedDateTime.now(ZoneOffset.UTC).plusYears(1))
            .addClaim("pvd", "aws.amazon.com")
        return JWT.getEncoder().encode(jwt, signer)
    }

    // random characters from the alphabet
    private fun stringOfLength(length: Int): String {
        // Each character is drawn uniformly from idGenerator.characters. An empty alphabet makes
        // nextInt throw IllegalArgumentException.
        val random = SecureRandom()
        return buildString(length) {
            repeat(length) {
                append(idGenerator.characters[random.nextInt(idGenerator.characters.size)])
            }
        }
    }

    /**
     * Overriding getKoin makes every inject call in this class resolve from KoinHolder's instance,
     * not the global context.
     */
    override fun getKoin(): Koin = KoinHolder.get()

    // Each recorded view is stored on the device until uploadMetrics sends it.
    override fun recordView(event: PanoramaMetricData, callerId: String?) {
        scope.launch(dispatcher) {
            metricStore.panoramaDao().upsertMetrics(listOf(createMetricEntity(event, callerId)))
        }
    }

    /*
    Batch Send
    */

    // request built includes a header and a list of batches.
    // Break the request up into batches and send out in separate
    // network requests.
    // Chunk the list into sublists, make the payloads from them.
    suspend fun sendBatches(request: Map<String, Any?>) {
        // A missing or non-list batchRequest returns without sending anything. Otherwise, 12
        // events become chunks of 5, 5 and 2.
        val batches = request["batchRequest"] as? List<*> ?: return
        batches.chunked(5)
            .forEach { eventBatch ->
                val batchRequest = LinkedHashMap<String, Any?>().apply {
                    // Each chunk copies the full header, so every chunk carries the same
                    // batchRequestId and visitorInfo. Only the event list changes.
                    putAll(request)
                    put("batchRequest", eventBatch)
                }
                Timber.d("Sending batch: $eventBatch")
                postBatch(batchRequest)
            }
    }

    suspend fun saveEvents(events: List<PanoramaMetricEntity>) {
        Timber.d("Saving unsent panorama events")
        // Each entity is copied with its posting timestamp cleared and written back with an
        // upsert, so the rows stay in the store.
        val eventsWithUpdates = events.map {
            it.withPostingTimestamp(
                null,
            )
        }
        val store = metricStore.panoramaDao()
        // upsert events with their posting timestamp cleared
        store.upsertMetrics(eventsWithUpdates)
    }

    suspend fun postBatch(requestBody: Map<String, Any?>): Result<NetworkResponse2> {
        try {
            // An offline device returns a NetworkNotAvailableException failure without building a
            // token or making a request.
            val connected = networkStatus.isNetworkAvailable
            if (!connected) {
                return Result.failure(NetworkNotAvailableException())
            }

            // The token sent in the aws-vid cookie is signed separately from the visitorInfo token
            // inside the body, so the two differ.
            val token = createSignedToken()
            val headers: MutableMap<String, String> = mutableMapOf()

            val cookie = "aws-vid=$token; "
            headers["Cookie"] = cookie
            headers["Origin"] = appConfig.apiBaseUrl
            val requestResult: NetworkResponse2 =
                httpClient.requestWithOptions(
                    appConfig.apiUrl,
                    headers,
                    HttpMethod.Post,
                    requestBody,
                    false
                )
            return Result.success(requestResult)
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }
}
