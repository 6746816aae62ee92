/*
 * Turns a sign-in URL into analytics records and view-model events. run picks the path by index:
 * federate handles typed-in text and scanQr handles scanned text. federate normalizes the URL,
 * records metrics and sign-in events, then emits the URL on urlEvents. scanQr first sorts the text
 * into one verdict: ValidUrl, UrlNotHandled or UnrecognizedUrl with a reason. It then records that
 * outcome and emits a navigation event. Both paths share the view model's analytics and event
 * flows, and both record analytics before emitting anything.
 */
package app.signin3

import android.net.Uri
import android.os.Build
import app.identity.IdentityType
import app.identity.ProviderDetector
import com.amazon.aws.console.mobile.core.metrics.EMFMetric
import app.notifications.url.InvalidUrlReason
import app.notifications.url.UnrecognizedUrl
import app.notifications.url.UrlNotHandled
import app.notifications.url.UrlValidator
import app.notifications.url.ValidUrl
import analytics.AcmaMetric
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import analytics.FeatureArea
import analytics.MetricParameter
import analytics.OnboardingFlow

/**
 * Handles a sign-in URL. Index 0 handles a federation URL that was typed in; any other index
 * handles a URL read from a scanned QR code, which is validated before it is used.
 */
class SignInUrlHandler(
    private val index: Int,
    private val viewModel: QrScannerViewModel,
    private val url: String,
) {
    suspend fun run() {
        if (index == 0) federate() else scanQr()
    }

    private suspend fun federate() {
        // Every later step uses this normalized value rather than the raw url, including the URL
        // that is emitted at the end.
        val sanitized = QrScannerViewModel.normalizeUrl(url)
        val vm = viewModel

        // The three parameters are sent in one call. The third key is the detected provider's
        // login key followed by "_start", with the install id as its detail.
        vm.analytics.recordMessages(
            listOf(
                MetricParameter("fed_url_ent", detail = sanitized),
                MetricParameter("fed_url_val_pass", detail = "${Build.MANUFACTURER}_${Build.MODEL}_${Build.VERSION.SDK_INT}"),
                MetricParameter("${ProviderDetector.getLoginKey(ProviderDetector.detectProvider(sanitized))}_start", detail = vm.lazyAppConfig.value.installUuid),
            )
        )
        vm.analytics.trackEvent(AnalyticsEvents.buildSignInFlowEvent(IdentityType.Federated.toString(), OnboardingFlow.FLOW_FEDERATION_URL_ENTERED, providerId = ProviderDetector.detectProvider(sanitized).toString(), sessionName = "New session"))
        vm.analytics.trackEvent(AnalyticsEvents.buildSignInFlowEvent(IdentityType.Federated.toString(), OnboardingFlow.FLOW_START, providerId = ProviderDetector.detectProvider(sanitized).toString(), sessionName = "New session"))
        vm.analytics.trackEvent(AnalyticsEvents.buildTapEvent(AnalyticsEvent.SIGN_IN, FeatureArea.SIGNIN, "Federated URL", sanitized, identityType = IdentityType.Federated.toString()))
        // The URL is emitted only after all analytics calls, so the events are already tracked
        // when any collector acts on it.
        vm.urlEvents.emit(sanitized)
    }

    private suspend fun scanQr() {
            val vm = viewModel
            val analytics = vm.analytics

            // This is recorded before any validation, so it counts every scan, including empty or
            // malformed text.
            analytics.recordAcma(AcmaMetric(metric = EMFMetric("fed_qr_code_scan_initiated")))
            analytics.trackEvent(AnalyticsEvents.buildTapEvent(AnalyticsEvent.QR_CODE_DETECTED, FeatureArea.SIGNIN, "QR scanner"))

            // The parser is read once, so the whole validation below uses the same validation
            // state.
            val parser = vm.validationState.value.source
            val trimmed = url.trim()
            val verdict: Any = if (trimmed.isEmpty()) {
                UnrecognizedUrl(InvalidUrlReason.EMPTY)
            } else {
                // A parse that throws is caught by runCatching and becomes NOT_A_URL instead of
                // failing the coroutine.
                val uri = runCatching { Uri.parse(trimmed) }.getOrNull()
                if (uri == null) {
                    UnrecognizedUrl(InvalidUrlReason.NOT_A_URL)
                } else {
                    // Accept a direct https:// URL, or an awsconsole://federation link carrying one in its "url" parameter.
                    val candidate = if (trimmed.startsWith("awsconsole://federation", ignoreCase = true)) {
                        runCatching { uri.getQueryParameter("url") }.getOrNull()
                            ?.takeIf { it.startsWith("https://", ignoreCase = true) }
                    } else {
                        trimmed.takeIf { it.startsWith("https://", ignoreCase = true) }
                    }
                    if (candidate != null && !candidate.isBlank()) {
                        val candidateUri = runCatching { Uri.parse(candidate) }.getOrNull()
                        when {
                            candidateUri == null -> UnrecognizedUrl(InvalidUrlReason.NOT_A_URL)
                            // A non-null parse result marks a recognized start URL. An https URL
                            // that the parser does not recognize becomes UrlNotHandled rather than
                            // an error.
                            parser.parseStartUrl(candidateUri) != null -> {
                                val sanitizedUrl = parser.sanitize(candidate)
                                // The sanitized result is checked again, so output that has lost
                                // its https prefix ends as SANITIZE_FAILED and is never emitted.
                                if (!sanitizedUrl.startsWith("https://", ignoreCase = true)) {
                                    UnrecognizedUrl(InvalidUrlReason.SANITIZE_FAILED)
                                } else {
                                    ValidUrl(sanitizedUrl)
                                }
                            }
                            else -> UrlNotHandled
                        }
                    } else {
                        UnrecognizedUrl(InvalidUrlReason.NON_HTTPS_SCHEME)
                    }
                }
            }

            // Each branch records an outcome metric and emits exactly one navigation event. Only
            // the ValidUrl branch also emits a URL.
            when (verdict) {
                is ValidUrl -> {
                    analytics.recordAcma(AcmaMetric(metric = EMFMetric("fed_qr_code_scan_outcome"), detail = "idc"))
                    analytics.trackEvent(AnalyticsEvents.buildSignInFlowEvent(IdentityType.Federated.toString(), OnboardingFlow.FLOW_FEDERATION_QR_SCANNED, providerId = ProviderDetector.detectProvider(verdict.sanitizedUrl).toString(), sessionName = "New session"))
                    analytics.trackEvent(AnalyticsEvents.buildSignInFlowEvent(IdentityType.Federated.toString(), OnboardingFlow.FLOW_START, providerId = ProviderDetector.detectProvider(verdict.sanitizedUrl).toString(), sessionName = "New session"))
                    analytics.trackEvent(AnalyticsEvents.buildTapEvent(AnalyticsEvent.QR_CODE_SCAN_OUTCOME, FeatureArea.SIGNIN, "QR scanner", "idc"))
                    // The URL is emitted before NavBackEvent, so collectors receive it before the
                    // scanner is left.
                    vm.urlEvents.emit(verdict.sanitizedUrl)
                    vm.navEvents.emit(NavBackEvent)
                }
                UrlNotHandled -> {
                    // This only labels the outcome metric, and the first match wins. It checks the
                    // raw url, not the trimmed text, and navigation is ContinueSignInFlowEvent
                    // whatever the label.
                    val otherReason = when {
                        UrlValidator.validate(
                            url, "console.aws.amazon.com", "/wellknown/qrcode") != null -> "console-marketing-qr"
                        UrlValidator.validate(
                            url, "analytics.console-mobile.aws.dev", "/at/") != null -> "countly-analytics-qr"
                        else -> "other-non-idc-url"
                    }
                    analytics.recordAcma(AcmaMetric(metric = EMFMetric("fed_qr_code_scan_outcome"), detail = otherReason))
                    analytics.trackEvent(AnalyticsEvents.buildTapEvent(AnalyticsEvent.QR_CODE_SCAN_OUTCOME, FeatureArea.SIGNIN, "QR scanner", otherReason))
                    vm.navEvents.emit(ContinueSignInFlowEvent)
                }
                is UnrecognizedUrl -> {
                    // The reason's code becomes the detail string for both the metric and the tap
                    // event.
                    val reason = verdict.reason.code
                    analytics.recordAcma(AcmaMetric(metric = EMFMetric("fed_qr_code_scan_outcome"), detail = reason))
                    analytics.trackEvent(AnalyticsEvents.buildTapEvent(AnalyticsEvent.QR_CODE_SCAN_OUTCOME, FeatureArea.SIGNIN, "QR scanner", reason))
                    vm.navEvents.emit(InvalidQrCodeEvent)
                }
                else -> throw NoWhenBranchMatchedException()
            }
    }
}
