/*
 * Loads an account's free tier plan state, turns it into display-ready widget data and publishes
 * the outcome as a state flow that the UI observes. A load sets Loading, gets credentials from the
 * injected authentication manager, and calls the injected API on the configured dispatcher. It
 * then either maps a free plan into a widget model with threshold-based severity levels, marks a
 * paid plan as not applicable, or sends any failure through one error handler. Each load first
 * logs a start metric, and a successful free plan load also reports latency measured from the
 * timestamp stored when that load began. On iOS the first load runs at construction; on other
 * platforms a caller must invoke a load or refresh.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.freetier.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.model.AccountPlanStateResponse
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.model.FreeTierWidgetModel
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.model.WidgetColumnState
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.model.enums.AccountPlanType
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.network.FreeTierApi
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.utils.FreeTierUtils
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAFeature
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricHelper
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewType
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.CloudWatchMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetric
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.EMFMetricUnit
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.NetworkException
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPlatform
import com.amazon.aws.console.mobile.multiplatform.lib.utils.CurrencyFormatter
import com.amazon.aws.console.mobile.multiplatform.lib.utils.DateTimeFormatter
import com.amazon.aws.console.mobile.multiplatform.lib.utils.toTwoDecimalString
import kotlin.math.max
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@OptIn(ExperimentalTime::class)
class FreeTierViewModel : ViewModel(), KoinComponent {
    /**
     * Epoch milliseconds of the most recent load start; written at every load and read only on the
     * free plan success path to compute latency.
     */
    private var widgetLoadingStartTime: Long = 0L
    private val freeTierApi: FreeTierApi by inject()
    private val authenticationManager: KMPAuthenticationManagerInterface by inject()
    private val acmaMetricService: MetricServiceDelegate by inject()
    /**
     * Read when each load launches its coroutine, so a replacement must be assigned before calling
     * a load for it to take effect.
     */
    var dispatcher: CoroutineDispatcher = Dispatchers.IO

    fun refresh() {
        loadFreeTierData()
    }

    /**
     * Loading is the initial state and is set again at every load start; Error's flag marks
     * accounts that are not on the free tier (paid plan or a recognised invalid request), as
     * opposed to real failures.
     */
    sealed class ViewState {
        object Loading : ViewState()
        data class Success(val data: FreeTierWidgetModel) : ViewState()
        data class Error(val errorMessage: String = "", val isNotFreeTierAccount: Boolean = false) : ViewState()
    }

    companion object {
        /**
         * Thresholds are inclusive upper bounds: a value equal to a threshold falls into that
         * band.
         */
        const val WARNING_CREDITS_THRESHOLD = 50.0
        const val CRITICAL_CREDITS_THRESHOLD = 25.0
        const val CRITICAL_DAYS_THRESHOLD = 10
        const val WARNING_DAYS_THRESHOLD = 30
        const val US_CURRENCY = "USD"
        /**
         * Substrings searched in invalid-request messages to pick a more specific failure metric
         * name.
         */
        const val RESOURCE_NOT_FOUND = "ResourceNotFoundException"
        const val ZERO_CREDITS = "0.00"
        const val ACCESS_DENIED = "AccessDeniedException"
        const val MISSING_DATA = "Missing data for account"
    }

    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading)
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    // Dark mode override, observable as a StateFlow
    private val _isDarkModeOverride = MutableStateFlow<Boolean?>(null)
    val isDarkModeOverride: StateFlow<Boolean?> = _isDarkModeOverride.asStateFlow()

    init {
        _viewState.value = ViewState.Loading
        // Data is loaded on creation only on iOS
        if (getPlatform() == Platform.IOS) {
            loadFreeTierData()
        }
    }

    // Sets the dark mode override
    fun setIsDarkMode(isDarkMode: Boolean) {
        _isDarkModeOverride.value = isDarkMode
    }

    /**
     * Safe to call repeatedly; each call resets state to Loading and starts a new coroutine, so
     * the last one to finish decides the final state.
     */
    fun loadFreeTierData() {
        _viewState.value = ViewState.Loading
        widgetLoadingStartTime = Clock.System.now().toEpochMilliseconds()
        // viewModelScope cancels this work when the ViewModel is cleared; state flow writes happen
        // on the chosen dispatcher, not necessarily the main thread.
        viewModelScope.launch(dispatcher) {
            try {
                logCloudWatchMetric("api_free_tier_get")
                val acmaCredentials = authenticationManager.getACMACredentialsForKMP()
                if (acmaCredentials == null) {
                    // Missing credentials end as a generic Error state without calling the API.
                    handleError(Exception("Failed to get credentials"))
                    return@launch
                }
                val result = freeTierApi.getAccountPlanState(acmaCredentials)
                // If the plan type is neither FREE nor PAID, no state is set here and the view
                // stays in Loading.
                result.getOrNull()?.let { response ->
                    logCloudWatchMetric("api_free_tier_get_s")
                    if (response.accountPlanType == AccountPlanType.FREE) {
                        val widgetModel = mapToWidgetModel(response)
                        _viewState.value = ViewState.Success(widgetModel)
                        val widgetLoadingTime = Clock.System.now().toEpochMilliseconds() - widgetLoadingStartTime
                        logWidgetLoadingLatency(widgetLoadingTime)
                    } else if (response.accountPlanType == AccountPlanType.PAID) {
                        _viewState.value = ViewState.Error("Paid account - Free Tier not applicable", isNotFreeTierAccount = true)
                    }
                }

                result.exceptionOrNull()?.let { exception ->
                    handleError(exception)
                }
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }

    /**
     * Returns whole days until an ISO-8601 instant, truncated toward zero: an expiration 36 hours
     * ahead gives 1, a past date gives a negative count that is clamped to 0. A null or
     * unparseable date also gives 0, which later maps to the CRITICAL days state.
     */
    private fun calculateDaysRemaining(dateString: String?): Int {
        if (dateString == null) return 0
        return try {
            val now = Clock.System.now()
            val expirationDate = Instant.parse(dateString)

            // Calculate the difference in days
            val duration = expirationDate - now
            val daysDiff = duration.inWholeDays.toInt()

            // Return max of 0 to avoid negative days
            max(0, daysDiff)
        } catch (e: Exception) {
            AppLogger.e("FreeTierViewModel", "Error calculating days remaining", e)
            0
        }
    }

    /**
     * Both severity levels are derived from the raw numbers, not from the formatted strings.
     */
    private fun mapToWidgetModel(response: AccountPlanStateResponse): FreeTierWidgetModel {
        val daysRemaining = calculateDaysRemaining(response.accountPlanExpirationDate)

        // Extract and parse values from response
        val creditAmount = response.accountPlanRemainingCredits?.amount ?: 0.0
        val currency = response.accountPlanRemainingCredits?.unit ?: US_CURRENCY

        // Format values for display
        val formattedCredits =
            CurrencyFormatter().formatCurrencyAmount(
                creditAmount.toTwoDecimalString(),
                currency,
            )
        val formattedDueDate = DateTimeFormatter().formatToMonthDayYear(response.accountPlanExpirationDate)

        // Determine states based on thresholds
        val creditsState =
            when {
                // Checked from lowest threshold up: 25.0 gives CRITICAL, 40.0 gives WARNING, 50.01
                // gives NORMAL.
                creditAmount <= CRITICAL_CREDITS_THRESHOLD -> WidgetColumnState.CRITICAL
                creditAmount <= WARNING_CREDITS_THRESHOLD -> WidgetColumnState.WARNING
                else -> WidgetColumnState.NORMAL
            }

        val daysState =
            when {
                // For example, 10 days gives CRITICAL, 30 gives WARNING and 31 gives NORMAL.
                daysRemaining <= CRITICAL_DAYS_THRESHOLD -> WidgetColumnState.CRITICAL
                daysRemaining <= WARNING_DAYS_THRESHOLD -> WidgetColumnState.WARNING
                else -> WidgetColumnState.NORMAL
            }

        // Build the widget model
        return FreeTierWidgetModel(
            credits = formattedCredits,
            currency = currency,
            daysRemaining = daysRemaining,
            expirationDate = formattedDueDate,
            creditsState = creditsState,
            daysState = daysState,
        )
    }

    /**
     * Builds the user-facing message and the metric name independently from the error type, then
     * logs it and publishes an Error state.
     */
    private fun handleError(error: Throwable) {
        val errorMessage =
            when (error) {
                is NetworkException.InvalidRequest -> "Invalid request"
                is NetworkException.Authentication -> "Authentication failed"
                is NetworkException.API -> "API error: ${error.message}"
                else -> "Unknown error occurred: ${error.message}"
            }

        AppLogger.e("FreeTierViewModel", errorMessage, error)

        // API errors carry their status code in the metric name, so a 500 produces
        // api_free_tier_get_f_500.
        val metricsValue =
            when (error) {
                is NetworkException.API -> {
                    "api_free_tier_get_f_${error.statusCode}"
                }
                is NetworkException.InvalidRequest -> {
                    val msg = error.message.orEmpty()
                    when {
                        // Resource-not-found needs both substrings and is tested before
                        // access-denied, so a message containing all three resolves to
                        // resource-not-found.
                        msg.contains(RESOURCE_NOT_FOUND) && msg.contains(MISSING_DATA) ->
                            "api_free_tier_resource_not_found"
                        msg.contains(ACCESS_DENIED) ->
                            "api_free_tier_access_denied"
                        else ->
                            "api_free_tier_invalid_request"
                    }
                }
                else -> {
                    "ui_free_tier_error"
                }
            }

        logCloudWatchMetric(metricsValue, error.message)
        // The non-free-tier check takes precedence over the generic message and logs a second
        // metric after the failure metric.
        if (error is NetworkException.InvalidRequest &&
            FreeTierUtils.INSTANCE.isNonFreeTierAccount(error.message)
        ) {
            _viewState.value = ViewState.Error("Invalid request - Non-Free Tier Account", isNotFreeTierAccount = true)
            logCloudWatchMetric("api_non_free_tier_account")
        } else {
            _viewState.value = ViewState.Error(errorMessage)
        }
    }

    /**
     * Sends a named CloudWatch event through the metric service, with the optional message as its
     * detail; callers that omit the message send an empty string.
     */
    fun logCloudWatchMetric(
        metricsValue: String,
        message: String? = "",
    ) {
        acmaMetricService.putLogEvent(
            metric =
                CloudWatchMetric(
                    metric =
                        EMFMetric(
                            name = metricsValue,
                        ),
                    detail = message,
                ),
        )
    }

    /**
     * Records a tap event tagged with the free tier feature and view name; the optional message
     * becomes the tap detail.
     */
    fun logCountlyTapMetric(
        acmaTapName: ACMATapName,
        message: String? = null,
    ) {
        val viewName = ACMAViewName.VIEW_FREE_TIER.viewName
        acmaMetricService.recordEvent(
            metric =
                ACMAMetricHelper.tapMetric(
                    name = acmaTapName,
                    feature = ACMAFeature.FREE_TIER,
                    viewName = viewName,
                    tapDetail = message,
                ),
        )
    }

    /**
     * Records a view event for the free tier screen, marked with the KMP view type.
     */
    fun logCountlyViewMetric() {
        acmaMetricService.recordEvent(
            metric =
                ACMAMetricHelper.viewMetric(
                    viewName = ACMAViewName.VIEW_FREE_TIER.viewName,
                    type = ACMAViewType.KMP,
                    feature = ACMAFeature.FREE_TIER.feature,
                ),
        )
    }

    /**
     * Reports load time as a millisecond-unit metric value, with the same number repeated in a
     * readable detail string.
     */
    fun logWidgetLoadingLatency(latencyMs: Long) {
        acmaMetricService.putLogEvent(
            metric =
                CloudWatchMetric(
                    metric =
                        EMFMetric(
                            name = "ui_free_tier_widget_loading_latency",
                            unit = EMFMetricUnit.Milliseconds,
                            value = latencyMs.toDouble(),
                        ),
                    detail = "Free tier widget loading time: $latencyMs ms",
                ),
        )
    }
}
