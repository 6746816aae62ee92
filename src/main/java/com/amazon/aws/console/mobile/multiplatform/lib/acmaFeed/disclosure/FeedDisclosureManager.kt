/*
 * Tracks whether the current identity has accepted the Feed disclosure and whether it was
 * dismissed in this session, and exposes both as state flows. Dependencies are injected through
 * Koin, using the container held by KoinHolder. refresh loads the stored acknowledgement version
 * for the current identity's ARN, and acknowledge writes the current version in the background.
 * Both background jobs run under one mutex and drop their result if the identity changes while
 * they run. Each user action also sends a tap or view metric and a CloudWatch log event.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.disclosure

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAFeature
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricHelper
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import app.util.KoinHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Manages the state and persistence of the ACMA Feed intro/disclosure
 * acknowledgement. Disclosure prompts are scoped per current identity using the
 * identity ARN; an acknowledgement counts when its stored version is at least
 * the current disclosure version.
 */
internal class FeedDisclosureManager(
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
) : KoinComponent {
    private val storage: FeedDisclosureStorage by inject()
    private val identityService: IdentityServiceDelegate by inject()
    private val acmaMetricService: MetricServiceDelegate by inject()
    /**
     * Serializes the jobs launched by acknowledge and refresh, so one job's storage call and flow
     * updates never interleave with another's.
     */
    private val mutationMutex = Mutex()

    private val _acknowledged = MutableStateFlow(false)
    /**
     * Holds the identity key that _acknowledged currently describes, or null when there is no
     * identity; refresh compares it with the current key to clear a stale true at once.
     */
    private val acknowledgedIdentityKey = MutableStateFlow<String?>(null)
    val acknowledged: StateFlow<Boolean> = _acknowledged.asStateFlow()

    private val _declined = MutableStateFlow(false)
    val declined: StateFlow<Boolean> = _declined.asStateFlow()

    override fun getKoin(): Koin = KoinHolder.get()

    /**
     * A blank ARN counts as no identity, so nothing is read or stored under an empty key.
     */
    private fun currentIdentityKey(): String? =
        identityService.getCurrentIdentityForKMP()?.arn?.takeIf { it.isNotBlank() }

    private suspend fun isAcknowledged(identityKey: String): Boolean {
        return try {
            // For example, a stored 1 with CURRENT_DISCLOSURE_VERSION 1 gives true and a stored 0
            // gives false; raising the constant to 2 turns every stored 1 back into false.
            storage.getAcknowledgedVersion(identityKey) >= CURRENT_DISCLOSURE_VERSION
        } catch (e: Exception) {
            AppLogger.e(
                TAG,
                "Failed to read Feed disclosure acknowledgement: ${e.message}",
            )
            // A failed read counts as not acknowledged, so the disclosure is shown again instead
            // of being skipped.
            false
        }
    }

    /**
     * Reads storage directly and leaves both flows unchanged; returns false when there is no
     * identity.
     */
    suspend fun isAcknowledgedForCurrentIdentity(): Boolean {
        val identityKey = currentIdentityKey() ?: return false
        return isAcknowledged(identityKey)
    }

    /**
     * Records the "disclosure shown" event for the current identity.
     */
    fun recordDialogShown() {
        val identifier = identityService.getCurrentIdentityForKMP()
        acmaMetricService.recordEvent(
            metric = ACMAMetricHelper.viewMetric(
                viewName = ACMAViewName.VIEW_FEED_DISCLOSURE.viewName,
                identityType = identifier?.type?.displayName,
                type = ACMAViewType.KMP,
                feature = ACMAFeature.FEED.feature,
            ),
        )
        acmaMetricService.putLogEvent(
            metric = CloudWatchMetric(
                metric = EMFMetric("ui_feed_disclosure_shown"),
            ),
        )
    }

    /**
     * Records an acknowledgement for the specific identity captured when the
     * user tapped Enable. If identity changed while persistence is in flight,
     * the older result must not be applied to the current session.
     */
    fun acknowledge(): Boolean {
        // Without an identity, no metrics are sent and no write is started.
        val identityKey = currentIdentityKey() ?: run {
            AppLogger.e(
                TAG,
                "No current identity; cannot record Feed disclosure acknowledgement",
            )
            return false
        }

        val identifier = identityService.getCurrentIdentityForKMP()
        acmaMetricService.recordEvent(
            metric = ACMAMetricHelper.tapMetric(
                name = ACMATapName.FEED_DISCLOSURE_ENABLE,
                feature = ACMAFeature.FEED,
                viewName = ACMAViewName.VIEW_FEED_DISCLOSURE.viewName,
                identityType = identifier?.type?.displayName,
            ),
        )
        acmaMetricService.putLogEvent(
            metric = CloudWatchMetric(
                metric = EMFMetric("ui_feed_disclosure_enable"),
            ),
        )
        // Persistence is asynchronous, so the true returned below means only that the write was
        // started, not that it succeeded.
        scope.launch {
            mutationMutex.withLock {
                // If the identity switched between the tap and the start of the job, nothing is
                // written, not even for the identity that tapped.
                if (currentIdentityKey() != identityKey) return@withLock
                try {
                    storage.setAcknowledgedVersion(
                        identityKey,
                        CURRENT_DISCLOSURE_VERSION,
                    )
                    // The identity is checked again after the suspending write: the stored
                    // acknowledgement stays, but the flows are left for the new identity's
                    // refresh.
                    if (currentIdentityKey() != identityKey) return@withLock
                    acknowledgedIdentityKey.value = identityKey
                    _acknowledged.value = true
                } catch (e: Exception) {
                    AppLogger.e(
                        TAG,
                        "Failed to persist Feed disclosure acknowledgement: ${e.message}",
                    )
                    if (currentIdentityKey() != identityKey) return@withLock
                    // A failed write pins the flow to this identity with false, so the prompt
                    // remains.
                    acknowledgedIdentityKey.value = identityKey
                    _acknowledged.value = false
                }
            }
        }
        return true
    }

    fun decline() {
        // Holds only for this session; nothing is persisted, and the next refresh resets it.
        _declined.value = true
        val identifier = identityService.getCurrentIdentityForKMP()
        acmaMetricService.recordEvent(
            metric = ACMAMetricHelper.tapMetric(
                name = ACMATapName.FEED_DISCLOSURE_NOT_NOW,
                feature = ACMAFeature.FEED,
                viewName = ACMAViewName.VIEW_FEED_DISCLOSURE.viewName,
                identityType = identifier?.type?.displayName,
            ),
        )
        acmaMetricService.putLogEvent(
            metric = CloudWatchMetric(
                metric = EMFMetric("ui_feed_disclosure_notnow"),
            ),
        )
    }

    /**
     * Re-reads the persisted state for the current identity and resets session
     * declines. An acknowledgement from a different identity is cleared before
     * the reload starts.
     */
    fun refresh() {
        _declined.value = false
        val identityKey = currentIdentityKey()
        // For example, after identity A acknowledged (key A, true), a switch to B sets the key to
        // B and the flag to false before any read, so B never briefly sees A's true.
        if (acknowledgedIdentityKey.value != identityKey) {
            _acknowledged.value = false
            acknowledgedIdentityKey.value = identityKey
        }
        scope.launch {
            mutationMutex.withLock {
                // The job is skipped when a newer identity is active; that identity's own refresh
                // handles it.
                if (currentIdentityKey() != identityKey) return@withLock
                // With no identity the result is false and storage is not touched.
                val acknowledged = identityKey?.let { isAcknowledged(it) } ?: false
                if (currentIdentityKey() != identityKey) return@withLock
                acknowledgedIdentityKey.value = identityKey
                _acknowledged.value = acknowledged
            }
        }
    }

    companion object {
        private const val TAG = "FeedDisclosureManager"

        /**
         * Compared with the stored version in isAcknowledged; raising it makes every earlier
         * acknowledgement count as missing.
         */
        const val CURRENT_DISCLOSURE_VERSION = 1
    }
}
