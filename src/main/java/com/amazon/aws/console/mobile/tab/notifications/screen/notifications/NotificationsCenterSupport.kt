@file:JvmName("NotificationsCenterSupport")

package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.navigation.ActionOnlyNavDirections
import app.auth.SettingsViewModel
import app.di.NotificationsNavigatorHolder
import app.di.NotificationsViewModel
import com.amazon.aws.console.mobile.R
import analytics.MetricsListener
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

/*
 * The centre screen's calls on its tab base (declared nowhere in this version): the identity and
 * push settings (the base's SettingsViewModel) and the navigator holder with the screen's four
 * destinations, as the empty centre screen's buttons reach them.
 */

internal fun NotificationsViewModel.identityProvider(): SettingsViewModel = config

internal fun NotificationsViewModel.navigatorHolder(): NotificationsNavigatorHolder = createPresenter()

/** Root, IAM and federated identities (the highlighted banner style). */
internal fun SettingsViewModel.isRootOrIamOrFederated(): Boolean = isPrimaryCtaVariant()

internal fun SettingsViewModel.settings(): SettingsViewModel = this

internal fun SettingsViewModel.areNotificationsEnabled(): Boolean = isNotificationEnabled()

/** The app's notification settings on the device. */
internal fun NotificationsNavigatorHolder.navigateToDevices() {
    val context = fragment.requireContext()
    context.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
        putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
    })
}

/** The push permission dialog, unless it is already shown. */
internal fun NotificationsNavigatorHolder.navigateToDialog() {
    if (!getPresenter().isCurrent(R.id.notificationsPermissionDialog)) {
        navigate(ActionOnlyNavDirections(R.id.notificationsPermissionDialog))
    }
}

/** The notifications opt-in screen. */
internal fun NotificationsNavigatorHolder.navigateToInboxOptIn() {
    navigate(ActionOnlyNavDirections(R.id.notificationsOptInScreen))
}

/** The Kiro CLI intro video, as the side menu's Kiro entry; no app may handle it, which is logged. */
internal fun NotificationsNavigatorHolder.navigateToKiro() {
    try {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/shorts/YDeG73e7hp8")))
    } catch (e: Exception) {
        Timber.e("Failed to launch video")
    }
}

/** The screen's analytics sink (the undo span's metric). */
fun NotificationsCenterScreen.getMetricsListener(): MetricsListener = get()

/** The screen's own view model (Koin's, in the screen's view model store). */
fun NotificationsCenterScreen.getViewModel(): NotificationsCenterViewModel = getViewModel<NotificationsCenterViewModel>()
