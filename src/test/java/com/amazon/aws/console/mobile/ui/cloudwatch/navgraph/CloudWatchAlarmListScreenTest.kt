package com.amazon.aws.console.mobile.ui.cloudwatch.navgraph

import acma.AuthSessionManager
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import app.actions3.ServicePageLauncher
import app.cookies.IdentityManager
import app.di.NotificationsNavigatorHolder
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen
import com.amazon.aws.console.mobile.ui.MainActivity
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchAlarmsType
import credentials.CachedIdentity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.idleUntil
import testsupport.launchMainActivity

/**
 * The home tab's CloudWatch card opens the alarm list through the service graph's resolver; the list shows the
 * stand-in's describeAlarms alarms of the card's type by name and state, and all of them once the filter bar's filter is cleared
 * (and again once a search's field is emptied, over the message that a search finding none left).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CloudWatchAlarmListScreenTest : StandInTest(setUrl = true) {
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    // Each row: the alarm's name, then its state.
    private fun rows(screen: CloudWatchAlarmListScreen): List<Pair<String, String>> {
        val list = screen.requireView().findViewById<RecyclerView>(R.id.alarmsRecyclerView)!!
        if (list.visibility != View.VISIBLE) return emptyList()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i) as ViewGroup
            (row.getChildAt(0) as TextView).text.toString() to (row.getChildAt(1) as TextView).text.toString()
        }
    }

    @Test
    fun theCloudWatchCardsAlarmsInAlarmThenAllOnceTheFilterIsCleared() {
        File(folder, "com.amazonaws.services.cloudwatch.json").writeText(
            """{"methods": {"describeAlarms": {"from": "alarms", "search": true}}, "alarms": [{"alarmName": "web-cpu-high", "stateValue": "ALARM"},""" +
                """ {"alarmName": "disk-free", "stateValue": "OK"}, {"alarmName": "api-latency", "stateValue": "ALARM"}]}"""
        )
        RuntimeEnvironment.getApplication()
        GlobalContext.get().get<IdentityManager>().identityLiveData.value =
            Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)
        GlobalContext.get().get<AuthSessionManager>().cachedSession = CachedIdentity(
            "arn:aws:iam::111122223333:user/me", null, "cookie", "mbtc3", 0L, ACMACredentials("id", "key", "token"),
        )
        controller = launchMainActivity()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val shown: () -> Fragment? = { host.childFragmentManager.primaryNavigationFragment }
        idleUntil { shown() is DashboardHomeScreen }

        // The card's "in alarm" count, as DashboardHomeActions hands it on.
        ServicePageLauncher.launchAlarms(NotificationsNavigatorHolder(shown()!!), CloudWatchAlarmsType.InAlarm)
        idleUntil { (shown() as? CloudWatchAlarmListScreen)?.let { rows(it).isNotEmpty() } == true }
        val screen = shown() as CloudWatchAlarmListScreen
        assertEquals(listOf("web-cpu-high" to "In alarm", "api-latency" to "In alarm"), rows(screen))
        val label = { screen.requireView().findViewById<TextView>(R.id.res_7f0a0363)!!.text.toString() }
        assertEquals("Filtered", label())
        // The subtitle ("2 In alarm") in its filter's colour, that of the rows' "In alarm"
        drawn(screen)
        val subtitle = screen.requireView().findViewById<View>(R.id.subtitleView)!!
        val neon = screen.requireContext().getColor(R.color.neon)
        val pixels = Bitmap.createBitmap(subtitle.width, subtitle.height, Bitmap.Config.ARGB_8888).also { subtitle.draw(Canvas(it)) }
            .let { b -> IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) } }
        assertTrue(pixels.any { p -> listOf(16, 8, 0).all { Math.abs((p shr it and 255) - (neon shr it and 255)) < 8 } })

        // The filter bar's selector offers the filters with "In alarm" checked, and Clear beside Cancel; clearing lists all alarms.
        screen.requireView().findViewById<View>(R.id.res_7f0a0182)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(0, dialog.listView.checkedItemPosition)
        assertEquals("Cancel" to "Clear", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString() to dialog.getButton(DialogInterface.BUTTON_NEUTRAL).text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idleUntil { rows(screen).size == 3 }
        assertEquals(
            listOf("web-cpu-high" to "In alarm", "disk-free" to "OK", "api-latency" to "In alarm"),
            rows(screen)
        )
        assertEquals("Filter", label())

        // A search by name, then its field emptied: all alarms again.
        val search = screen.requireView().findViewById<EditText>(R.id.res_7f0a034a)!!
        search.setText("disk-free")
        idleUntil { rows(screen).size == 1 }
        search.setText("")
        idleUntil { rows(screen).size == 3 }
        assertEquals(3, rows(screen).size)

        // A search that finds nothing says so; once alarms show again the list covers that message.
        search.setText("no-such-alarm")
        idleUntil { rows(screen).isEmpty() }
        search.setText("")
        idleUntil { rows(screen).size == 3 }
        val seen = drawn(screen)
        screen.requireView().findViewById<View>(R.id.messageText)!!.visibility = View.INVISIBLE
        assertTrue(seen.contentEquals(drawn(screen)))
    }

    @Test
    fun aFailedFetchShowsTheFetchFailureNotNoAlarms() {
        // No CloudWatch data file: the stand-in answers describeAlarms with a 404.
        val shown = openAllAlarms()
        val message = { (shown() as? CloudWatchAlarmListScreen)?.view?.findViewById<TextView>(R.id.messageText)?.text?.toString() }
        idleUntil { message() == "Failed to fetch alarms" }
        assertEquals("Failed to fetch alarms", message())
    }

    /** On a phone turned sideways the main screen's bars leave the list room: its alarm shows. */
    @Test
    @Config(qualifiers = "w640dp-h320dp-land")
    fun inLandscapeTheListShowsBelowTheBars() {
        File(folder, "com.amazonaws.services.cloudwatch.json").writeText(
            """{"methods": {"describeAlarms": {"from": "alarms"}}, "alarms": [{"alarmName": "web-cpu-high", "stateValue": "ALARM"}]}"""
        )
        val shown = openAllAlarms()
        val list = { (shown() as? CloudWatchAlarmListScreen)?.view?.findViewById<RecyclerView>(R.id.alarmsRecyclerView) }
        idleUntil { (list()?.childCount ?: 0) > 0 }
        assertEquals(1, list()!!.childCount)
    }

    // Signed in, the home tab's alarm list of all alarms: the nav host's shown screen.
    private fun openAllAlarms(): () -> Fragment? {
        RuntimeEnvironment.getApplication()
        GlobalContext.get().get<IdentityManager>().identityLiveData.value =
            Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)
        GlobalContext.get().get<AuthSessionManager>().cachedSession = CachedIdentity(
            "arn:aws:iam::111122223333:user/me", null, "cookie", "mbtc3", 0L, ACMACredentials("id", "key", "token"),
        )
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val shown: () -> Fragment? = { host.childFragmentManager.primaryNavigationFragment }
        idleUntil { shown() is DashboardHomeScreen }
        ServicePageLauncher.launchAlarms(NotificationsNavigatorHolder(shown()!!), CloudWatchAlarmsType.All)
        return shown
    }

    @Test
    @Config(qualifiers = "night")
    fun inTheDarkThemeAnAlarmsNameStandsOutFromTheList() {
        val app = RuntimeEnvironment.getApplication()
        val row = AlarmRowDelegate(1, CloudWatchAlarmListScreen()).createViewHolder(android.widget.FrameLayout(app)).itemView as ViewGroup
        val name = (row.getChildAt(0) as TextView).currentTextColor
        // the list's background (fragment_cloudwatch_alarms)
        assertTrue(Math.abs(android.graphics.Color.luminance(name) - android.graphics.Color.luminance(app.getColor(R.color.windowBackground))) > 0.5f)
    }

    // The screen's pixels as drawn.
    private fun drawn(screen: CloudWatchAlarmListScreen): IntArray {
        val view = screen.requireView()
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        return IntArray(1080 * 1920).also { bitmap.getPixels(it, 0, 1080, 0, 0, 1080, 1920) }
    }
}
