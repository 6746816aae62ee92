/*
 * Draws the services home page in Compose from the view model's uiStateView flow. It shows a
 * centred spinner while loading, a full-page error that also reports metrics, or a heading
 * followed by the full list, a no-results message or the search results. A Scaffold hosts the
 * page, with CloudWatchSummaryContent as its bottom bar fed the same inputs. List taps go through
 * onAction, which dispatchEvent builds from onEvent, the view model's dispatch lambda; both are
 * remembered so that recompositions reuse them. Page load timing rides on the state objects and is
 * reset after each use.
 */
package app.pageload

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import app.bootstrap.ConsoleActionViewModel
import app.di.NotificationsNavigatorHolder
import app.handlers.dispatchEvent
import app.logging.Logger
import analytics.AnalyticsEventFactory
import analytics.MetricParameter
import app.navigation2.ErrorPageContentWithAction
import app.rating.DefaultedRequestParams
import app.ui.theme.Spacers
import app.util.ServicesHomeStatus
import app.util.ServicesList
import app.util.toErrorPage
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.core.metrics.CloudWatchMetricLegacy
import com.amazon.aws.console.mobile.repository.service.home.exception.GetAllServicesException
import app.composable.e8_2
import qt.x_2
import java.util.concurrent.CancellationException

/**
 * Services home screen showing the services list, the search results and the loading and error states
 */
@Composable
internal fun ServicesHomeScreen(
    viewModel: ServicesViewModel,
    testAutomationIntegration: ConsoleActionViewModel,
    notificationAlarmReceiver: NotificationsNavigatorHolder,
    context: Context,
    coroutineScope: x_2,
    miroza: e8_2
) {
    // One color serves the Surface, the Scaffold container and the bottom bar, so the three layers
    // share a background.
    val backgroundColor = colorResource(id = R.color.homeWindowBackground)
    Surface(modifier = Modifier.fillMaxSize(), color = backgroundColor) {
        Scaffold(
            containerColor = backgroundColor,
            modifier = Modifier.fillMaxSize(),
            bottomBar = {
                CloudWatchSummaryContent(
                    backgroundColor = backgroundColor,
                    testAutomationIntegration = testAutomationIntegration,
                    miroza = miroza,
                    viewModel = viewModel,
                    notificationAlarmReceiver = notificationAlarmReceiver,
                    context = context,
                    coroutineScope = coroutineScope
                )
            }
        ) {
            Column {
                // Keyed on the view model and the test automation object, so the lambda is made
                // again only when one of them changes. A fresh lambda on each pass would also
                // force onAction to be rebuilt.
                val onEvent = remember(viewModel, testAutomationIntegration) {
                    viewModel.dispatchLambda(testAutomationIntegration)
                }

                // onEvent is a key, so a new onEvent also rebuilds onAction. miroza is passed in
                // but not a key, so a changed miroza alone keeps the old action.
                val onAction = remember(
                    viewModel,
                    testAutomationIntegration,
                    notificationAlarmReceiver,
                    context,
                    coroutineScope,
                    onEvent
                ) {
                    dispatchEvent(
                        viewModel,
                        testAutomationIntegration,
                        notificationAlarmReceiver,
                        context,
                        coroutineScope,
                        onEvent,
                        miroza
                    )
                }

                // collectAsState subscribes to the flow and recomposes on each new value. The when
                // then picks the branch from the state's type.
                when (val state = viewModel.uiStateView.collectAsState().value) {
                    is ErrorState -> {
                        // The error page is drawn for every error state, whichever metric branch
                        // below runs.
                        ErrorPageContentWithAction(
                            DefaultedRequestParams(7, null, null).toErrorPage(),
                            true
                        )

                        // Read here so that the reset at the end of this branch clears it. That
                        // reset runs during composition, not inside the effect, so it happens on
                        // every pass through this branch.
                        val pageLoadTime = state.pageLoadTime

                        // With the services-api-migration flag on, unauthorized means the
                        // repository's last failure detail is exactly "http_401". With the flag
                        // off, it means the error is a GetAllServicesException with status code
                        // 401, so any other error type gives false.
                        val isIndividualServicesAPIUnauthorized =
                            if (viewModel.featureFlagsFetcher.isEnabled("services-api-migration")) {
                                viewModel.serviceCatalogRepository.lastFailureDetail.value == "http_401"
                            } else {
                                (state.error as? GetAllServicesException)?.statusCode == 401
                            }
                        // The effect restarts only when a state unequal to the previous key
                        // arrives. Branch order matters: a cancellation is counted as canceled
                        // even if the load was also unauthorized, and only errors that are neither
                        // reach the full-page reporting.
                        LaunchedEffect(state) {
                        if (state.error is CancellationException) {
                            Logger.d()
                            viewModel.eventSender.recordMetric(
                                CloudWatchMetricLegacy(
                                    "ui_srv_rt_load_canceled",
                                    1,
                                    state.error?.message
                                )
                            )
                        } else if (isIndividualServicesAPIUnauthorized) {
                            Logger.d()
                            viewModel.eventSender.recordMetric(
                                CloudWatchMetricLegacy(
                                    "ui_services_rt_load_unauthorized",
                                    1,
                                    state.error?.message
                                )
                            )
                        } else {
                            // Errors that are neither canceled nor unauthorized send two message
                            // metrics with the same count and message, then the full-page event,
                            // then an analytics event.
                            viewModel.eventSender.recordMessage(
                                MetricParameter(
                                    "ui_services_rt_full_page_err",
                                    1,
                                    state.error?.message
                                )
                            )
                            viewModel.eventSender.recordMessage(
                                MetricParameter(
                                    "ui_services_full_page_err",
                                    1,
                                    state.error?.message
                                )
                            )
                            // On the flag path the status code comes from the detail string:
                            // "http_503" loses its prefix and becomes 503, while "timeout" or
                            // "http_x" gives null. On the legacy path a code of -1 is dropped to
                            // null.
                            viewModel.sendFullPageEvent(
                                true,
                                if (viewModel.featureFlagsFetcher.isEnabled("services-api-migration")) {
                                    viewModel.serviceCatalogRepository.lastFailureDetail.value?.takeIf { it.startsWith("http_") }
                                        ?.removePrefix("http_")
                                        ?.toIntOrNull()
                                } else {
                                    (state.error as? GetAllServicesException)?.statusCode?.takeIf { it != -1 }
                                },
                                if (viewModel.featureFlagsFetcher.isEnabled("services-api-migration")) {
                                    // On the flag path the body prefers the repository's last
                                    // failure body, and otherwise the exception's errorBody. Both
                                    // paths fall back to the error message.
                                    viewModel.serviceCatalogRepository.lastFailureErrorBody.value
                                        ?: state.error?.message
                                } else {
                                    (state.error as? GetAllServicesException)?.errorBody ?: state.error?.message
                                }
                            )
                            // identityType and accountId come from the view model and tag the
                            // analytics event with the current identity.
                            viewModel.eventSender.recordEvent(
                                AnalyticsEventFactory.buildServiceViewEvent(
                                    event = "Services fullscreen error",
                                    label = "1",
                                    identityType = viewModel.identityType,
                                    identityId = viewModel.accountId
                                )
                            )
                        }
                        }
                        // These metric calls run in an effect keyed on the state, so they are sent
                        // once per error state rather than on every recomposition.
                        pageLoadTime.reset()
                    }
                    is ServicesListState -> {
                        val headingText = stringResource(id = R.string.services_home_heading)

                        Text(
                            text = headingText,
                            style = MaterialTheme.typography.headlineSmall,
                            modifier = Modifier
                                .padding(
                                    start = Spacers.headingStart,
                                    top = Spacers.headingTop,
                                    bottom = Spacers.headingBottom
                                )
                                .semantics {
                                    // Marking the text as a heading lets screen readers navigate
                                    // to it as one.
                                    heading()
                                }
                        )

                        // ServicesHomeStatus is drawn between the heading and whichever list or
                        // message follows.
                        ServicesHomeStatus(viewModel)
                        val searchState = state.searchViewState
                        when (searchState) {
                            is DefaultState -> {
                                val pageLoadTime = searchState.pageLoadTime

                                ServicesList(
                                    services = searchState.allServices,
                                    onAction = onAction
                                )
                                // The end time is stamped each time this branch composes. Only
                                // when isSet is true is the difference sent, once under
                                // "p_l_time_srv_rt" and once under "p_l_time". The timer is reset
                                // afterwards whether or not anything was sent.
                                pageLoadTime.pageEndTimeInMillis = System.currentTimeMillis()
                                if(pageLoadTime.isSet) {
                                    viewModel.sendStatusEvent(
                                        pageLoadTime.computeDiff().toInt(),
                                        "p_l_time_srv_rt"
                                    )
                                    viewModel.sendStatusEvent(
                                        pageLoadTime.computeDiff().toInt(),
                                        "p_l_time"
                                    )
                                }

                                pageLoadTime.reset()
                            }

                            // SearchIdleState is an object, matched by equality, and shows a
                            // centred no-services-found message instead of a list.
                            SearchIdleState -> {
                                Box(
                                    modifier = Modifier.fillMaxSize()
                                ) {
                                    Text(
                                        text = stringResource(id = R.string.no_services_found),
                                        modifier = Modifier.align(Alignment.Center)
                                    )
                                }
                            }

                            is SearchResultsState -> {
                                // Search results reuse the same onAction, so a tap on a result is
                                // handled like a tap in the full list.
                                ServicesList(
                                    services = searchState.searchResults,
                                    onAction = onAction
                                )
                            }
                        }

                    }
                    ServicesViewState.Loading -> {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.Unspecified),
                            contentAlignment = Alignment.Center
                        ) {
                            // An indeterminate spinner is centred on the full page while the
                            // services load.
                            CircularProgressIndicator()
                        }
                    }
                }
            }
        }
    }
}
