package com.amazon.aws.console.mobile.ui

import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.work.impl.WorkManagerImpl
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.updater.UpdateType
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/** MainActivity's in-app update check, from the manifest's Application: the update type comes from the updates config, an optional update is asked for once (an ask on the launcher counts), a prosecuted one opens the update-to-continue screen, whose Update checks again; without a readable config the launcher offers the update as optional. */
@RunWith(RobolectricTestRunner::class)
class MainActivityUpdateCheckTest {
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
    fun theUpdateTypeComesFromTheUpdatesConfigAndAnOptionalUpdateIsAskedForOnce() {
        // The config's path /mobile/updates.json is answered from the file named after its last segment
        File(folder, "updates.json.json").writeText("""{"updates":{"android":{"recommended":[7,9],"prosecuted":[9]}}}""")
        val controller = mainActivity()
        val activity = controller.get()

        runBlocking {
            assertEquals(UpdateType.Prosecuted, activity.getUpdateType(9))
            assertEquals(UpdateType.Recommended, activity.getUpdateType(7))
            assertEquals(UpdateType.Optional, activity.getUpdateType(8))
            // An optional update is asked for once per version
            activity.requestUserToUpdate(8)
            assertTrue(activity.alreadyRequestedUserToUpdate(8) as Boolean)
            assertFalse(activity.alreadyRequestedUserToUpdate(10) as Boolean)
        }
        // A prosecuted update opens the update-to-continue screen through its deep link
        activity.showUpdateToContinue()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.prosecutedUpdateFragment, activity.navController.currentDestination?.id)
        // Its Update checks again (Play's update service stood in by its fake): the required update's flow opens
        val updates = FakeAppUpdateManager(activity).apply { setUpdateAvailable(9) }
        activity.appUpdateManager = updates
        activity.findViewById<View>(R.id.update_button)!!.performClick()
        repeat(50) { if (!updates.isImmediateFlowVisible) { ShadowLooper.idleMainLooper(); Thread.sleep(100) } }
        assertTrue(updates.isImmediateFlowVisible)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun anOptionalUpdateTheLauncherAskedForIsNotAskedForAgainAfterSignIn() {
        runBlocking { Robolectric.buildActivity(LoginActivity::class.java).setup().get().requestUserToUpdate(8) }
        val activity = mainActivity().get()
        assertTrue(runBlocking { activity.alreadyRequestedUserToUpdate(8) } as Boolean)
    }

    @Test
    fun theLauncherOffersAnUpdateAsOptionalWhenTheUpdatesConfigIsMissing() {
        // No updates.json.json: the stand-in answers 404
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val updates = FakeAppUpdateManager(activity).apply { setUpdateAvailable(8) }
        activity.appUpdateManager = updates
        activity.checkForAppUpdate()
        repeat(50) { if (!updates.isConfirmationDialogVisible) { ShadowLooper.idleMainLooper(); Thread.sleep(100) } }
        assertTrue(updates.isConfirmationDialogVisible)
    }

    // Built with empty screens in place of the tab screens that are not in the build yet
    private fun mainActivity() = Robolectric.buildActivity(MainActivity::class.java).also {
        Settings.Global.putFloat(it.get().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        it.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                runCatching { super.instantiate(classLoader, className) }.getOrElse { Fragment() }
        }
    }.setup()
}
