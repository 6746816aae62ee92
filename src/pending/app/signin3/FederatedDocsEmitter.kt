/*
 * Variant 0 only emits Unit on the view model's signal flow. Any other variant records a Learn
 * More tap in the sign-in area, then emits the getting-started docs URL on the docs flow.
 */
package app.signin3

import analytics.AnalyticsEvents
import analytics.ElementName
import analytics.FeatureArea

class FederatedDocsEmitter(private val viewModel: QrScannerViewModel, private val variant: Int) {
    suspend operator fun invoke() {
        if (variant == 0) {
            viewModel.signalFlow.emit(Unit)
            // Returning here skips both the tap event and the URL emission.
            return
        }
        viewModel.getAnalytics().trackEvent(AnalyticsEvents.buildTapEvent(ElementName.LEARN_MORE, FeatureArea.SIGNIN, "Federated URL", label = "Federated"))
        val mutableSharedFlow2 = viewModel.docsFlow
        val url = "https://docs.aws.amazon.com/consolemobileapp/latest/userguide/getting-started.html#step-2-sign-in"
        mutableSharedFlow2.emit(url)
    }
}
