package com.amazon.aws.console.mobile.ui

import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import app.bootstrap.InAppRatingFragment
import app.config.PrefStore
import app.cookies.IdentityManager
import com.amazon.aws.console.mobile.miroza_aws.actions.Frequency
import com.amazon.aws.console.mobile.miroza_aws.actions.TooltipAction
import com.amazon.aws.console.mobile.multiplatform.lib.tooltip.TooltipManager
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.idleUntil
import testsupport.launchWithEmptyScreens

/** MainActivity's start, from the manifest's Application: the startup work and the rating prompt. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartupTest : StandInTest(setUrl = true) {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    private fun launch() = launchWithEmptyScreens()

    @Test
    fun startupFetchesTheIdentitysFlagsAndAppliesThemThenReportsFinished() {
        File(folder, "featureflags.json").writeText(
            """{"projects":[{"projectId":"01KPS0SJXQ1ECQP4PM1Q95Q0D4","features":{"recent-resource":"false","services-api-migration":"false"}}]}"""
        )
        RuntimeEnvironment.getApplication()
        GlobalContext.get().get<IdentityManager>().identityLiveData.value =
            Identity("id-1", "111122223333", "me", null, IdentityType.IAM, "us-east-1", "arn:aws:iam::111122223333:user/me", 0L)

        val controller = launch()
        val activity = controller.get()
        idleUntil { activity.isStartupFinished }

        assertTrue(activity.isStartupFinished)
        assertEquals(mapOf("recent-resource" to false, "services-api-migration" to false), activity.featureFlagClient.flagsFlow.value)
        // The recent-resource flag turned the recents off (they start on)
        assertFalse(activity.recentResourceManager.enabled.value)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun aResumeChecksPlayServicesForThePushProvider() {
        val controller = launch()
        // No Play services under Robolectric: the only provider is picked, unsupported (the notifications tab's fallback screen)
        assertEquals("[fcm:0] unsupported", GlobalContext.get().get<app.push.PushProviderManager>().describeState())
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun theRatingPromptShowsWhenTheRatingRuleHasFired() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PrefStore(app).prefs
        // Three launches so far, nothing rated: this launch makes the prompt due
        prefs.edit().putInt("number_of_sessions", 3).apply()

        val controller = launch()
        val activity = controller.get()
        idleUntil { prefs.getLong("session_timer", 0L) != 0L }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("v") == null)

        // Back to the app 40 seconds into the session
        prefs.edit().putLong("session_timer", System.currentTimeMillis() - 40_000).apply()
        controller.pause().resume()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("v") != null }

        assertTrue(activity.supportFragmentManager.findFragmentByTag("v") is InAppRatingFragment)
        assertTrue(activity.ratingDialog!!.isAdded)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun aLaunchWaitsThirtyNineSecondsBeforeThePromptThatThePreviousLaunchMadeDue() {
        val prefs = PrefStore(RuntimeEnvironment.getApplication()).prefs
        // The last launch made the prompt due a day ago; the app was left before 39 seconds
        val start = System.currentTimeMillis()
        prefs.edit().putInt("number_of_sessions", 4).putBoolean("display_for_viewing_mode_users", true)
            .putLong("session_timer", start - 86_400_000).apply()

        val controller = launch()
        idleUntil { prefs.getLong("session_timer", 0L) >= start }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("v") == null)
        assertEquals("", prefs.getString("rated_app_version", ""))
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** A start of MainActivity is a new session: a tooltip shown its times a session shows again. */
    @Test
    fun aTooltipShownItsTimesThisSessionShowsAgainAtTheNextStart() {
        RuntimeEnvironment.getApplication()
        val manager = GlobalContext.get().get<TooltipManager>()
        // Once a session: shown, then not again in this session
        val tip = TooltipAction("tooltip:autopresent", "tip", null, null, null, true, "Tip", null, 1, Frequency.SESSION, null, null, null)
        assertEquals(listOf(true, false), List(2) { runBlocking { manager.tryAcquireDisplay(tip) } })

        val controller = launch()
        idleUntil { runBlocking { manager.getTooltip("tip") }?.currentDisplayCount == 0 }
        assertTrue(runBlocking { manager.tryAcquireDisplay(tip) })
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }
}
