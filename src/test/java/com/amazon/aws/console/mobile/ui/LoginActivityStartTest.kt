package com.amazon.aws.console.mobile.ui

import android.os.Looper
import java.io.File
import java.nio.file.Files
import androidx.work.impl.WorkManagerImpl
import com.amazon.aws.console.mobile.AppMessageDialogFragment
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.core.AwsPersistentPreferences
import com.amazon.aws.console.mobile.signin.signin_native.ui.IdentitiesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The app starts as Android starts it: the manifest's Application, then its launcher activity. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityStartTest {
    // Whatever the screens request goes to the stand-in, never to the default base URLs.
    private val folder = Files.createTempDirectory("stub").toFile()
    private val server = StubServer(folder).start().also {
        System.setProperty("acma.stub.url", it.url)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("acma.stub.url")
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theLauncherShowsTheFirstTimeScreenOnAFirstStart() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoginActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // onPostResume replaced the loading placeholder with the first-time screen
        val shown = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue("shown: $shown", shown is FirstTimeUseFragment)
        assertTrue(shown!!.requireView().findViewById<android.view.View>(R.id.first_time_use_sign_in)!!.isShown)
    }

    @Test
    fun aLaterStartShowsTheIdentityListAndTheServicesMessage() {
        val app = RuntimeEnvironment.getApplication()
        AwsPersistentPreferences(app).setFirstTimeUse(false)
        val message = """{\"id\":\"m1\",\"version\":1}"""
        File(folder, "appmessaging.json").writeText("""{"messages":["$message"]}""")

        val activity = Robolectric.buildActivity(LoginActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.supportFragmentManager.findFragmentByTag(AppMessageDialogFragment.TAG) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is IdentitiesFragment)
        // The message the stand-in answered is shown as a dialog
        assertTrue(activity.supportFragmentManager.findFragmentByTag(AppMessageDialogFragment.TAG) != null)
    }
}
