/*
 * Responds to taps on entries in the app's side drawer and its settings sub-menu, with one
 * listener per entry and the integer given at construction choosing the branch. Most branches
 * close the drawer, then act: open a page, show a dialog, navigate, or start an external activity.
 * Most then record a tap event through the activity's eventRecorder, and many also send a named
 * metric through consoleViewModel. Everything touched goes through the MainActivity passed in: its
 * binding, view models and managers. The listener holds no state beyond its two constructor
 * values, so the same instance can be reused for repeated taps.
 */
package app.navigation2

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.support.OpenUrlActionFactory
import app.coroutines4.CoroutineContexts
import app.cookies.IdentityManager
import app.devicename.DeviceNameDialogFragment
import feedback.FeedbackFragment
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import app.instructions.PaginationParameters
import app.navigation.NavigationAction
import app.navigation.NavigationRequest
import app.notifications.DeviceRegistrar
import app.notify.Throttler
import app.push.PushProvider
import app.push.ProviderState
import app.ui2.ThemeMode
import format.toJsonString
import app.util2.MiscUtils
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException
import com.amazon.aws.console.mobile.model.AwsService
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import com.amazon.aws.console.mobile.ui.MainActivity
import analytics.AnalyticsEventFactory
import analytics.ElementName
import analytics.FeatureArea
import analytics.MetricParameter
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import timber.log.Timber

/**
 * menuItem is matched only against the literal values in the when below. Any other value,
 * including 5 and 14, falls to the last branch and signs the user out, so a new entry must get its
 * own branch before it is wired to a listener.
 */
class SideMenuClickListener(val activity: MainActivity, val menuItem: Int) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        // Read once per tap but used only by the sign-out branch when no identity is known.
        val ioContext = CoroutineContexts.ioContext
        when (menuItem) {
            0 -> {
                // The second argument animates the drawer closing while the documentation page
                // opens in the in-app browser.
                activity.binding.drawerLayout.closeDrawer(
                    activity.binding.sideMenu,
                    true
                ) // menu drawer
                activity.consoleViewModel.openInAppBrowser(
                    "https://docs.aws.amazon.com/consolemobileapp/latest/userguide/what-is-consolemobileapp.html"
                )

                // Every tap event here reads the identity type with a safe call and then
                // toString(). When no identity is loaded, the value is null and the attribute
                // becomes the text "null" rather than failing.
                activity.eventRecorder.trackEvent(
                    AnalyticsEventFactory.`buildTapEvent$default`(AnalyticsEventFactory(),
                        ElementName.DOCUMENTATION,
                        FeatureArea.GENERAL,
                        "Side menu", null, null, null,
                        (activity.identityViewModel as IdentityManager).identityLiveData.value?.type.toString(),
                        activity.regionManager.currentRegionOrDefault().id, null, 312
                    )
                )
                activity.consoleViewModel.sendMetricEvent("ui_menu_tap_viewDoc")
            }
            // Legal notices
            1 -> {
                activity.binding.drawerLayout.closeDrawer(
                    activity.binding.sideMenu,
                    true
                ) // menu drawer
                // The transaction is started before the lookup so that removing an older dialog
                // with the same tag and showing the new one are committed together. This prevents
                // two copies from stacking.
                val ft = activity.supportFragmentManager.beginTransaction()
                // Remove any previously added dialog fragment of the same kind
                val previous = activity.supportFragmentManager.findFragmentByTag("HTML_DIALOG")
                if (previous != null) {
                    ft.remove(previous)
                }
                // Add the fragment to the transaction
                ft.addToBackStack(null)
                val dialog = HtmlDialogFactory.newInstance(
                    activity.getString(R.string.legal_notices_title),
                    false, false
                )
                // Display the dialog
                dialog.show(ft,
                    "HTML_DIALOG"
                )
                // Called after show, and given the path of the raw legal page resource.
                dialog.setTitle("file:///android_res/raw/legal.html")

                activity.eventRecorder.trackEvent(
                    AnalyticsEventFactory.`buildTapEvent$default`(AnalyticsEventFactory(),
                        ElementName.LEGAL_NOTICES,
                        FeatureArea.GENERAL,
                        "Side menu", null, null, null,
                        (activity.identityViewModel as IdentityManager).identityLiveData.value?.type.toString(),
                        activity.regionManager.currentRegionOrDefault().id, null, 312
                    )
                )
                activity.consoleViewModel.sendMetricEvent("ui_menu_tap_viewLegal")
            }
            // Account
            2 -> {
                activity.binding.drawerLayout.closeDrawer(
                    activity.binding.sideMenu,
                    true
                ) // menu drawer
                // The URL comes from the activity when the action is built, so it reflects the
                // account console address at the moment of the tap.
                val accountAction = OpenUrlActionFactory.createOpenUrlAction { url = activity.accountConsoleUrl() }
                // Unlike the other branches, the tap event is not sent to eventRecorder here. It
                // is paired with the open-URL action and emitted on browserEvents, so whoever
                // handles that flow receives both together.
                activity.consoleViewModel.browserEvents.emit(
                    Pair(
                        first = accountAction,
                        second = AnalyticsEventFactory.`buildTapEvent$default`(AnalyticsEventFactory(),
                            ElementName.ACCOUNT,
                            FeatureArea.GENERAL,
                            "Side menu", null, null, null,
                            (activity.identityViewModel as IdentityManager).identityLiveData.value?.type.toString(),
                            activity.regionManager.currentRegionOrDefault().id, null, 312
                        )
                    )
                )
                activity.consoleViewModel.sendMetricEvent("ui_menu_tap_account")
            }
            // Feedback
            3 -> {
                activity.binding.drawerLayout.closeDrawer(
                    activity.binding.sideMenu,
                    true
                ) // menu drawer
                // A new fragment is created on each tap and shown in its own transaction under the
                // tag "FeedbackFragment".
                val feedbackFragment = FeedbackFragment()
                feedbackFragment.show(
                    activity.supportFragmentManager.beginTransaction(),
                    "FeedbackFragment"
                )
                activity.eventRecorder.trackEvent(
                    AnalyticsEventFactory.`buildTapEvent$default`(AnalyticsEventFactory(),
                        ElementName.FEEDBACK,
                        FeatureArea.GENERAL,
                        "Side menu", null, null, null,
                        (activity.identityViewModel as IdentityManager).identityLiveData.value?.type.toString(),
                        activity.regionManager.currentRegionOrDefault().id, null, 312
                    )
                )
                activity.consoleViewModel.sendMetricEvent("ui_feedback")
            }
            // Kiro CLI intro video
            4 -> {
                activity.binding.drawerLayout.closeDrawer(
                    activity.binding.sideMenu,
                    true
                ) // menu drawer
                val videoUrl =
                    "https://www.youtube.com/shorts/YDeG73e7hp8"
                // Open YouTube app or browser
                val intent = android.content.Intent(
                    android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse(videoUrl)
                )
                // If no installed app can handle the view intent, or the launch fails for another
                // reason, only an error is logged. The tap event below is still recorded, and this
                // branch sends no metric.
                try {
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    Timber.e("Failed to launch video")
                }
                activity.eventRecorder.trackEvent(
                    AnalyticsEventFactory.`buildTapEvent$default`(AnalyticsEventFactory(),
                        ElementName.KIRO_CLI_INTRO_VIDEO,
                        FeatureArea.GENERAL,
                        "Side menu", null, null, null,
                        (activity.identityViewModel as IdentityManager).identityLiveData.value?.type.toString(),
                        activity.regionManager.currentRegionOrDefault().id, null, 312
                    )
                )
            }
            // Support cases
            6 -> {
                activity.binding.drawerLayout.closeDrawer(
                    activity.binding.sideMenu,
                    true
                ) // menu drawer
                // The request below describes a services-tab page for the support service. It asks
                // for its data through a POST whose body names an SDK service, a method and
                // arguments.
                val sid = AwsService.SUPPORT.serviceId
                // The describeCases arguments are first serialized to a JSON string with the view
                // model's Json instance, then wrapped as a single JsonPrimitive. They therefore
                // travel as text inside the parameters object, not as nested JSON. The sort block
                // asks for newest first by timeCreated.
                val request =
                    ServicePageRequest(
                        viewEndpoint = "mobile/layout",
                        service = sid,
                        resource = "cases/list",
                        layoutVersion = 17,
                        dataIdentifier = "v2/mobilesdk",
                        dataParameters = mapOf(
                            "parameters" to JsonObject(mapOf(
                                "sdk" to JsonObject(mapOf(
                                    "serviceName" to JsonPrimitive("software.amazon.awssdk.services.support"),
                                    "methodName" to JsonPrimitive("describeCases"),
                                    "args" to JsonPrimitive(
                                        mapOf(
                                                "includeResolvedCases" to true,
                                                "maxResults" to 100,
                                                "includeCommunications" to false,
                                        ).toJsonString(activity.consoleViewModel.jsonLazy.value as Json)
                                    ),
                                )),
                                "sort" to JsonObject(mapOf(
                                    "desc" to JsonPrimitive(true),
                                    "property" to JsonPrimitive("timeCreated"),
                                )),
                            )),
                        ),
                        httpMethod = HttpMethod.Post,
                        pageRequestCustomData = null,
                        pagination = PaginationParameters(0, 20),
                    )
                // The bottom navigation is switched to the services tab before navigating, so the
                // selected tab matches the destination of the global action.
                activity.binding.bottomNavigation.selectedItemId = (R.id.tab_services)
                // The built request reaches the destination only through this argument bundle.
                activity.navigationViewModel.navigate(
                    NavigationRequest(
                        NavigationAction.NAVIGATE,
                        R.id.action_global_tab_services,
                        null,
                        Bundle().apply {
                            // Stored as a Parcelable, so ServicePageRequest and everything inside
                            // it must stay parcelable for this hand-off to work.
                            putParcelable("servicePageRequest", request)
                        },
                        0, null, 32
                    )
                )

                /* refreshSupportCases pending: no support cases store in the build
                ioContext.launch {
                    activity.refreshSupportCases()
                }
                */

                activity.eventRecorder.trackEvent(
                    AnalyticsEventFactory.`buildTapEvent$default`(AnalyticsEventFactory(),
                        ElementName.SUPPORT,
                        FeatureArea.GENERAL,
                        "Side menu", null, null, null,
                        (activity.identityViewModel as IdentityManager).identityLiveData.value?.type.toString(),
                        activity.regionManager.currentRegionOrDefault().id, null, 312
                    )
                )
                // Sent after the tap event, so the analytics and the metric both record the same
                // tap.
                activity.consoleViewModel.sendMetricEvent("ui_menu_tap_support")
            }
            // Open the settings menu
            7 -> {
                // The drawer stays open here. This branch only swaps which menu layout is visible
                // inside it, and branch 15 swaps the two back.
                activity.binding.settingsMenu.root.visibility = View.VISIBLE
                activity.binding.mainMenu.root.visibility = View.GONE
                // Focus moves to the settings title so keyboard and accessibility users land
                // inside the newly shown menu.
                activity.binding.settingsMenu.settingsTitle.requestFocus()
                val menuSettingsTapEvent = AnalyticsEventFactory.`buildTapEvent$default`(AnalyticsEventFactory(),
                    ElementName.SETTINGS,
                    FeatureArea.GENERAL,
                    "Side menu", null, null, null,
                    (activity.identityViewModel as IdentityManager).identityLiveData.value?.type.toString(),
                    activity.regionManager.currentRegionOrDefault().id, null, 312
                )
                activity.eventRecorder.trackEvent(menuSettingsTapEvent)
                // Settings content is refreshed in a coroutine on the Throttler dispatcher after
                // the menu is already visible, so the menu may briefly show older values.
                activity.launch(Throttler.dispatcher) {
                    activity.updateSettingsMenu()
                }
            }
            // Switch role
            8 -> {
                // Closes every drawer, not just the side menu, before the identity checks.
                activity.binding.drawerLayout.closeDrawers()
                val identity = (activity.identityViewModel as IdentityManager).identityLiveData.value
                // Switching role is offered only for Role, IAM and Federated identities. A missing
                // identity or any other type is logged as unexpected, and no navigation or tap
                // event happens.
                if (identity == null) {
                    Timber.e(UnexpectedBehaviorException("Identity is not set while trying to switch role"))
                } else if (identity.type !in setOf(
                        IdentityType.Role,
                        IdentityType.IAM,
                        IdentityType.Federated
                    )
                ) {
                    Timber.e(UnexpectedBehaviorException("Invalid identity type while trying to switch role"))
                } else {
                    activity.eventRecorder.trackEvent(
                        AnalyticsEventFactory.`buildTapEvent$default`(AnalyticsEventFactory(),
                            ElementName.SWITCH_ROLE,
                            FeatureArea.GENERAL,
                            "Side menu", null, null, null,
                            (activity.identityViewModel as IdentityManager).identityLiveData.value?.type.toString(),
                            activity.regionManager.currentRegionOrDefault().id, null, 312
                        )
                    )
                    // The roles screen is reached through a deep link URI taken from a string
                    // resource, not through a navigation action id.
                    activity.navigationViewModel.navigateToDeepLink(Uri.parse(activity.getString(R.string.deep_link_rolesScreen)))
                }
                // This UI event is sent on every path through this branch, including the two error
                // paths above.
                activity.launch(Throttler.dispatcher) {
                    activity.sendUiEvent("switchToRole")
                }
            }
            // Region setting
            9 -> {
                // Branches 9 and 10 run the same steps: both clear the detail and list flags
                // before the region selector appears.
                activity.consoleViewModel.resetDetailFlags()
                activity.consoleViewModel.resetListFlags()
                activity.showRegionSelector()
            }
            // Region
            10 -> {
                activity.consoleViewModel.resetDetailFlags()
                activity.consoleViewModel.resetListFlags()
                activity.showRegionSelector()
            }
            // Banner microphone
            11 -> {
                // The comparison with false is also false when the listening value is null. So the
                // permission request and overlay event happen only when listening is known to be
                // off, and a tap while listening or before any value is set does nothing.
                if (activity.speechViewModel.isListening.value == false) {
                    // pass analytics
                    activity.sendOverlayEvent(
                        elementName = ElementName.ACMA_INTELLIGENCE_BANNER_MIC,
                        eventAttributes = null
                    )
                    activity.requestRecordAudioPermission()
                }
            }
            // Floating microphone
            12 -> {
                // Same guard as the banner microphone. Only the element name sent with the overlay
                // event differs.
                if (activity.speechViewModel.isListening.value == false) {
                    // pass analytics
                    activity.sendOverlayEvent(
                        elementName = ElementName.ACMA_INTELLIGENCE_FLOATING_MIC,
                        eventAttributes = null
                    )
                    activity.requestRecordAudioPermission()
                }
            }
            // Device name
            13 -> {
                activity.binding.drawerLayout.closeDrawers()
                val connectWithDevice = DeviceNameDialogFragment()
                // Shown under the tag "g". The device-name metric is sent through MiscUtils rather
                // than eventRecorder, so it gets no identity or region attributes.
                connectWithDevice.show(activity.supportFragmentManager.beginTransaction(), "g")
                MiscUtils.sendEvent("pn_t_dn_st", 0, null, 6, activity.metricsTracker)
            }
            // Back from the settings menu
            15 -> {
                // Reverses branch 7 and returns focus to the settings button that opened the
                // sub-menu.
                activity.binding.mainMenu.root.visibility = View.VISIBLE
                activity.binding.settingsMenu.root.visibility = View.GONE
                activity.binding.mainMenu.settingsButton.requestFocus()
            }
            // Theme selector
            16 -> {
                val eventRecorder = activity.eventRecorder
                // This event is labelled as coming from the settings menu, not the side menu, and
                // the region id is passed through toString().
                val menuThemeTapEvent = AnalyticsEventFactory.`buildTapEvent$default`(AnalyticsEventFactory(),
                    ElementName.THEME,
                    FeatureArea.GENERAL,
                    "Settings menu", null, null, null,
                    (activity.identityViewModel as IdentityManager).identityLiveData.value?.type.toString(),
                    activity.regionManager.currentRegionOrDefault().id.toString(), null, 312
                )
                eventRecorder.trackEvent(menuThemeTapEvent)

                // The list order fixes which dialog index maps to which ThemeMode, because the
                // click handler looks up themeList by the index it receives.
                val themeList: MutableList<kotlin.Pair<ThemeMode, String>> =
                    kotlin.collections.mutableListOf(
                        kotlin.Pair(ThemeMode.FOLLOW_SYSTEM, activity.getString(R.string.follow_system)),
                        kotlin.Pair(ThemeMode.ALWAYS_DARK, activity.getString(R.string.dark)),
                        kotlin.Pair(ThemeMode.ALWAYS_LIGHT, activity.getString(R.string.light)),
                    )
                // System theme is not present prior to Android 10, so don't show User that option
                if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    // The entry is matched by its localized label. After removal the list shifts:
                    // on Android 9, index 0 is dark and index 1 is light, so tapping the first
                    // item sets ALWAYS_DARK.
                    themeList.removeIf {it.second == activity.getString(R.string.follow_system)}
                }
                // Select current selection
                val themeAlertDialogBuilder: androidx.appcompat.app.AlertDialog.Builder =
                    AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                        .setTitle(R.string.select_theme)
                        .setSingleChoiceItems(themeList.map { it.second }.toTypedArray(), activity.permissionMode) { dialog, which: Int ->
                            activity.setThemeMode(themeList[which].first)
                            // The dialog closes as soon as a mode is chosen, so the selection is
                            // applied with no confirm button. The pre-checked item is whatever
                            // index activity.permissionMode holds.
                            dialog.dismiss()
                        }
                val themeAlertDialog = themeAlertDialogBuilder.create()
                themeAlertDialog.show()
            }
            // Notification settings
            17 -> {
                activity.binding.drawerLayout.closeDrawer(
                    activity.binding.sideMenu,
                    true
                ) // menu drawer
                // Which metric is sent depends on whether the device currently allows
                // notifications for the app. Both carry the device identity ARN, which is null
                // when no identity is loaded.
                if ((activity.notificationsManager as DeviceRegistrar).areNotificationsEnabled()) {
                    activity.metricsTracker.onMetric(
                        MetricParameter(
                            "pn_t_stg_enabled_goto_stg",
                            0,
                            2,
                            (activity.identityViewModel as IdentityManager).identityLiveData.value?.deviceIdentityArn
                        )
                    )
                } else {
                    activity.metricsTracker.onMetric(
                        MetricParameter(
                            "pn_t_stg_disabled_goto_stg",
                            0,
                            2,
                            (activity.identityViewModel as IdentityManager).identityLiveData.value?.deviceIdentityArn
                        )
                    )
                }
                // The provider is read once and both conditions test the same instance. An enabled
                // provider opens the system notification settings for this package.
                val provider: PushProvider? = activity.pushNotificationSettings.activeProvider
                when {
                    provider != null && provider.state == ProviderState.ENABLED -> {
                        val intent =
                            android.content.Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        intent.putExtra(
                            android.provider.Settings.EXTRA_APP_PACKAGE,
                            activity.applicationContext.packageName
                        )
                        activity.startActivity(intent)
                    }
                    // With no provider, or one that is disabled or unsupported, a null is emitted
                    // on signInEvents instead. A provider in any other state gets neither action,
                    // only the metric above.
                    provider == null || provider.state == ProviderState.DISABLED ||
                            provider.state == ProviderState.UNSUPPORTED -> {
                        activity.settingsLazy.value.signInEvents.emit(null)
                    }
                }
            }
            // Sign out
            else -> {
                activity.binding.drawerLayout.closeDrawer(
                    activity.binding.sideMenu,
                    true
                ) // menu drawer
                // UI state is reset before the identity is read, so it is cleared on both sign-out
                // paths.
                activity.uiStateStore.reset()
                val identity = (activity.identityViewModel as IdentityManager).identityLiveData.value
                if (identity == null) {
                    Timber.w("Identity is not set while trying to sign out")
                    // Without a known identity, sign-out runs in a coroutine on the IO context and
                    // only a warning is logged.
                    ioContext.launch {
                        activity.handleSignOut()
                    }
                } else {
                    // With a known identity, the whole sign-out is handed to handleIdentity, which
                    // receives the identity object read just above.
                    activity.handleIdentity(identity)
                }
            }
        }
    }
}
