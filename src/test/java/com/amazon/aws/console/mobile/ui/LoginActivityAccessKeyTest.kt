package com.amazon.aws.console.mobile.ui

import acma.AuthSessionManager
import android.graphics.Rect
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import app.identity.store.loadPreferences
import app.identity.store.IdentityRepository as StoredIdentities
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.core.AwsPersistentPreferences
import com.amazon.aws.console.mobile.data.identity.IdentityRepository
import com.amazon.aws.console.mobile.multipass.model.AccessKeysNetworkingData
import com.amazon.aws.console.mobile.multipass.model.Identity
import com.amazon.aws.console.mobile.multipass.model.IdentityType
import com.amazon.aws.console.mobile.multipass.ui.accesskey.AccessKeyPINFragment
import com.amazon.aws.console.mobile.signin.signin_native.ui.IdentitiesFragment
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen
import fennoria.store.FennoriaStore
import java.io.File
import javax.crypto.KeyGenerator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.launchMainActivity

/** An identity added with access keys signs in again from the launcher's identity list, with its PIN, and its home loads. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityAccessKeyTest : StandInTest(setUrl = true) {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // Biometrics are decided first where the manager has not been set up
            (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing }
                ?.getButton(android.content.DialogInterface.BUTTON_NEGATIVE)?.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        check(condition()) { "timed out" }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val identity = Identity("AKIDEXAMPLE", "AKIDEXAMPLE", "demo-keys", "demo-keys", IdentityType.AccessKey, "us-east-1", "AKIDEXAMPLE", 1L)

    /** The launcher, with the identity stored with its keys; its list shown. */
    private fun launcherWithStoredKeys(): () -> androidx.fragment.app.Fragment? {
        AwsPersistentPreferences(app).setFirstTimeUse(false)
        // Robolectric has no Android key store: a JDK AES key stands in for the one the keys are stored under.
        GlobalContext.get().get<FennoriaStore>().aesKey = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        val keys = AccessKeysNetworkingData("demo-keys", "1234", "AKIDEXAMPLE", "secret")
        runBlocking { GlobalContext.get().get<IdentityRepository>().saveIdentity(identity, keys) }

        val activity = Robolectric.buildActivity(LoginActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val shown = { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) }
        waitFor { (shown() as? IdentitiesFragment)?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.childCount == 1 }
        return shown
    }

    @Test
    fun aStoredAccessKeyIdentityTappedInTheListAsksForItsPinSignsInAndItsHomeLoads() {
        File(folder, "home.json").writeText("""{"regions":[{"region":"us-east-1","alarmsInAlarm":"2","alarmsInsufficientData":"1","billing":"true",""" +
            """"healthEventsAccountNotification":"3","healthEventsIssue":"1","healthEventsScheduledChange":"0","monthlyCosts":"42.17","unit":"USD"}]}""")
        val shown = launcherWithStoredKeys()
        shown()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0).performClick()

        waitFor { shown() is AccessKeyPINFragment }
        val form = shown()!!.requireView() as android.view.ViewGroup
        (form.getChildAt(1) as EditText).setText("1234")
        (form.getChildAt(2) as Button).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)

        // The home's requests are signed with the identity's own keys, and it leaves its loading state
        assertEquals("AKIDEXAMPLE", runBlocking { GlobalContext.get().get<AuthSessionManager>().getACMACredentialsForKMP() }?.sessionId)
        val main = launchMainActivity(started)
        val host = main.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val home = { host.childFragmentManager.primaryNavigationFragment as? DashboardHomeScreen }
        waitFor { home()?.requireBinding()?.costAmount?.text?.toString() == "$42.17" }
        main.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** Delete in the list's delete dialog removes the identity's stored keys too ("Its stored session is removed"). */
    @Test
    fun anAccessKeyIdentityDeletedFromTheListLeavesNoStoredKeys() {
        val list = launcherWithStoredKeys()() as IdentitiesFragment
        list.onIdentityAction(runBlocking { GlobalContext.get().get<StoredIdentities>().loadPreferences()!!.single() } to true, 0)
        waitFor { list.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.childCount == 0 }
        assertNull(runBlocking { GlobalContext.get().get<IdentityRepository>().getAccessKeys(identity) })
    }

    /** On a phone turned sideways the add form is taller than the window below the toolbar: its whole Sign in can be scrolled into view. */
    @Test
    @Config(qualifiers = "w640dp-h320dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theAddFormsSignInCanBeShownWholeInLandscape() {
        AwsPersistentPreferences(app).setFirstTimeUse(false)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        activity.signInSelected(IdentityType.AccessKey)
        val form = { activity.supportFragmentManager.findFragmentByTag("AccessKeyLoginFragment")?.view }
        waitFor { form()?.isLaidOut == true }
        val submit = ArrayList<android.view.View>().also { form()!!.findViewsWithText(it, activity.getString(R.string.sign_in_title), android.view.View.FIND_VIEWS_WITH_TEXT) }.single()
        submit.requestRectangleOnScreen(Rect(0, 0, submit.width, submit.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = Rect()
        assertTrue("${submit.height} of ${submit.minimumHeight}, shown $shown",
            submit.height >= submit.minimumHeight && submit.getGlobalVisibleRect(shown) && shown.height() == submit.height)
    }
}
