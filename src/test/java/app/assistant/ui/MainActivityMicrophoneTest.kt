package app.assistant.ui

import android.Manifest
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.impl.WorkManagerImpl
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSpeechRecognizer
import testsupport.launchWithEmptyScreens

/** The assistant's microphones on MainActivity, from the manifest's Application: permission, then listening. */
@RunWith(RobolectricTestRunner::class)
class MainActivityMicrophoneTest {
    @Before
    fun setUp() {
        // A speech recognition service on the device
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val service = ComponentName("com.example.speech", "com.example.speech.Recognizer")
        packageManager.addServiceIfNotPresent(service)
        packageManager.addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
    }

    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun launch() = launchWithEmptyScreens()

    /** Taps [button], then answers the permission request it makes with [result]. */
    private fun tapAndAnswer(activity: MainActivity, button: Int, result: Int) {
        activity.findViewById<View>(button)!!.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions)
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theBannerMicrophoneAsksForTheMicrophoneAndListensOnceGranted() {
        val controller = launch()
        val activity = controller.get()

        tapAndAnswer(activity, R.id.acmaIntelligenceBannerButton, PackageManager.PERMISSION_GRANTED)

        assertEquals(true, activity.speechViewModel.isListening.value)
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.lastRecognizerIntent.action)
        // The recognizer's result becomes the text and ends listening
        recognizer.triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("show my alarms", "show my llamas"))
        })
        assertEquals("show my alarms", activity.speechViewModel.partialText.value)
        assertEquals(false, activity.speechViewModel.isListening.value)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun aDeniedMicrophoneStartsNoListening() {
        val controller = launch()
        val activity = controller.get()

        tapAndAnswer(activity, R.id.acmaIntelligenceFabButton, PackageManager.PERMISSION_DENIED)

        assertEquals(false, activity.speechViewModel.isListening.value)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }
}
