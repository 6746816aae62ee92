/*
 * Holds the state for a CloudWatch summary card and publishes it as StateFlows: a view state, the
 * counts of alarms in the ALARM and INSUFFICIENT_DATA states, an alarm error message and a dark
 * mode override. fetchAlarmCounts gets credentials and the current region from the injected
 * managers. It then runs two describeAlarms requests at the same time on the background dispatcher
 * and either publishes both counts or converts the failure into a display message. The remaining
 * methods send tap, view and log metrics to the injected metric service. All dependencies are
 * resolved lazily from the Koin container that getKoin returns.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.dashboard.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.util.KoinHolder

import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.api.CloudWatchAlarmsApi
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.DescribeAlarmsRequest
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.model.CloudWatchSummaryConfig
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.model.CloudWatchSummaryPillType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAFeature
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricHelper
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

import java.util.concurrent.CancellationException

import org.koin.core.Koin

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The dispatcher passed in here runs every network call and state write in fetchAlarmCounts.
 */
class DashboardViewModel(
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel(), KoinComponent {

    private val acmaMetricService: MetricServiceDelegate by inject()
    internal val alarmsApi: CloudWatchAlarmsApi by inject()
    private val authenticationManager: KMPAuthenticationManagerInterface by inject()
    private val regionManager: KMPRegionManagerInterface by inject()

    /**
     * The view state holds only the applied config; failures to load alarms are reported through
     * alarmDataErrorMessage, not through this state.
     */
    sealed class ViewState {
        object Loading : ViewState()
        data class Success(val config: CloudWatchSummaryConfig) : ViewState()
    }

    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading)
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    /**
     * Null until the first successful fetch; a failed or skipped fetch leaves whatever value was
     * there before.
     */
    private val _inAlarmCount = MutableStateFlow<Int?>(null)
    val inAlarmCount: StateFlow<Int?> = _inAlarmCount.asStateFlow()

    private val _insufficientDataCount = MutableStateFlow<Int?>(null)
    val insufficientDataCount: StateFlow<Int?> = _insufficientDataCount.asStateFlow()

    /**
     * Cleared to null by every successful fetch and set only from the catch branch of
     * fetchAlarmCounts.
     */
    private val _alarmDataErrorMessage = MutableStateFlow<String?>(null)
    val alarmDataErrorMessage: StateFlow<String?> = _alarmDataErrorMessage.asStateFlow()

    fun applyConfig(config: CloudWatchSummaryConfig) {
        _viewState.value = ViewState.Success(config)
    }

    fun fetchAlarmCounts() {
        viewModelScope.launch(backgroundDispatcher) {
            try {
                // Without credentials the coroutine ends quietly, so no count, error or metric is
                // written.
                val credentials = authenticationManager.getACMACredentialsForKMP() ?: return@launch
                val region = regionManager.getCurrentRegionForKMP().id
                val alarmTypes = listOf("MetricAlarm", "CompositeAlarm")
                // Both requests start before either is awaited, so they run in parallel, and no
                // flow is updated until both results are in.
                val inAlarmDeferred = async {
                    alarmsApi.describeAlarms(
                        credentials = credentials,
                        region = region,
                        request = DescribeAlarmsRequest(
                            alarmTypes = alarmTypes,
                            stateValue = "ALARM",
                            maxRecords = MAX_ALARM_RECORDS,
                        ),
                    )
                }
                val insufficientDataDeferred = async {
                    alarmsApi.describeAlarms(
                        credentials = credentials,
                        region = region,
                        request = DescribeAlarmsRequest(
                            alarmTypes = alarmTypes,
                            stateValue = "INSUFFICIENT_DATA",
                            maxRecords = MAX_ALARM_RECORDS,
                        ),
                    )
                }
                // getOrThrow turns a failed result into an exception, which sends control to the
                // message handling below.
                val alarmResponse = inAlarmDeferred.await().getOrThrow()
                val insufficientResponse = insufficientDataDeferred.await().getOrThrow()
                // Metric and composite alarms are summed, so 3 metric plus 2 composite alarms
                // publish 5; each request asks for at most MAX_ALARM_RECORDS records.
                _inAlarmCount.value =
                    alarmResponse.metricAlarms.size + alarmResponse.compositeAlarms.size
                _insufficientDataCount.value =
                    insufficientResponse.metricAlarms.size + insufficientResponse.compositeAlarms.size
                _alarmDataErrorMessage.value = null
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that the general catch below does not swallow it
                // when the scope is cancelled.
                throw e
            } catch (e: Exception) {
                // Only an access-denied error body supplies its own message; anything else shows the default text.
                val errorMessage = try {
                    // The exception text is read as a JSON error body; text that is not a JSON
                    // object throws here and falls to the inner catch, which gives the default
                    // text.
                    val jsonObject = e.message.orEmpty()
                        .let { Json.parseToJsonElement(it).jsonObject }
                    // For example, a body whose __type equals ACCESS_DENIED_TYPE and whose Message
                    // field is present shows that Message; a body of any other type shows the
                    // default string.
                    val errorType = jsonObject[TYPE_KEY]?.jsonPrimitive?.content
                    if (errorType != ACCESS_DENIED_TYPE) {
                        Strings.CLOUDWATCH_SUMMARY_CARD_DEFAULT_ERROR.localized()
                    } else {
                        jsonObject[MESSAGE_KEY]?.jsonPrimitive?.content
                            ?: Strings.CLOUDWATCH_SUMMARY_CARD_DEFAULT_ERROR.localized()
                    }
                } catch (_: Exception) {
                    Strings.CLOUDWATCH_SUMMARY_CARD_DEFAULT_ERROR.localized()
                }
                _alarmDataErrorMessage.value = errorMessage
                // The raw exception message is logged, even when the user sees the localized
                // default.
                logCloudWatchMetric(
                    name = "ui_cloudwatch_summary_card_error",
                    value = e.message,
                )
            }
        }
    }

    /**
     * Points every inject call in this class at the container held by KoinHolder.
     */
    override fun getKoin(): Koin = KoinHolder.koin()

    /**
     * The when is exhaustive over the pill types, so a new pill type fails to compile until it
     * gets a tap name here.
     */
    fun getTapNameForPillType(type: CloudWatchSummaryPillType): ACMATapName = when (type) {
        CloudWatchSummaryPillType.DASHBOARDS -> ACMATapName.CW_SUMMARY_CARD_DASHBOARDS_PILL
        CloudWatchSummaryPillType.LOGS_INSIGHTS -> ACMATapName.CW_SUMMARY_CARD_LOGS_INSIGHTS_PILL
        CloudWatchSummaryPillType.LOGS -> ACMATapName.CW_SUMMARY_CARD_LOGS_PILL
        CloudWatchSummaryPillType.ALARMS -> ACMATapName.CW_SUMMARY_CARD_ALARMS_PILL
    }

    fun logAlarmDataError() {
        // Uses the default value, so the detail sent is an empty string.
        logCloudWatchMetric(name = "ui_cloudwatch_summary_card_error")
    }

    /**
     * The default detail is an empty string rather than null, so callers that omit the value still
     * send a detail.
     */
    fun logCloudWatchMetric(name: String, value: String? = "") {
        acmaMetricService.putLogEvent(
            CloudWatchMetric(
                metric = EMFMetric(name = name),
                detail = value,
            ),
        )
    }

    /**
     * Feature and view name are fixed to the CloudWatch summary card; only the tap name and its
     * detail vary.
     */
    fun logCountlyTapMetric(name: ACMATapName, value: String? = null) {
        acmaMetricService.recordEvent(
            ACMAMetricHelper.tapMetric(
                name = name,
                feature = ACMAFeature.CLOUDWATCH,
                viewName = ACMAViewName.VIEW_CLOUDWATCH_SUMMARY_CARD.viewName,
                tapDetail = value,
            ),
        )
    }

    /**
     * Callers can pass VIEW_DETAIL_ERROR or VIEW_DETAIL_NORMAL as the detail.
     */
    fun logCountlyViewMetric(viewDetail: String? = null) {
        acmaMetricService.recordEvent(
            ACMAMetricHelper.viewMetric(
                viewName = ACMAViewName.VIEW_CLOUDWATCH_SUMMARY_CARD.viewName,
                viewDetail = viewDetail,
                type = ACMAViewType.KMP,
                feature = ACMAFeature.CLOUDWATCH.feature,
            ),
        )
    }

    fun logHeaderTap() {
        // A header tap is recorded twice: once as a tap event and once as a CloudWatch log event
        // tagged "header".
        logCountlyTapMetric(ACMATapName.CW_SUMMARY_CARD_HEADER_TAP)
        logCloudWatchMetric(
            name = "ui_cloudwatch_summary_card_pill_tapped",
            value = "header",
        )
    }

    /**
     * Null means no override has been set; once set, it stays non-null for the life of the view
     * model.
     */
    private val _isDarkModeOverride = MutableStateFlow<Boolean?>(null)
    val isDarkModeOverride: StateFlow<Boolean?> = _isDarkModeOverride.asStateFlow()

    fun setIsDarkMode(isDarkMode: Boolean) {
        _isDarkModeOverride.value = isDarkMode
    }

    companion object {
        const val VIEW_DETAIL_ERROR = "error"
        const val VIEW_DETAIL_NORMAL = "normal"
        /**
         * Used as maxRecords for both describeAlarms requests, so each published count comes from
         * a single request capped at this size.
         */
        private const val MAX_ALARM_RECORDS = 51
        /**
         * Compared against the __type field of a failure body to decide whether that body's own
         * Message is shown.
         */
        private const val ACCESS_DENIED_TYPE = "com.amazon.coral.service#AccessDeniedException"
        private const val TYPE_KEY = "__type"
        private const val MESSAGE_KEY = "Message"
    }
}
