package com.amazon.aws.console.mobile.ui

import android.view.View
import androidx.work.impl.WorkManagerImpl
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.updater.UpdateType
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import java.io.File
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
import testsupport.StandInTest
import testsupport.launchWithEmptyScreens

/** MainActivity's in-app update check, from the manifest's Application: the update type comes from the updates config, an optional update is asked for once (an ask on the launcher counts), a prosecuted one opens the update-to-continue screen, whose Update checks again; without a readable config the launcher offers the update as optional. */
@RunWith(RobolectricTestRunner::class)
class MainActivityUpdateCheckTest : StandInTest(setUrl = true) {
    @After
    fun tearDown() {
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

    private fun mainActivity() = launchWithEmptyScreens()
}
