/*
 * Zero-argument callback that returns a dependency for the notifications center screen, chosen by
 * variant. Variants 0 and 1 both return the screen's V() result, 2 to 5 resolve a type from Koin,
 * and any other number resolves FeatureFlagsFetcher.
 */
package notifications

import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterScreen
import analytics.AwsConfigStore
import analytics.EventRecorder
import app.cookies.IdentityResolver
import app.featureflags.FeatureFlagsFetcher
import app.region2.RegionProvider
import org.koin.android.ext.android.get

class NotificationsScreenDependencyProvider(
  val notificationsCenterScreen: NotificationsCenterScreen,
  val variant: Int
) : () -> Any? {

  override fun invoke(): Any? {
    return when (variant) {
      0 -> notificationsCenterScreen.V()
      1 -> notificationsCenterScreen.V()
      2 -> notificationsCenterScreen.get<IdentityResolver>()
      3 -> notificationsCenterScreen.get<RegionProvider>()
      4 -> notificationsCenterScreen.get<AwsConfigStore>()
      5 -> notificationsCenterScreen.get<EventRecorder>()
      else -> notificationsCenterScreen.get<FeatureFlagsFetcher>()
    }
  }
}
