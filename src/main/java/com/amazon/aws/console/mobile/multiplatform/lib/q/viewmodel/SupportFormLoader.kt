/*
 * Loads the data behind the support-case form by running the support-level, severity-level and
 * service lookups at the same time, then merges their results into the view model's support form
 * state. Each call is logged before launch and again on success or failure. A failed call does not
 * stop the load; its error goes into the state's error map under that API's name, and a fallback
 * value fills its slot. Severity levels are narrowed to the resolved plan code and the intent's
 * issue type before the form state is rebuilt.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.DescribeSeverityLevelsKt
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.QSupportCaseIntent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportApiError
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportService
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SeverityLevel
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportLevel
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportApiName
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.toFormState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

internal class SupportFormLoader(
    private val viewModel: ObnoDorViewModel,
    private val credentials: ACMACredentials,
    private val intent: QSupportCaseIntent
) {

    suspend fun load(scope: CoroutineScope) {
        viewModel.logSupportApiCalled("api_support_case_describe_support_level")
        viewModel.logSupportApiCalled("api_support_case_describe_severity_levels")
        viewModel.logSupportApiCalled("api_support_case_describe_services")

        // All three requests start before any await, so they run at the same time in the caller's
        // scope, and awaiting them one after another still waits for all three.
        val supportLevelDeferred = scope.async { showSupportFormSupportLevelDeferred(viewModel, credentials) }
        val severityLevelsDeferred = scope.async { showSupportFormSeverityDeferred(viewModel, credentials) }
        val servicesDeferred = scope.async { showSupportFormServicesDeferred(viewModel, credentials, intent) }

        val supportLevelResult = supportLevelDeferred.await()
        val severityLevelsResult = severityLevelsDeferred.await()
        val servicesResult = servicesDeferred.await()

        // The map stays empty when all three calls succeed, and it holds one entry per failed
        // call, keyed by the SupportApiName constants.
        val apiErrors = mutableMapOf<String, SupportApiError>()

        // A failed call falls back to a default value and records the error for the form.
        val supportLevelError = supportLevelResult.exceptionOrNull()
        // The support level is resolved first because its code drives the severity filtering
        // below.
        val supportLevel: SupportLevel
        if (supportLevelError == null) {
            // getOrThrow cannot throw here, since the error was null.
            supportLevel = supportLevelResult.getOrThrow().supportLevel
            viewModel.logSupportApiSuccess("api_support_case_describe_support_level_success")
        } else {
            viewModel.logSupportApiFailure("api_support_case_describe_support_level_failure", supportLevelError)
            apiErrors[SupportApiName.DESCRIBE_SUPPORT_LEVEL] = viewModel.toSupportApiError(supportLevelError)
            // This fallback plan is used when the lookup fails, and its code then also feeds
            // filteredForPlan.
            supportLevel = SupportLevel("basic", "Basic")
        }
        // The value is false when the call failed or when activeSubscription itself is null.
        val hasActiveSubscription = supportLevelResult.getOrNull()?.activeSubscription ?: false

        val severityLevelsError = severityLevelsResult.exceptionOrNull()
        val severityLevels: List<SeverityLevel>
        if (severityLevelsError == null) {
            severityLevels = severityLevelsResult.getOrThrow().severityLevels
            viewModel.logSupportApiSuccess("api_support_case_describe_severity_levels_success")
        } else {
            viewModel.logSupportApiFailure("api_support_case_describe_severity_levels_failure", severityLevelsError)
            apiErrors[SupportApiName.DESCRIBE_SEVERITY_LEVELS] = viewModel.toSupportApiError(severityLevelsError)
            severityLevels = listOf(SeverityLevel("low", "Low", 1440))
        }
        // For example, if the support-level call fails and the severity call succeeds, the
        // returned levels are filtered for the "basic" code with this intent's issue type.
        val filteredSeverityLevels = DescribeSeverityLevelsKt.filteredForPlan(severityLevels, supportLevel.code, intent.issueType)

        val servicesError = servicesResult.exceptionOrNull()
        val services: List<SupportService>
        if (servicesError == null) {
            services = servicesResult.getOrThrow().services
            viewModel.logSupportApiSuccess("api_support_case_describe_services_success")
        } else {
            viewModel.logSupportApiFailure("api_support_case_describe_services_failure", servicesError)
            apiErrors[SupportApiName.DESCRIBE_SERVICES] = viewModel.toSupportApiError(servicesError)
            // With no services, the form is built from an empty service list, and the error entry
            // records why.
            services = emptyList()
        }

        // If the state is null nothing is written and the loaded results are dropped. Otherwise
        // all fields and errors are replaced in one atomic update, and the form is rebuilt from
        // the state's own intent rather than this loader's.
        viewModel._supportFormState.update { currentState ->
            currentState?.copy(
                supportLevel = supportLevel,
                activeSubscription = hasActiveSubscription,
                services = services,
                severityLevels = filteredSeverityLevels,
                formState = currentState.intent.toFormState(
                    services,
                    filteredSeverityLevels
                ),
                apiErrors = apiErrors
            )
        }
    }
}
