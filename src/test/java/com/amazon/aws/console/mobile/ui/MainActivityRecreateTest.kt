package com.amazon.aws.console.mobile.ui

import android.os.Looper
import android.widget.TextView
import androidx.work.impl.WorkManagerImpl
import app.region3.RegionSelectorDialog
import com.amazon.aws.console.mobile.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.idleUntil
import testsupport.launchWithEmptyScreens

/** MainActivity recreated (a rotation) with a screen or dialog open: it comes back and still works. */
@RunWith(RobolectricTestRunner::class)
class MainActivityRecreateTest : StandInTest(File("stubs/server/data"), setUrl = true) {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    private fun launch() = launchWithEmptyScreens()

    @Test
    fun aRegionPickedInTheSelectorAfterARotationBecomesTheCurrentRegion() {
        val controller = launch()
        runBlocking { controller.get().regionManager.loadRegions(controller.get()) }
        controller.get().findViewById<android.view.View>(R.id.textViewRegion)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        RuntimeEnvironment.setQualifiers("+land")
        controller.recreate()
        val activity = controller.get()
        val dialog = activity.supportFragmentManager.findFragmentByTag("RegionSelectorDialog") as RegionSelectorDialog
        val list = dialog.viewBinding.recyclerView
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.textViewSubtitle)?.text == "us-east-2" } }
        idleUntil { row() != null }
        row()!!.performClick()
        val appBarRegion = activity.findViewById<TextView>(R.id.textViewRegion)!!
        idleUntil { appBarRegion.text == "Ohio" }

        assertEquals("us-east-2", activity.regionManager.currentRegionOrDefault().id)
        assertEquals("Ohio", appBarRegion.text.toString())
        controller.destroy()
    }

    @Test
    fun theChatOpenAtARotationIsOpenAfterIt() {
        val controller = launch()
        controller.get().findViewById<android.view.View>(R.id.obnoDorButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        RuntimeEnvironment.setQualifiers("+land")
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, controller.get().isObnoDorVisible.value)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun helpAndSupportsPageOpenAtARotationIsLeftWithOneBack() {
        val controller = launch()
        controller.get().findViewById<android.view.View>(R.id.textViewHelpAndSupport)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        RuntimeEnvironment.setQualifiers("+land")
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.servicesTab, activity.navController.currentDestination?.id)
        controller.destroy()
    }

    @Test
    fun helpAndSupportLeftWithBackDoesNotOpenAgainWhenTheAppComesBack() {
        val controller = launch()
        val activity = controller.get()
        activity.findViewById<android.view.View>(R.id.textViewHelpAndSupport)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); shadowOf(Looper.getMainLooper()).idle() }

        // Another app, then back to this one
        controller.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.dashboardHomeScreen, activity.navController.currentDestination?.id)
        controller.destroy()
    }
}
