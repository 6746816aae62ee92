package app.pageload

import analytics.AnalyticsEventFactory
import analytics.AnalyticsEvents
import analytics.MetricParameter
import app.logging.LogFacade
import com.amazon.aws.console.mobile.core.metrics.CloudWatchMetricLegacy
import com.amazon.aws.console.mobile.repository.service.home.exception.GetAllServicesException
import java.util.concurrent.CancellationException

/**
 * The services home's load metrics, as the services home screen sends them from its list and error
 * states. ServicesHome calls these while it composes the state (the error
 * report from an effect keyed on the state).
 */
internal fun reportListLoad(viewModel: ServicesViewModel, searchState: DefaultState) {
    val pageLoadTime = searchState.pageLoadTime
    // The end time is stamped when the list is composed, not when it
    // is drawn on screen.
    pageLoadTime.pageEndTimeInMillis = System.currentTimeMillis()
    // Events are sent only when isSet is true; the same duration goes
    // out under both metric names.
    if(pageLoadTime.isSet()) {
        viewModel.sendStatusEvent(
            pageLoadTime.computeDiff().toInt(),
            "p_l_time_srv_rt"
        )
        // computeDiff is called a second time; both calls read the
        // same start and end values.
        viewModel.sendStatusEvent(
            pageLoadTime.computeDiff().toInt(),
            "p_l_time"
        )
    }

    // Reset right away so a recomposition does not send the same load
    // time twice.
    pageLoadTime.reset()
}

internal fun reportLoadError(viewModel: ServicesViewModel, state: Error) {
    // The timer is reset at the end of this branch so a later successful load
    // measures from a fresh start.
    val pageLoadTime = state.pageLoadTime

    // With the flag on, the repository's recorded failure detail decides;
    // otherwise the exception's status code does.
    val isIndividualServicesAPIUnauthorized =
        if (viewModel.featureFlags.isEnabled("services-api-migration")) {
            viewModel.serviceCatalogRepository.lastFailureDetail.value == "http_401"
        } else {
            (state.error as? GetAllServicesException)?.errorCode == 401
        }
    // A cancelled load is recorded only as a cancel metric, not as a full-page
    // error.
    if (state.error is CancellationException) {
        LogFacade.logger.log()
        viewModel.eventSender.recordMetric(
            CloudWatchMetricLegacy(
                "ui_srv_rt_load_canceled",
                1,
                state.error?.message
            )
        )
    } else if (isIndividualServicesAPIUnauthorized) {
        LogFacade.logger.log()
        viewModel.eventSender.recordMetric(
            CloudWatchMetricLegacy(
                "ui_services_rt_load_unauthorized",
                1,
                state.error?.message
            )
        )
    } else {
        // The two messages differ only in name and carry the same error text.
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
        viewModel.sendFullPageEvent(
            true,
            if (viewModel.featureFlags.isEnabled("services-api-migration")) {
                // A detail of "http_503" gives 503; a value without the prefix
                // or with a non-numeric rest gives null.
                viewModel.serviceCatalogRepository.lastFailureDetail.value?.takeIf { it.startsWith("http_") }
                    ?.removePrefix("http_")
                    ?.toIntOrNull()
            } else {
                (state.error as? GetAllServicesException)?.errorCode?.takeIf { it != -1 }
            },
            if (viewModel.featureFlags.isEnabled("services-api-migration")) {
                // Falls back to the exception message when no error body was
                // recorded.
                viewModel.serviceCatalogRepository.lastFailureErrorBody.value
                    ?: state.error?.message
            } else {
                (state.error as? GetAllServicesException)?.errorMessage ?: state.error?.message
            }
        )
        viewModel.eventSender.trackEvent(
            AnalyticsEventFactory.`buildServiceViewEvent$default`(
                AnalyticsEvents.Companion,
                "Services fullscreen error",
                "1",
                viewModel.identityType,
                viewModel.getAccountId(),
                null,
                16
            )
        )
    }
    // ServicesHome calls this from an effect keyed on the state, so these
    // metrics are sent once per error state, not on every recomposition.
    pageLoadTime.reset()
}
