package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedCardFeedbackForm
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAErrorName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAEventMetricSegmentationKey
import com.amazon.aws.console.mobile.multiplatform.lib.network.aperture.ApertureSubmission
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import org.koin.core.component.KoinComponent

class FeedViewModel : ViewModel(), KoinComponent {

    data class PendingCardAction(
        val cardId: String,
        val action: String
    )

    enum class DisconnectReason(val metricValue: String) {
        INTERRUPTED("interrupted"),
        COMPLETED("completed")
    }

    enum class RefreshSource {
        BUTTON,
        PULL,
        RETRY,
        INTERNAL
    }

    // --- Observables ---

    private val _surfaceVersion = MutableStateFlow(0)

    // Observables -- theme override
    private val _isDarkModeOverride = MutableStateFlow<Boolean?>(null)

    // --- Session tracking ---
    internal var connectStartMs: Long = 0L
    /**
     * Both start times are 0 until set. A value of 0 means no start has been recorded.
     */
    internal var handshakeStartMs: Long = 0L

    // --- Actions ---

    fun setIsDarkMode(isDarkMode: Boolean) {
        _isDarkModeOverride.value = isDarkMode
    }

    fun submitCardFeedback(cardId: String, rating: String, comment: String) {
        // Blank rating and blank comment are each left unanswered rather than sent empty. Any
        // non-blank rating other than "positive" is sent as "No".
        val submission = ApertureSubmission.Builder(FeedCardFeedbackForm.form)
            .apply { if (rating.isNotBlank()) answer(FeedCardFeedbackForm.rating, if (rating == "positive") "Yes" else "No") }
            .apply { if (comment.isNotBlank()) answer(FeedCardFeedbackForm.comment, comment) }
            .metadata("cardId", cardId)
            .metadata("platform", currentPlatformName())
            .apply { identityService.getCurrentIdentityForKMP()?.type?.displayName?.let { metadata("identityType", it) } }
            .build()
        // The submission is built synchronously, and only the network call runs in viewModelScope,
        // so it is dropped if the ViewModel is cleared first.
        viewModelScope.launch {
            try {
                apertureClient.submit(submission)
            } catch (e: CancellationException) {
                // Cancellation has to be rethrown ahead of the generic Exception catch, because a
                // CancellationException would otherwise match Exception and be logged as a
                // feedback failure instead of ending the coroutine.
                throw e // Structured concurrency -- cancellation exceptions must always propagate
            } catch (e: Exception) {
                // The failure is reported both to CloudWatch-style logging and to Countly, and the
                // exception class name falls back to "Unknown" when simpleName is null.
                logCW("ui_feed_feedback_submit_failure", e.message, mapOf(
                    "ErrorCode" to (e::class.simpleName ?: "Unknown")
                ))
                logCountlyError(ACMAErrorName.FEED_FEEDBACK_SUBMIT_FAILURE, e.message, e::class.simpleName ?: "Unknown", mapOf(ACMAEventMetricSegmentationKey.FEED_CARD_ID.key to cardId))
            }
        }
    }

    companion object {
        /** Object keys of run_result messages. */
        internal val RUN_RESULT_OBJECT_KEYS = listOf("results", "steps", "sources", "observedRegions")
    }

    data class CardLookup(val severity: String, val position: Int, val category: String, val services: String)

    // --- Debug actions ---
    fun sendDebugAction(type: String) {
        /**
         * The deniedServices array is only present for the "permission_denied" type.
         */
        val state = buildJsonObject {
            put("id", "state")
            put("component", "FeedState")
            put("type", type)
            if (type == "permission_denied") {
                putJsonArray("deniedServices") {
                    add("Glue")
                }
            }
        }
        /**
         * createSurface comes before updateComponents so the "feed" surface exists before its
         * components are set.
         */
        val messages = buildJsonArray {
            add(buildJsonObject {
                put("version", "v0.9")
                putJsonObject("createSurface") {
                    put("surfaceId", "feed")
                    put("catalogId", "feed")
                }
            })
            add(buildJsonObject {
                put("version", "v0.9")
                putJsonObject("updateComponents") {
                    put("surfaceId", "feed")
                    put("components", buildJsonArray { add(state) })
                }
            })
        }
        processA2uiMessages(messages)
        /**
         * The version is bumped after the messages are processed, so observers of the counter see
         * the new surface state.
         */
        _surfaceVersion.value += 1
    }

    data class SessionCredentials(
        val wsUrl: String?,
        val accessKeyId: String?,
        val secretAccessKey: String?,
        val sessionToken: String?,
        val xAmzRequestId: String?
    )

}
