/*
 * Carries out the work that follows a successful sign-in, in a fixed order. It records sign-in
 * metrics and analytics, then moves the analytics device id to the identity ARN and sets user
 * properties. After that it refreshes console data and UI, registers for notifications, records a
 * free-tier metric and updates widgets. Most steps run on the caller's context. The cookie save is
 * launched in this scope without waiting. Notification registration and the widget update are
 * awaited on Dispatchers.IO.
 */
package app.navigation2

import analytics.AnalyticsEventFactory
import analytics.MetricParameter
import analytics.OnboardingFlow
import analytics.PanoramaMetricData
import analytics.PermissionKind
import android.content.Context
import android.content.SharedPreferences
import com.amazon.aws.console.mobile.ui.MainActivity
import concurrency.AppDispatchers
import app.identity.SignInSession
import app.identity.SsoProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.postSignIn(
    activity: MainActivity,
    session: SignInSession,
)
{
    // The flag is read once so the bio metrics, the event's permission kind and its
    // biometricsEnabled field all agree.
    val isBiometricsEnabled = activity.getIdentityViewModel().biometricsEnabled
    if (isBiometricsEnabled) {
        // The user id falls back to the cached session value when the ACMA session has none, as in
        // the later metric calls.
        activity.sessionLoader.value.recordMetric(
            session.identity.type.ordinal,
            "a_li_s_bio_",
            session.identity.type.toString(),
            activity.getAcmaSession().userId
                ?: activity.getSessionEvents().value.loadCachedValue())

        // Only sign-ins with a federated provider send the completion message, and a missing flow
        // duration is sent as 0.
        session.federatedIdentityProvider
            ?.let { provider ->
                activity.getAnalytics().recordMessage(
                    MetricParameter(
                        SsoProvider.getLoginKey(provider) + "_complete",
                        session.signInFlowDuration?.toInt() ?: 0,
                        activity.getAcmaSession().userId))
            }
    }

    activity.getAnalytics().trackEvent(
        AnalyticsEventFactory.buildSignInFlowEvent(
            session
                .identity
                .type
                .toString(),
            OnboardingFlow.FLOW_SUCCESS,
            if (isBiometricsEnabled) PermissionKind.BIOMETRICS else null,
            session.signInFlowDuration,
            session.federatedIdentityProvider?.toString(),
            sessionType = session.sessionType.label,
            biometricsEnabled = isBiometricsEnabled))

    activity.sessionLoader.value.recordEvent(
        "a_li_s_all",
        ordinal = session.identity.type.ordinal,
        userId = activity.getAcmaSession().userId
            ?: activity.getSessionEvents().value.loadCachedValue())

    val tracker = activity.getAnalytics().getUserTracker()
    // With tracking disabled the device id is null, which takes the merge branch below.
    val deviceId = if (tracker.isEnabled())
        tracker.countly.deviceId().id
    else
        null
    // A device id that is already an ARN is replaced without merging; any other id is merged into the ARN.
    if (deviceId != null && deviceId.startsWith("arn")) {
        activity.getAnalytics().changeDeviceIdWithoutMerge(session.identity.arn)
    } else {
        activity.getAnalytics().changeDeviceIdWithMerge(session.identity.arn)
    }
    // The profile is cleared after the device id change and before the new account properties are
    // set.
    activity.getAnalytics().clearUserProfile()


    // setUserProperties
    activity.getAnalytics().setProperties(
        AnalyticsEventFactory.buildAccountEvent(
            session.identity.arn,
            session.identity.type.toString(),
            activity.getSessionEvents().value.loadCachedValue(),
            activity.getSessionEvents().value.loadValue("theme").toString(),
            activity.getResources().getConfiguration().getLocales().get(0).toString(),
            session.identity.deviceIdentityArn,
            accountEnabled = activity.getAccountStore().account?.enabled ?: false
        )
    )

    // As a child of this scope, the save runs without blocking the rest of sign-in but is
    // cancelled if the scope is.
    launch(AppDispatchers.background) { activity.getNotificationsManager().saveSignInCookieAsync() }

    activity.getConsoleActionViewModel().refreshUsage()
    activity.getConsoleActionViewModel().refreshAlerts()

    // Update UI
    activity.getUiStateStore().showHelpButtons = false
    activity.setupSettingsRows()
    activity.loadInitialData()

    withContext(Dispatchers.IO) { activity.registerForNotifications() }

    // Record free/non-free tier metric
    val prefs: SharedPreferences = activity.getApplicationContext().getApplicationContext().getSharedPreferences(
        "com.amazon.aws.console.mobile.prefs", Context.MODE_PRIVATE
    )
    // The key is per identity id, and a missing entry counts as free tier because the default is
    // true.
    val freeTierAccountKey = prefs.getBoolean(
        "has_free_tier_account_" + session.identity.id, true
    )

    if (freeTierAccountKey) {
        activity.getConsoleActionViewModel()
            .recordMetric("ft_free_tier_sign_in")
    } else {
        activity.getConsoleActionViewModel()
            .recordMetric("ft_non_free_tier_sign_in")
    }

    // The same user id fallback applies to both bffid records.
    activity.getAnalytics().recordMessage(
        MetricParameter(
            "bffid",
            0,
            2,
            activity.getAcmaSession().userId ?: activity.getSessionEvents().value
                .loadCachedValue()))
    activity.getAnalytics().recordPanorama(
        PanoramaMetricData(
            14, "bffid", null,
            activity.getAcmaSession().userId ?: activity.getSessionEvents().value
                .loadCachedValue()))

    // Widgets update last, after the data above has been loaded.
    withContext(Dispatchers.IO) { activity.updateWidgets() }
}
