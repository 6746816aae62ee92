package com.amazon.aws.console.mobile.ui

import android.content.DialogInterface
import android.hardware.biometrics.BiometricManager
import androidx.appcompat.app.AlertDialog
import androidx.work.impl.WorkManagerImpl
import com.amazon.aws.fennoria.biometrics.BiometricsManager
import com.amazon.aws.fennoria.biometrics.BiometricsState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowDialog
import testsupport.launchWithEmptyScreens

/** MainActivity's drawer switch for the biometric lock, from the manifest's Application: it shows the stored setting, and a change is stored. */
@RunWith(RobolectricTestRunner::class)
class MainActivityBiometricsSwitchTest {

    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    private fun launch() = launchWithEmptyScreens()

    @Test
    fun theDrawerSwitchShowsTheStoredSettingAndATurnIsStored() {
        val biometrics = GlobalContext.get().get<BiometricsManager>()
        biometrics.setState(BiometricsState.Enable)
        val controller = launch()
        val activity = controller.get()
        val switch = activity.binding.drawerSettings.biometricsSwitch
        assertTrue(switch.isChecked)

        // Off: asks first; confirming stores it
        switch.performClick()
        (activity.cancelableDialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(BiometricsState.Disable, biometrics.state.value)
        assertFalse(switch.isChecked)

        // On, on a device without usable biometrics: the switch goes back off, nothing stored
        val device = Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java))
        device.setCanAuthenticate(false)
        // The switch drops a tap within a second of the last one
        Thread.sleep(1000)
        switch.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(switch.isChecked)
        assertEquals(BiometricsState.Disable, biometrics.state.value)

        // On, once the device can: stored
        device.setCanAuthenticate(true)
        // The switch drops a tap within a second of the last one
        Thread.sleep(1000)
        switch.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(switch.isChecked)
        assertEquals(BiometricsState.Enable, biometrics.state.value)

        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun aSecondTapWithinASecondIsDropped() {
        val biometrics = GlobalContext.get().get<BiometricsManager>()
        biometrics.setState(BiometricsState.Enable)
        val controller = launch()
        val activity = controller.get()
        Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val switch = activity.binding.drawerSettings.biometricsSwitch

        // Off, then at once on again: only the first tap's question shows; the lock is not turned on over it
        switch.performClick()
        switch.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(activity.cancelableDialog), ShadowDialog.getShownDialogs().filter { it.isShowing })

        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }
}
