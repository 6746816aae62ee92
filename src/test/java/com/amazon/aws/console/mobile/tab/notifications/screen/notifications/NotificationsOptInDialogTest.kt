package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import android.net.ConnectivityManager
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkManagerImpl
import analytics.ACMAMetric
import analytics.CloudWatchMetric
import analytics.EventRecorder
import analytics.MetricParameter
import com.amazon.aws.console.mobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import viewmodels.OptInViewModel

/** The opt-in dialog records that it was shown, makes its whole text the help link, and records a cancel. */
@RunWith(RobolectricTestRunner::class)
class NotificationsOptInDialogTest {
    private val events = mutableListOf<String>()
    private val views = mutableListOf<ACMAMetric>()
    private val recorder = object : EventRecorder {
        override fun trackEvent(event: ACMAMetric) { events += "view"; views += event }
        override fun recordEvents(events: List<CloudWatchMetric>) {}
        override fun recordMessage(message: MetricParameter) { events += message.name }
        override fun recordMessages(messages: List<MetricParameter>) {}
    }

    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun recordsItsViewLinksItsTextAndRecordsACancel() {
        loadKoinModules(module { single<EventRecorder> { recorder }; viewModel { OptInViewModel(get()) } })
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val dialog = NotificationsOptInDialog()
        dialog.showNow(controller.get().supportFragmentManager, "optin")
        shadowOf(Looper.getMainLooper()).idle()

        val content = dialog.requireView().findViewById<TextView>(R.id.content)!!.text as Spanned
        val span = content.getSpans(0, content.length, ClickableSpan::class.java).single()
        assertEquals(0, content.getSpanStart(span))
        assertEquals(content.length, content.getSpanEnd(span))

        dialog.requireDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("view", "pn_t_enable_cancel"), events)
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Its view goes out with no feature: the first commit's call leaves the feature out (NotificationsOptInDialog.kt:65, mask bit 64). */
    @Test
    fun recordsItsViewWithNoFeature() {
        loadKoinModules(module { single<EventRecorder> { recorder }; viewModel { OptInViewModel(get()) } })
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        NotificationsOptInDialog().showNow(controller.get().supportFragmentManager, "optin")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("null", views.single().segmentations!!["Feature"])
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Offline, Yes starts no opt-in and can be tapped again once the device is back online. */
    @Test
    fun offlineYesCanBeTappedAgain() {
        loadKoinModules(module { viewModel { OptInViewModel(get()) } })
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        shadowOf(controller.get().application.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val dialog = NotificationsOptInDialog()
        dialog.showNow(controller.get().supportFragmentManager, "optin")
        shadowOf(Looper.getMainLooper()).idle()

        val yes = dialog.requireView().findViewById<View>(R.id.button_yes)!!
        yes.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(yes.isEnabled)
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
