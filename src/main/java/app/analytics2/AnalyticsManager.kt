/*
 * Routes the app's telemetry to several injected backends. Trace, event, user-profile and
 * exception calls go straight to the countly instance. View and metric records go to viewTracker
 * or userTracker together with currentName, and MetricParameter messages go to metricsListener.
 * The trackers get their coroutine scope only inside initialize. Every dependency is injected
 * lazily and resolved on first access.
 */
package app.analytics2

import app.analytics3.CountlyAnalytics
import android.app.Application
import com.amazon.aws.console.mobile.core.metrics.CloudWatchMetricLegacy
import com.amazon.device.crashmanager.CrashDetectionHelper
import crashreport.SessionCrashDetails
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import analytics.ACMAMetric
import analytics.EventKind
import analytics.CloudWatchMetric
import analytics.Constants
import analytics.EventRecorder
import analytics.MetricParameter
import analytics.MetricsConstants
import analytics.MetricsListener
import analytics.PanoramaMetricData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.config.AppConfiguration
import app.logging.LogFacade

class AnalyticsManager(private val application: Application, private val scope: CoroutineScope) : EventRecorder, KoinComponent {

    /**
     * Passed unchanged with every view and metric record sent to the trackers; it stays null until
     * a caller sets it.
     */
    var currentName: String? = null

    /**
     * Synchronized lazy injection resolves the dependency from Koin once, on first access, even
     * when several threads reach it at the same time.
     */
    private val config: AppConfiguration by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val countly: CountlyAnalytics by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    // EventRecorder.endEvent ends its event through the same analytics backend.
    val analytics: CountlyAnalytics get() = countly
    private val metricsListener: MetricsListener by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val crashDetailsCollector: SessionCrashDetails by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val viewTracker: Constants by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val userTracker: MetricsConstants by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    fun cancelAllTraces() {
        countly.cancelAllTraces()
    }

    fun cancelTrace(key: String) {
        countly.cancelTrace(key)
    }

    fun clearUserProfile() {
        countly.clearUserProfile()
    }

    /**
     * Metrics may be null and are forwarded as given.
     */
    fun endTrace(key: String, metrics: Map<String, Int>?) {
        countly.endTrace(key, metrics)
    }

    /**
     * Starts Countly, hands the coroutine scope to the metric senders and sets up crash detection.
     */
    fun initialize(deviceId: String) {
        // Countly is started before crash detection is registered, because the crash callback
        // below reports into this same instance.
        countly.initialize()
        // Both trackers share the manager's coroutine scope.
        viewTracker.scope = scope
        userTracker.scope = scope
        // The callback ignores its first argument and records the throwable as a fatal exception
        // through countly.
        CrashDetectionHelper.setUpCrashDetection(
            config.CRASH_DETECTION_APP_ID,
            deviceId,
            { _, throwable -> countly.recordFatalException(throwable) },
            application,
            true,
            true,
            false
        )
        // The session crash-details collector is attached to the helper's shared instance after
        // setup.
        CrashDetectionHelper.getInstance().appendCrashDetailsCollector(crashDetailsCollector)
    }

    fun recordView(event: PanoramaMetricData) {
        viewTracker.recordView(event, currentName)
    }

    override fun recordEvents(events: List<CloudWatchMetric>) {
        userTracker.recordEvents(events, currentName)
    }

    fun recordMetric(metric: CloudWatchMetricLegacy) {
        userTracker.recordMetric(metric, currentName)
    }

    fun recordAction(action: CloudWatchMetric) {
        userTracker.recordAction(action, currentName)
    }

    fun recordEventBatch(metrics: List<CloudWatchMetricLegacy>) {
        userTracker.recordEventBatch(metrics, currentName)
    }

    override fun trackEvent(event: ACMAMetric) {
        // Debug trace of the event's type and segmentation
        Objects.toString(event.eventKey.kind)
        Objects.toString(event.segmentations)
        LogFacade.flush()
        // A null segmentation selects the second branch.
        val segmentation = event.segmentations as Map<String, Any>?
        if (segmentation != null) {
            // With segmentation, both kinds carry it along. A view uses viewName when it is
            // present and falls back to the event key's label otherwise. For example, a null
            // viewName with the label "home" records the view "home" with the segmentation.
            when (event.eventKey.kind) {
                EventKind.EVENT -> countly.recordEvent(event.eventKey.label, segmentation)
                EventKind.VIEW -> countly.recordView(event.viewName ?: event.eventKey.label, segmentation)
            }
        } else {
            // Without segmentation, an event passes an explicit null, while a view uses the
            // recordView overload that takes only a name.
            when (event.eventKey.kind) {
                EventKind.EVENT -> countly.recordEvent(event.eventKey.label, null)
                EventKind.VIEW -> countly.recordView(event.viewName ?: event.eventKey.label)
            }
        }
    }

    override fun recordMessage(message: MetricParameter) {
        // A single parameter goes to onMetric, while lists go to onMetrics below.
        metricsListener.onMetric(message)
    }

    override fun recordMessages(messages: List<MetricParameter>) {
        metricsListener.onMetrics(messages)
    }

    fun recordHandledException(exception: Exception) {
        countly.recordHandledException(exception)
    }

    fun recordThrowable(throwable: Throwable, map: MutableMap<String, Any>?) {
        countly.recordThrowable(throwable, map)
    }

    fun startEvent(key: String) {
        countly.startEvent(key)
    }

    fun recordFatalException(exception: Exception) {
        countly.recordFatalException(exception)
    }

    fun setProperties(map: MutableMap<String, Any>) {
        countly.setProperties(map)
        // The profile is saved right after each change, so every call persists what it set.
        countly.saveUserProfile()
    }

    fun setProperty(key: String, value: String) {
        countly.setProperty(key, value)
        // Same save step as setProperties, applied to one string property.
        countly.saveUserProfile()
    }

    fun startTrace(key: String) {
        countly.startTrace(key)
    }
}
