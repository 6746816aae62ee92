package com.amazon.aws.console.mobile.tab.dashboard.screen.home

import acma.AuthSessionManager
import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.work.impl.WorkManagerImpl
import app.config.AwsConsoleUrls
import app.cookies.IdentityManager
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import com.amazon.aws.console.mobile.ui.HTMLDialogFragment
import credentials.CachedIdentity
import java.io.File
import ly.count.android.sdk.Countly
import ly.count.android.sdk.CountlyConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.advanceUntil
import testsupport.launchMainActivity

/** The home cost card's message ends in "learn more", which opens the cost help page in the HTML dialog. */
@RunWith(RobolectricTestRunner::class)
class HomeCostLearnMoreTest : StandInTest(setUrl = true) {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun learnMoreOpensTheCostHelpPage() {
        File(folder, "home.json").writeText(
            """{"regions":[{"region":"us-east-1","alarmsInAlarm":"0","alarmsInsufficientData":"0","billing":"true",""" +
                """"healthEventsAccountNotification":"0","healthEventsIssue":"0","healthEventsScheduledChange":"0",""" +
                """"monthlyCostsMessage":"Costs are not available for this account.","unit":"USD"}]}"""
        )
        RuntimeEnvironment.getApplication()
        GlobalContext.get().get<IdentityManager>().identityLiveData.value =
            Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)
        GlobalContext.get().get<AuthSessionManager>().cachedSession = CachedIdentity(
            "arn:aws:iam::111122223333:user/me", null, "cookie", "mbtc3", 0L, ACMACredentials("id", "key", "token"),
        )
        val controller = launchMainActivity()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val home = { host.childFragmentManager.primaryNavigationFragment as? DashboardHomeScreen }
        advanceUntil { home()?.requireBinding()?.costMessage?.text is Spanned }

        val message = home()!!.requireBinding().costMessage
        val text = message.text as Spanned
        val span = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals(controller.get().getString(R.string.learn_more), text.substring(text.getSpanStart(span), text.getSpanEnd(span)))
        span.onClick(message)
        val dialogs = home()!!.childFragmentManager
        advanceUntil { dialogs.findFragmentByTag("HTML_DIALOG") != null }

        val help = dialogs.findFragmentByTag("HTML_DIALOG")
        assertTrue("shown: $help", help is HTMLDialogFragment)
        assertEquals(GlobalContext.get().get<AwsConsoleUrls>().costManagementUrl, (help as HTMLDialogFragment).titleState.value)

        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** The home view goes out with no feature: the first commit's call leaves the feature out (DashboardHomeScreen.kt:183, mask bit 64). */
    @Test
    fun theHomeViewIsRecordedWithNoFeature() {
        val app = RuntimeEnvironment.getApplication()
        // A Countly started by an earlier test class keeps its own context: start it anew on this one
        Countly.sharedInstance().halt()
        Countly.sharedInstance().init(CountlyConfig(app, "key", "https://analytics.invalid"))
        try {
            GlobalContext.get().get<IdentityManager>().identityLiveData.value =
                Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)
            val controller = launchMainActivity()
            val events = { app.getSharedPreferences("COUNTLY_STORE", 0).getString("EVENTS", "")!!.split(":::").filter { "\"name\":\"Home\"" in it } }
            advanceUntil { events().isNotEmpty() }
            assertTrue(events().toString(), events().isNotEmpty() && events().all { "\"Feature\":\"null\"" in it })
            controller.destroy()
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        } finally {
            Countly.sharedInstance().halt()
        }
    }
}
