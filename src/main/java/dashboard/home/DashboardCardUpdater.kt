/*
 * Draws the dashboard's home reply into the health and cost cards, or replaces the page with a
 * full-screen error when loading fails. The kind is fixed at construction and decides what invoke
 * expects. Kind 0 takes a ViewState whose value is a ResponseHome. Every other kind takes a pair
 * of a region and a throwable. A drawn reply clears the full-page error and marks the page end
 * with the request time. A matching error shows the error view, logs it and starts
 * LoadDashboardDataJob kind 1, which raises an alert.
 */
package dashboard.home

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.bindings.DashboardBinding as HomeCardsBinding
import app.home.ViewState
import console.perf.PageType
import app.cost.CostUtils
import app.home.HomeViewModel
import app.logging.LogFacade
import app.util.FormatHelpers
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.core.NetworkNotAvailableException
import com.amazon.aws.console.mobile.model.ErrorPage
import com.amazon.aws.console.mobile.model.ErrorType
import com.amazon.aws.console.mobile.model.ResponseHome
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen
import com.amazon.aws.console.mobile.views.HighlightedValueView
import kotlinx.coroutines.launch
import errorui.FullScreenErrorView
import java.io.InterruptedIOException
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import app.region.HelpLinkSpan as ActionSpan

class DashboardCardUpdater(
    val screen: DashboardHomeScreen,
    val viewBindings: HomeCardsBinding,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // A null state or a null value skips every step of this branch, so the cards, the
                // full-page error and the page timing stay as they were; a value that is not a
                // ResponseHome makes the cast throw.
                val result = o as ViewState?
                val visible = View.VISIBLE
                val hidden = View.GONE
                val dashboardData = result?.value as ResponseHome?
                if (result != null && dashboardData != null) {
                    val msg = dashboardData.healthMessage
                    // A health message takes the place of the three counts and turns the header's
                    // view-all off; without one the counts come back and view-all is turned on, so
                    // each update undoes the other branch.
                    if (msg != null) {
                        viewBindings.openIssuesValue.visibility = hidden
                        viewBindings.scheduledChangesValue.visibility = hidden
                        viewBindings.otherNotificationsValue.visibility = hidden
                        viewBindings.healthMessage.text = msg
                        viewBindings.healthMessage.visibility = visible
                        viewBindings.healthHeader.setViewAllEnabled(false)
                    } else {
                        viewBindings.openIssuesValue.visibility = visible
                        viewBindings.scheduledChangesValue.visibility = visible
                        viewBindings.otherNotificationsValue.visibility = visible
                        // Each count string is parsed with toIntOrNull and falls back to 0, so
                        // "12" gives 12 while "n/a" or "99999999999" gives 0; the int and its
                        // capped text built with alarm_max go to the view together.
                        HighlightedValueView.setValueAndColor(
                            viewBindings.openIssuesValue,
                            (dashboardData.healthEventsIssue.toIntOrNull() ?: 0),
                            FormatHelpers.formatCapped(
                                (dashboardData.healthEventsIssue.toIntOrNull() ?: 0),
                                screen.getString(R.string.alarm_max),
                            ),
                        )
                        HighlightedValueView.setValueAndColor(
                            viewBindings.scheduledChangesValue,
                            (dashboardData.healthEventsScheduledChange.toIntOrNull() ?: 0),
                            FormatHelpers.formatCapped(
                                (dashboardData.healthEventsScheduledChange.toIntOrNull() ?: 0),
                                screen.getString(R.string.alarm_max),
                            ),
                        )
                        HighlightedValueView.setValueAndColor(
                            viewBindings.otherNotificationsValue,
                            (dashboardData.healthEventsAccountNotification.toIntOrNull() ?: 0),
                            FormatHelpers.formatCapped(
                                (dashboardData.healthEventsAccountNotification.toIntOrNull() ?: 0),
                                screen.getString(R.string.alarm_max),
                            ),
                        )
                        viewBindings.healthMessage.visibility = hidden
                        viewBindings.healthHeader.setViewAllEnabled(true)
                    }
                    val monthlyCostsMessage = dashboardData.monthlyCostsMessage
                    // A cost message replaces the amount: the amount view is hidden, view-all is
                    // turned off and the text gets a trailing link; the click listeners set by the
                    // numeric branch are not removed here.
                    if (monthlyCostsMessage != null) {
                        val text = monthlyCostsMessage + " " + screen.getString(R.string.learn_more)
                        viewBindings.costAmount.visibility = hidden
                        viewBindings.costHeader.setViewAllEnabled(false)
                        // The link covers exactly the learn_more text added after one space: with
                        // a 20-character message and a 10-character learn_more, text is 31
                        // characters and the span runs from 21 to 31.
                        val spannableString = SpannableString(text)
                        // the trailing "learn more" part becomes the link
                        spannableString.setSpan(
                            ActionSpan(6, screen),
                            text.length - screen.getString(R.string.learn_more).length,
                            text.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                        viewBindings.costMessage.text = spannableString
                        // LinkMovementMethod is what lets a TextView pass taps on to clickable
                        // spans; without it the span is drawn but does not react.
                        viewBindings.costMessage.setMovementMethod(LinkMovementMethod.getInstance())
                    } else {
                        // monthlyCosts must parse as a Double; a missing or non-numeric value
                        // leaves the amount view and its message untouched.
                        val cost = dashboardData.monthlyCosts?.toDoubleOrNull()
                        if (cost != null) {
                            viewBindings.costAmount.visibility = visible
                            // The two click listeners and view-all are only set when an amount is
                            // shown.
                            viewBindings.costAmount.setOnClickListener(DashboardCardClickListener(screen, 0))
                            viewBindings.costHeader.setOnClickListener(DashboardCardClickListener(screen, 1))
                            viewBindings.costHeader.setViewAllEnabled(true)
                            // Formatting always uses Locale.US, so grouping and decimals stay US
                            // style whatever the unit: 1234.5 becomes "$1,234.50", and if
                            // currencySymbols maps "EUR" to "€", a unit of "EUR" shows
                            // "€1,234.50". A null unit counts as "USD", and a code missing from
                            // the map keeps "$".
                            val currencyCode = dashboardData.unit ?: "USD"
                            val locale = Locale.US
                            val formatted = NumberFormat.getCurrencyInstance(locale).format(cost)
                            val symbol = Currency.getInstance(locale).getSymbol(locale)
                            // swap the US symbol for the one of the reported currency
                            viewBindings.costAmount.text = formatted.replace(
                                symbol,
                                (CostUtils.currencySymbols as Map<String, String>).getOrDefault(currencyCode, "$"),
                            )
                            viewBindings.costMessage.text = screen.getString(R.string.month_to_date_costs)
                        } else {
                            // Only the log call runs here; no view changes, and the steps below
                            // still run.
                            LogFacade.log()
                        }
                    }
                    // These steps run after either cost branch, in this order: the full-page error
                    // is cleared, then the DashboardHome page end is marked and the timing is
                    // logged with the same requestTime.
                    screen.updateFullPageError(viewBindings, false, null)
                    screen.sessionCache.markPageEnd(
                        PageType.DashboardHome,
                        result.requestTime,
                    )
                    screen.dashboardViewModel.logDashboardTiming(result.requestTime)
                }
                return Unit
            }
            else -> {
                // For every kind other than 0, the input is a pair whose first item is compared
                // with the current region and whose second is the load error, or null when there
                // is none.
                val dashboardData = o as Pair<*, *>?
                if (screen.isResumed) {
                    if (dashboardData != null) {
                        val throwable = dashboardData.second as Throwable?
                        if (throwable != null) {
                            // An error whose region differs from the current one returns without
                            // touching the page, so it neither shows an error nor clears one.
                            if (dashboardData.first == screen.accountManager.currentRegionOrDefault()) {
                                val error: ErrorPage
                                // The timeout case needs both the type and the exact message
                                // "timeout": a SocketTimeoutException, which extends
                                // InterruptedIOException, with the message "Read timed out" is
                                // shown as a server error.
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
                                val composeView = screen.requireBinding().composeView
                                // DisposeOnViewTreeLifecycleDestroyed keeps the composition while
                                // the view is detached and reattached, and disposes of it only
                                // when the view tree's lifecycle owner is destroyed.
                                composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                                composeView.setContent {
                                    FullScreenErrorView(error)
                                }
                                // The event name uses the error type name lowered with
                                // Locale.ROOT, so ErrorType.NetworkError logs as
                                // "err_dash_networkerror" on any device locale.
                                HomeViewModel.`logEventWithDefault$default`(
                                    screen.dashboardViewModel,
                                    "err_dash_" + error.type.name.lowercase(Locale.ROOT),
                                    throwable.message, 0,
                                )
                                // The full-page error flag is set after the error view is filled.
                                // Then LoadDashboardDataJob kind 1 is launched on the main
                                // dispatcher to show the error alert over it.
                                screen.updateFullPageError(viewBindings, true, throwable.message)
                                screen.launch(
                                    Dispatchers.Main,
                                    block = { LoadDashboardDataJob(screen, 1).invoke() },
                                )
                            }
                            return Unit
                        }
                    }
                    // A null pair, or a pair without an error, clears the full-page error.
                    screen.updateFullPageError(viewBindings, false, null)
                }
                return Unit
            }
        }
    }

    companion object {
        /**
         * Shows the alarm counts of an alarm event on the CloudWatch card: [event] is the cache
         * entry of a home reply (as for kind 0), whose in-alarm and insufficient-data counts fill
         * the two values (capped with alarm_max, as the health counts) and make them visible; an
         * event without a reply hides both again.
         */
        @JvmStatic
        fun updateCloudWatchAlarmCard(binding: HomeCardsBinding, event: Any?) {
            val home = (event as ViewState?)?.value as? ResponseHome
            if (home == null) {
                binding.alarmValue.visibility = View.GONE
                binding.insufficientDataValue.visibility = View.GONE
                return
            }
            // The max text comes from the binding's own context, so this method needs no screen.
            val max = binding.root.context.getString(R.string.alarm_max)
            val inAlarm = home.alarmsInAlarm.toIntOrNull() ?: 0
            val insufficientData = home.alarmsInsufficientData.toIntOrNull() ?: 0
            HighlightedValueView.setValueAndColor(binding.alarmValue, inAlarm, FormatHelpers.formatCapped(inAlarm, max))
            HighlightedValueView.setValueAndColor(binding.insufficientDataValue, insufficientData, FormatHelpers.formatCapped(insufficientData, max))
            binding.alarmValue.visibility = View.VISIBLE
            binding.insufficientDataValue.visibility = View.VISIBLE
        }
    }
}
