package com.amazon.aws.console.mobile.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.work.impl.WorkManagerImpl
import app.cookies.IdentityManager
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.notifications.model.Notification
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import kotlinx.coroutines.runBlocking
import notifications2.NotificationRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.idleUntil
import testsupport.launchWithEmptyScreens

/** MainActivity's tab bar and side menu, from the manifest's Application: the feed tab's flag, the notifications dot, the drawer's listener. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTabBarTest : StandInTest(setUrl = true) {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    private fun launch() = launchWithEmptyScreens()

    private fun signIn(type: IdentityType, name: String, device: String? = "device-arn") {
        RuntimeEnvironment.getApplication()
        val identity = Identity("id-1", "111122223333", name, null, type, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L, deviceIdentityArn = device)
        GlobalContext.get().get<IdentityManager>().apply {
            identityLiveData.value = identity
            currentIdentity = identity
        }
    }

    @Test
    fun theFeedTabIsHiddenWhenItsFlagIsOff() {
        File(folder, "featureflags.json").writeText(
            """{"projects":[{"projectId":"01KPS0SJXQ1ECQP4PM1Q95Q0D4","features":{"acma-feed-3-23-0":"false","recent-resource":"false"}}]}"""
        )
        signIn(IdentityType.IAM, "me")

        val controller = launch()
        val activity = controller.get()
        val menu = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationBar)!!.menu
        idleUntil { activity.isStartupFinished }

        assertFalse(menu.findItem(R.id.tab_feed).isVisible)
        assertTrue(menu.findItem(R.id.tab_home).isVisible)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun theNotificationsTabShowsADotForUnreadNotificationsUntilTheirCountDrops() {
        signIn(IdentityType.IAM, "me")
        val repository = GlobalContext.get().get<NotificationRepository>()
        runBlocking { repository.insertNotification(Notification("first", "ALARM", "device-arn", 1_000L, Notification.UNREAD, "CPU high", null, null)) }

        val controller = launch()
        val tabs = controller.get().findViewById<BottomNavigationView>(R.id.bottomNavigationBar)!!
        idleUntil { tabs.getBadge(R.id.tab_notifications) != null }
        assertTrue(tabs.getBadge(R.id.tab_notifications)!!.isVisible)

        // Read: the unread count drops and the dot goes
        runBlocking { repository.refreshNotification(Notification("first", "ALARM", "device-arn", 1_000L, Notification.READ, "CPU high", null, null)) }
        idleUntil { tabs.getBadge(R.id.tab_notifications) == null }
        assertNull(tabs.getBadge(R.id.tab_notifications))
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun theSideMenuShowsTheAccessPortalToSsoUsersAndItsMainMenuAgainWhenClosed() {
        signIn(IdentityType.Federated, "AWSReservedSSO_Admin/me")
        val controller = launch()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val drawer = activity.binding.drawerLayout
        drawer.openDrawer(activity.binding.sideMenu, false)
        shadowOf(Looper.getMainLooper()).idle()

        val portal = activity.findViewById<TextView>(R.id.textViewPortal)!!
        assertEquals(View.VISIBLE, portal.visibility)
        assertEquals(activity.getString(R.string.access_portal), portal.text.toString())
        assertTrue(activity.closeDrawerOnBack)

        activity.findViewById<View>(R.id.drawerViewSettings)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.binding.mainMenu.root.visibility)

        drawer.closeDrawer(activity.binding.sideMenu, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.binding.mainMenu.root.visibility)
        assertEquals(View.GONE, activity.binding.settingsMenu.root.visibility)
        assertFalse(activity.closeDrawerOnBack)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun backOnTheNotificationsTabGoesBackToHome() {
        signIn(IdentityType.IAM, "me")
        val controller = launch()
        val activity = controller.get()
        activity.binding.bottomNavigation.selectedItemId = R.id.tab_notifications
        // No push provider here: the tab's resolver shows the Play services screen
        idleUntil { activity.navController.currentDestination?.id == R.id.pushServicesUnavailableScreen }

        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.navController.currentDestination?.id == R.id.dashboardHomeScreen }
        assertEquals(R.id.dashboardHomeScreen, activity.navController.currentDestination?.id)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** On a phone turned sideways the notifications tab's opt-in screen scrolls: its button can be brought whole into view. */
    @Test
    @Config(qualifiers = "w640dp-h320dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theOptInButtonOfTheNotificationsTabCanBeShownWholeInLandscape() {
        // No device identity yet: the tab opens its opt-in screen
        signIn(IdentityType.IAM, "me", null)
        testsupport.installPlayServices(RuntimeEnvironment.getApplication())
        val controller = launch()
        val activity = controller.get()
        activity.binding.bottomNavigation.selectedItemId = R.id.tab_notifications
        val button = { activity.findViewById<View>(R.id.opt_in_cta_button) }
        idleUntil { button()?.isLaidOut == true }
        button()!!.requestRectangleOnScreen(Rect(0, 0, button()!!.width, button()!!.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = Rect()
        assertTrue("${button()!!.height} high, shown $shown", button()!!.height > 0 && button()!!.getGlobalVisibleRect(shown) && shown.height() == button()!!.height)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** The assistant's three buttons side by side each show their own picture and say what they are. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theAssistantButtonsEachShowTheirOwnPictureAndWord() {
        signIn(IdentityType.IAM, "me")
        val controller = launch()
        val centres = listOf(R.id.acmaIntelligenceBannerButton, R.id.acmaIntelligenceFabButton, R.id.obnoDorButton).map { id ->
            val button = controller.get().findViewById<ImageButton>(id)!!
            assertFalse(button.contentDescription.isNullOrEmpty())
            Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888).also { button.drawable!!.apply { setBounds(0, 0, 24, 24) }.draw(Canvas(it)) }.getPixel(12, 12)
        }
        assertEquals(3, centres.filter { android.graphics.Color.alpha(it) == 255 }.toSet().size)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }
}
