package app.navigation2

import android.content.Intent
import android.net.Uri
import android.view.View
import app.coroutines4.CoroutineContexts
import app.cookies.IdentityManager
import feedback.FeedbackFragment
import app.region2.RegionManager
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ui.MainActivity
import analytics.AnalyticsEventFactory
import analytics.ElementName
import analytics.FeatureArea
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Routes every side-menu and settings-menu tap to one handler; menuItem picks the branch, and any
 * value with no case of its own, including negatives and values above 19, falls to sign-out.
 */
class SideMenuClickListener(val activity: MainActivity, val menuItem: Int) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        val ioContext = CoroutineContexts.ioContext
        when (menuItem) {
            0 -> {
                activity.binding.drawerLayout.closeDrawer(
                    activity.binding.sideMenu,
                    true
                ) // menu drawer
                activity.consoleViewModel.openInAppBrowser(
                    "https://docs.aws.amazon.com/consolemobileapp/latest/userguide/what-is-consolemobileapp.html"
                )

                // accountId is filled with the identity type's string, not an account number; with
                // no identity it is the text "null". The same holds in every tap event in this
                // handler.
                activity.eventRecorder.trackEvent(
                    AnalyticsEventFactory.`buildTapEvent$default`(AnalyticsEventFactory(),
                        ElementName.DOCUMENTATION,
                        FeatureArea.GENERAL,
                        "Side menu", null, null, null,
                        (activity.identityViewModel as IdentityManager).identityLiveData.value?.type.toString(),
                        (activity.regionManager as RegionManager).currentRegionOrDefault().id, null, 312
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
                val ft = activity.supportFragmentManager.beginTransaction()
                // Remove any previously added dialog fragment of the same kind
                val previous = activity.supportFragmentManager.findFragmentByTag("HTML_DIALOG")
                // Clears any earlier HTML dialog in the same transaction so only one is ever shown
                // under the "HTML_DIALOG" tag.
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
                // The URL is posted after show(), so the dialog gets the page through its LiveData
                // rather than through newInstance arguments.
                dialog.setTitle("file:///android_res/raw/legal.html")

                activity.eventRecorder.trackEvent(
                    AnalyticsEventFactory.`buildTapEvent$default`(AnalyticsEventFactory(),
                        ElementName.LEGAL_NOTICES,
                        FeatureArea.GENERAL,
                        "Side menu", null, null, null,
                        (activity.identityViewModel as IdentityManager).identityLiveData.value?.type.toString(),
                        (activity.regionManager as RegionManager).currentRegionOrDefault().id, null, 312
                    )
                )
                activity.consoleViewModel.sendMetricEvent("ui_menu_tap_viewLegal")
            }
            // Feedback
            3 -> {
                activity.binding.drawerLayout.closeDrawer(
                    activity.binding.sideMenu,
                    true
                ) // menu drawer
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
                        (activity.regionManager as RegionManager).currentRegionOrDefault().id, null, 312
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
                // No app may handle ACTION_VIEW for this URL, and startActivity then throws. The
                // error is logged and the tap event below is still recorded.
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
                        (activity.regionManager as RegionManager).currentRegionOrDefault().id, null, 312
                    )
                )
            }
            else -> {
                activity.binding.drawerLayout.closeDrawer(
                    activity.binding.sideMenu,
                    true
                ) // menu drawer
                // UI state is reset before sign-out begins, whether or not an identity is present.
                activity.uiStateStore.reset()
                val identity = (activity.identityViewModel as IdentityManager).identityLiveData.value
                // With no identity there is nothing to hand to handleIdentity, so sign-out runs
                // directly on the IO context and a warning is logged.
                if (identity == null) {
                    Timber.w("Identity is not set while trying to sign out")
                    ioContext.launch {
                        activity.handleSignOut()
                    }
                } else {
                    activity.handleIdentity(identity)
                }
            }
        }
    }
}
