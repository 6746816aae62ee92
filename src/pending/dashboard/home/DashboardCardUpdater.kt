package dashboard.home

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import bindings.HomeCardsBinding
import cache.CacheEntry
import cache.CacheKey
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.commons.extensions.currencySymbols
import com.amazon.aws.console.mobile.core.NetworkNotAvailableException
import com.amazon.aws.console.mobile.model.ErrorPage
import com.amazon.aws.console.mobile.model.ErrorType
import com.amazon.aws.console.mobile.model.ResponseHome
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen
import com.amazon.aws.console.mobile.views.HighlightedValueView
import common.cappedCount
import common.launchInLifecycle
import common.orZero
import common.visibilityOf
import composition.CompositionStrategies
import errorui.FullScreenErrorView
import java.io.InterruptedIOException
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import logging.Logger
import spans.ActionSpan

/**
 * Kind 0 renders a cached dashboard response into the cards; any other kind handles a (region,
 * error) pair from a failed load.
 */
class DashboardCardUpdater(
    val screen: DashboardHomeScreen,
    val viewBindings: HomeCardsBinding,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val result = o as CacheEntry<*>?
                val visible = visibilityOf(true)
                val hidden = visibilityOf(false)
                // A null entry, or an entry whose data is null, changes nothing: no views, cache
                // record or timing.
                val dashboardData = result?.data as ResponseHome?
                if (result != null && dashboardData != null) {
                    val msg = dashboardData.healthMessage
                    // A health message replaces the three counters and disables the card's
                    // view-all action.
                    if (msg != null) {
                        viewBindings.issuesValue.visibility = hidden
                        viewBindings.scheduledChangesValue.visibility = hidden
                        viewBindings.notificationsValue.visibility = hidden
                        viewBindings.healthMessageText.text = msg
                        viewBindings.healthMessageText.visibility = 0
                        viewBindings.healthCardHeader.setViewAllEnabled(false)
                    } else {
                        viewBindings.issuesValue.visibility = visible
                        viewBindings.scheduledChangesValue.visibility = visible
                        viewBindings.notificationsValue.visibility = visible
                        // Each counter shows the raw value with cappedCount text, using the
                        // alarm_max string as the cap label; null counts show as zero.
                        HighlightedValueView.showValue(
                            viewBindings.issuesValue,
                            orZero(dashboardData.healthEventsIssue),
                            cappedCount(
                                orZero(dashboardData.healthEventsIssue),
                                screen.getString(R.string.alarm_max),
                            ),
                        )
                        HighlightedValueView.showValue(
                            viewBindings.scheduledChangesValue,
                            orZero(dashboardData.healthEventsScheduledChange),
                            cappedCount(
                                orZero(dashboardData.healthEventsScheduledChange),
                                screen.getString(R.string.alarm_max),
                            ),
                        )
                        HighlightedValueView.showValue(
                            viewBindings.notificationsValue,
                            orZero(dashboardData.healthEventsAccountNotification),
                            cappedCount(
                                orZero(dashboardData.healthEventsAccountNotification),
                                screen.getString(R.string.alarm_max),
                            ),
                        )
                        viewBindings.healthMessageText.visibility = 8
                        viewBindings.healthCardHeader.setViewAllEnabled(true)
                    }
                    val monthlyCostsMessage = dashboardData.monthlyCostsMessage
                    // A costs message replaces the amount; its trailing learn_more text is turned
                    // into an ActionSpan link.
                    if (monthlyCostsMessage != null) {
                        val text = monthlyCostsMessage + " " + screen.getString(R.string.learn_more)
                        viewBindings.monthlyCostValue.visibility = 8
                        viewBindings.costCardHeader.setViewAllEnabled(false)
                        val spannableString = SpannableString(text)
                        // the trailing "learn more" part becomes the link
                        spannableString.setSpan(
                            ActionSpan(6, screen),
                            text.length - screen.getString(R.string.learn_more).length,
                            text.length,
                            33, // Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        viewBindings.monthlyCostLabel.text = spannableString
                        viewBindings.monthlyCostLabel.setMovementMethod(LinkMovementMethod.getInstance())
                    } else {
                        // A monthlyCosts string that does not parse as a number leaves the cost
                        // views unchanged and only logs.
                        val cost = dashboardData.monthlyCosts?.toDoubleOrNull()
                        if (cost != null) {
                            viewBindings.monthlyCostValue.visibility = 0
                            viewBindings.monthlyCostValue.setOnClickListener(HomeClickListener(screen, 0))
                            viewBindings.costCardHeader.setOnClickListener(HomeClickListener(screen, 1))
                            val currencyCode = dashboardData.unit ?: "USD"
                            val locale = Locale.US
                            // The amount is always formatted with US rules; e.g. 1234.5 becomes
                            // "$1,234.50", then "$" is replaced by the symbol for unit, defaulting
                            // to "$" when unit is null or unknown.
                            val formatted = NumberFormat.getCurrencyInstance(locale).format(cost.toFloat().toDouble())
                            val symbol = Currency.getInstance(locale).symbol
                            // swap the US symbol for the one of the reported currency
                            viewBindings.monthlyCostValue.text = formatted.replace(
                                symbol,
                                currencySymbols.getOrDefault(currencyCode, "$"),
                            )
                            viewBindings.monthlyCostLabel.text = screen.getString(R.string.month_to_date_costs)
                        } else {
                            Logger.tree.log()
                        }
                    }
                    // After a successful render any full-page error is cleared and the entry's
                    // timestamp is stored and logged.
                    screen.updateFullPageError(viewBindings, false, null)
                    screen.sessionCache.value.record(
                        CacheKey.DashboardHome,
                        result.timestamp,
                    )
                    screen.dashboardViewModel.logDashboardTiming(result.timestamp)
                }
                return Unit
            }
            else -> {
                val dashboardData = o as Pair<*, *>?
                if (screen.isScreenActive) {
                    if (dashboardData != null) {
                        val throwable = dashboardData.second as Throwable?
                        if (throwable != null) {
                            // Only errors for the current region are shown, so a late failure from
                            // an earlier region cannot cover fresh data.
                            if (dashboardData.first == screen.getAccountManager().currentRegionOrDefault()) {
                                val error: ErrorPage
                                // Only an InterruptedIOException whose message is exactly
                                // "timeout" counts as a timeout; other IO errors fall to the
                                // server error page.
                                if (throwable is InterruptedIOException && throwable.message == "timeout") {
                                    error = ErrorPage(
                                        R.string.timeout_error,
                                        R.string.please_refresh_screen,
                                        type = ErrorType.Timeout,
                                    )
                                } else if (throwable is NetworkNotAvailableException) {
                                    error = ErrorPage(
                                        R.string.internet_connection_required,
                                        R.string.internet_connection_required_check_connectivity,
                                        type = ErrorType.NetworkError,
                                    )
                                } else {
                                    error = ErrorPage(
                                        R.string.data_can_not_load,
                                        R.string.please_refresh_screen,
                                        type = ErrorType.Server,
                                    )
                                }
                                val composeView = screen.binding.composeView
                                composeView.setViewCompositionStrategy(CompositionStrategies.standard)
                                composeView.setContent {
                                    FullScreenErrorView(error)
                                }
                                // The event name is built from the error type, e.g.
                                // "err_dash_timeout" for ErrorType.Timeout.
                                screen.dashboardViewModel.logEventWithDefault(
                                    "err_dash_" + error.type.name.lowercase(Locale.ROOT),
                                    throwable.message,
                                )
                                screen.updateFullPageError(viewBindings, true, throwable.message)
                                screen.launchInLifecycle(
                                    context = Dispatchers.Main,
                                    block = LoadDashboardDataJob(screen, 1),
                                )
                            }
                            // Returning here keeps an error for another region from clearing the
                            // current error state.
                            return Unit
                        }
                    }
                    // A null pair or a pair without an error clears the full-page error.
                    screen.updateFullPageError(viewBindings, false, null)
                }
                return Unit
            }
        }
    }
}
