package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel

import a2ui.SurfaceStateManager

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedErrorReason
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedErrorTrigger
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedStatus
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.websocket.FeedWebSocketClient
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAErrorName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAEventMetricSegmentationKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAFeature
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricHelper
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewType

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

import org.koin.core.component.KoinComponent

class FeedViewModel : ViewModel(), KoinComponent {
    // WebSocket
    internal lateinit var webSocketClient: FeedWebSocketClient
    private var handshakeTimeoutJob: Job? = null
    private var pipelineTimeoutJob: Job? = null

    // State
    private lateinit var surfaceStateManager: SurfaceStateManager
    private val _feedStatus = MutableStateFlow<FeedStatus>(FeedStatus.CONNECTING)
    private val _expandedCardIds = MutableStateFlow<Set<String>>(emptySet())
    private val _scrollOffset = MutableStateFlow<Int?>(null)

    /**
     * Counts message failures toward the threshold of three in processA2uiMessages.
     */
    private var a2uiErrorCount = 0

    /**
     * Tracks which error was displayed so network-change recovery only
     * auto-refreshes the feed from the [FeedErrorReason.NO_NETWORK] surface.
     */
    private var currentErrorReason: FeedErrorReason? = null

    // Last network availability seen by onNetworkStateChanged.
    private var previousNetworkAvailable = true

    internal fun logFeedTap(
        tapName: ACMATapName,
        cardId: String? = null,
        severity: String? = null,
        position: Int? = null,
        category: String? = null,
        services: String? = null,
        extraSegmentation: Map<String, Any?> = emptyMap()
    ) {
        // The tap is dropped without error when no metric service is available.
        val service = getAcmaMetricService() ?: return
        // Null or empty values are left out rather than sent as blanks. The extra entries are
        // added last, so they override a standard key of the same name.
        val segmentation = buildMap<String, Any?> {
            if (!cardId.isNullOrEmpty()) put(ACMAEventMetricSegmentationKey.FEED_CARD_ID.key, cardId)
            if (!severity.isNullOrEmpty()) put(ACMAEventMetricSegmentationKey.FEED_CARD_SEVERITY.key, severity)
            if (position != null) put(ACMAEventMetricSegmentationKey.FEED_CARD_POSITION.key, position)
            if (!category.isNullOrEmpty()) put(ACMAEventMetricSegmentationKey.FEED_CARD_CATEGORY.key, category)
            if (!services.isNullOrEmpty()) put(ACMAEventMetricSegmentationKey.FEED_CARD_SERVICES.key, services)
            putAll(extraSegmentation)
        }
        service.recordEvent(
            ACMAMetricHelper.tapMetric(
                tapName = tapName,
                featureName = ACMAFeature.FEED,
                viewName = ACMAViewName.VIEW_FEED.viewName,
                identityType = getIdentityService().currentIdentityForKMP?.type?.displayName,
                segmentation = segmentation.takeIf { it.isNotEmpty() }
            )
        )
    }

    internal fun logFeedView() {
        getAcmaMetricService()?.recordEvent(
            ACMAMetricHelper.viewMetric(
                viewName = ACMAViewName.VIEW_FEED.viewName,
                identityType = getIdentityService().currentIdentityForKMP?.type?.displayName,
                viewType = ACMAViewType.KMP,
                featureName = ACMAFeature.FEED.feature
            )
        )
        logCW("ui_feed_view_shown")
    }

    internal fun lookupCard(cardId: String): CardLookup? {
        // Returns null when no data model exists, when "/cards" is missing or not an array, or
        // when no card matches.
        val cards = surfaceStateManager.getDataModel()?.get("/cards") as? JsonArray ?: return null
        val index = cards.indexOfFirst { el ->
            val obj = el as? JsonObject ?: return@indexOfFirst false
            // A card's id comes from "cardId", falling back to "id". The first card with a
            // matching id wins, so duplicate ids resolve to the earliest one.
            val id = (obj["cardId"] as? JsonPrimitive)?.content
                ?: (obj["id"] as? JsonPrimitive)?.content
            id == cardId
        }
        // The returned position is the zero-based index in the cards array, e.g. the third card
        // gives position 2.
        if (index < 0) return null
        val card = cards[index].jsonObject
        return CardLookup(
            severity = (card["severity"] as? JsonPrimitive)?.contentOrNull ?: "",
            position = index,
            category = joinCardStrings(card["category"]),
            services = joinCardStrings(card["services"] ?: card["service"]),
        )
    }

    fun onCardActionTap(cardId: String, actionLabel: String) {
        val card = lookupCard(cardId)
        logFeedTap(
            tapName = ACMATapName.FEED_CARD_ACTION,
            cardId = cardId,
            severity = card?.severity,
            position = card?.position,
            category = card?.category,
            services = card?.services,
            extraSegmentation = mapOf(ACMAEventMetricSegmentationKey.FEED_CARD_ACTION_TYPE.key to actionLabel)
        )
        logCW("ui_feed_card_action", actionLabel)
    }

    fun onCardExpandTap(cardId: String, expanded: Boolean) {
        // The set is replaced rather than mutated, so the StateFlow emits a new value. Re-adding
        // an expanded id or removing an absent one leaves it unchanged.
        _expandedCardIds.value =
            if (expanded) _expandedCardIds.value + cardId else _expandedCardIds.value - cardId
        // Expand state is updated before logging, so a card missing from the data model still
        // toggles. Its metrics are then sent without card details.
        val card = lookupCard(cardId)
        logFeedTap(
            tapName = if (expanded) ACMATapName.FEED_CARD_EXPAND else ACMATapName.FEED_CARD_COLLAPSE,
            cardId = cardId,
            severity = card?.severity,
            position = card?.position,
            category = card?.category,
            services = card?.services
        )
        logCW(if (expanded) "ui_feed_card_expand" else "ui_feed_card_collapse", cardId)
    }

    fun onCardFeedbackTap(cardId: String, feedback: String) {
        val card = lookupCard(cardId)
        logFeedTap(
            tapName = ACMATapName.FEED_CARD_FEEDBACK,
            cardId = cardId,
            severity = card?.severity,
            position = card?.position,
            category = card?.category,
            services = card?.services,
            extraSegmentation = mapOf(ACMAEventMetricSegmentationKey.FEED_FEEDBACK_RATING.key to feedback)
        )
        logCW("ui_feed_card_feedback", feedback)
    }

    fun onCardFeedbackCommentSubmit(cardId: String, comment: String) {
        val card = lookupCard(cardId)
        logFeedTap(
            tapName = ACMATapName.FEED_CARD_FEEDBACK_COMMENT,
            cardId = cardId,
            severity = card?.severity,
            position = card?.position,
            category = card?.category,
            services = card?.services,
            extraSegmentation = mapOf(ACMAEventMetricSegmentationKey.FEED_FEEDBACK_RATING.key to comment)
        )
        logCW("ui_feed_card_feedback_comment", comment)
    }

    fun onCardLinkTap(cardId: String, url: String) {
        val card = lookupCard(cardId)
        logFeedTap(
            tapName = ACMATapName.FEED_CARD_LINK_TAP,
            cardId = cardId,
            severity = card?.severity,
            position = card?.position,
            category = card?.category,
            services = card?.services
        )
        // Only the kind of link is logged, not the link itself.
        val linkType = if (url.startsWith("arn:", ignoreCase = true)) "arn" else "url"
        logCW("ui_feed_card_link_tap", extraData = mapOf("LinkKind" to linkType))
    }

    fun onNoticeLinkTap() {
        logFeedTap(ACMATapName.FEED_NOTICE_LINK_TAP)
        logCW("ui_feed_notice_link_tap")
    }

    fun onScrollOffsetChanged(offset: Int) {
        _scrollOffset.value = offset
    }

    /**
     * Traces and timeout jobs are cancelled before the socket closes. webSocketClient is lateinit,
     * so this throws if the client was never assigned.
     */
    override fun onCleared() {
        super.onCleared()
        cancelAllFeedTraces()
        handshakeTimeoutJob?.cancel()
        pipelineTimeoutJob?.cancel()
        webSocketClient.close()
    }

    fun onNetworkStateChanged(isNetworkAvailable: Boolean) {
        // Repeated reports of the same availability are ignored, so only real offline/online
        // transitions act. An offline report shows the network error surface even when no error
        // was showing before.
        if (isNetworkAvailable == previousNetworkAvailable) return
        // Captured before any state changes, so recovery depends on which error was on screen when
        // the network came back.
        val wasShowingNoNetwork = currentErrorReason == FeedErrorReason.NO_NETWORK
        previousNetworkAvailable = isNetworkAvailable
        if (!isNetworkAvailable) {
            addDebugLog("Network went offline \u2014 showing NO_NETWORK error surface")
            emitFeedNetworkError()
            return
        }
        if (wasShowingNoNetwork) {
            addDebugLog("Network restored \u2014 auto-refreshing feed (after settle delay)")
            viewModelScope.launch {
                // Let the connection settle before reloading.
                delay(500L)
                // The reachability service is checked again after the delay because the online
                // signal may have been brief. The feed reloads only if the network is still up.
                if (!getReachabilityService().isNetworkAvailableInKMP()) {
                    addDebugLog("Network flapped offline during settle \u2014 staying on NO_NETWORK surface")
                    // Resets the last-seen state to offline so the next online report counts as a
                    // transition and can retry recovery.
                    previousNetworkAvailable = false
                    emitFeedNetworkError()
                    return@launch
                }
                connectAndLoadFeed()
            }
        }
    }

    // region A2UI Message Processing

    internal fun processA2uiMessages(messagesEl: JsonElement?) {
        if (messagesEl == null) return

        // Accepts one message object or an array of them. Non-object array entries are dropped,
        // and any other JSON type is ignored.
        val messageList = when (messagesEl) {
            is JsonArray -> messagesEl.mapNotNull { it as? JsonObject }
            is JsonObject -> listOf(messagesEl)
            else -> return
        }

        for (msg in messageList) {
            try {
                // Log receipt before dispatch.
                val msgType = when {
                    msg.containsKey("createSurface") ->
                        "createSurface: ${(msg["createSurface"] as? JsonObject)?.get("surfaceId")}"
                    msg.containsKey("updateComponents") ->
                        "updateComponents: ${((msg["updateComponents"] as? JsonObject)?.get("components") as? JsonArray)?.size ?: 0} components"
                    msg.containsKey("updateDataModel") ->
                        "updateDataModel: ${(msg["updateDataModel"] as? JsonObject)?.get("path")}"
                    else -> "unknown: ${msg.keys.filter { it != "version" }}"
                }
                addDebugLog("a2ui: $msgType")

                // A Throwable from the state manager is logged and not rethrown.
                try {
                    surfaceStateManager.handleMessage(msg)
                } catch (loggedError: Throwable) {
                    Log.e(
                        "A2UI",
                        "SurfaceStateManager dropped malformed message: ${loggedError::class.simpleName} ${loggedError.message}",
                        loggedError,
                    )
                }
            } catch (e: Exception) {
                a2uiErrorCount++
                addDebugLog("a2ui ERROR ($a2uiErrorCount/3): ${e.message}")
                logCW("ui_feed_a2ui_message_error", e.message, mapOf("ErrorCode" to (e::class.simpleName ?: "Unknown")))
                logCountlyError(ACMAErrorName.FEED_A2UI_MESSAGE_ERROR, e.message, e::class.simpleName ?: "Unknown")
                // The status check means the threshold emits the error surface once. Later
                // failures still count and log but do not emit it again.
                if (a2uiErrorCount >= 3 && _feedStatus.value != FeedStatus.ERROR) {
                    addDebugLog("a2ui error threshold reached, showing error surface")
                    logCW("ui_feed_a2ui_error_threshold")
                    logCountlyError(ACMAErrorName.FEED_A2UI_ERROR_THRESHOLD)
                    _feedStatus.value = FeedStatus.ERROR
                    emitClientErrorSurface(
                        trigger = FeedErrorTrigger.A2UI_ERROR_THRESHOLD,
                        errorTitle = "${e::class.simpleName ?: "Unknown"}: ${e.message}",
                    )
                    // Stops processing the rest of the batch once the error surface is shown.
                    return
                }
            }
        }
    }

    // endregion
}
