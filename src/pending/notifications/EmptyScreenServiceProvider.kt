/*
 * Acts as a zero-argument provider that returns one value for the empty notifications screen,
 * chosen by index each time it is invoked. Indices 0 and 1 both read the screen's current tab at
 * call time, and 2 to 6 resolve services from the screen's Koin scope. Any other index resolves
 * FeatureFlagsFetcher.
 */
package notifications

import analytics.EventRecorder
import analytics.MetricsListener
import app.consent.ScopedConsentChecker
import app.cookies.IdentityResolver
import app.featureflags.FeatureFlagsFetcher
import app.region2.RegionProvider
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterEmptyScreen
import org.koin.android.ext.android.getKoinScope

/**
 * Resolves one of the empty screen's values or dependencies, picked by [index].
 */
class EmptyScreenServiceProvider(val screen: NotificationsCenterEmptyScreen, val index: Int): () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> screen.currentTab()
        1 -> screen.currentTab()
        2 -> screen.getKoinScope().get<IdentityResolver>()
        3 -> screen.getKoinScope().get<RegionProvider>()
        4 -> screen.getKoinScope().get<ScopedConsentChecker>()
        5 -> screen.getKoinScope().get<EventRecorder>()
        6 -> screen.getKoinScope().get<MetricsListener>()
        else -> screen.getKoinScope().get<FeatureFlagsFetcher>()
    }
}
