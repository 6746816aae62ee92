package com.amazon.aws.console.mobile.navigation

import android.os.Looper
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.work.impl.WorkManagerImpl
import app.navigation.NavigationViewModel
import com.amazon.aws.console.mobile.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import service.navigation.ServicesTabAction
import testsupport.StandInTest
import testsupport.launchWithEmptyScreens

/** MainActivity's nav host carries out the tabs' navigation requests (NavigationViewModel's requests flow). */
@RunWith(RobolectricTestRunner::class)
class AcmaNavHostFragmentTest : StandInTest(setUrl = true) {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theServicesTabRequestMakesTheServicesTabCurrent() {
        val controller = launchWithEmptyScreens()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is AcmaNavHostFragment)

        // The app's NavigationViewModel (the tabs' navigators keep the first one they resolved in this JVM)
        GlobalContext.get().get<NavigationViewModel>().navigateTo(ServicesTabAction.tabServicesActionId)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.navController.currentDestination!!.hierarchy.any { it.id == R.id.tab_services })
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }
}
