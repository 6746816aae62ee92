package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import app.ui2.ToolbarActivity
import androidx.work.impl.WorkManagerImpl
import com.amazon.aws.console.mobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.amazon.aws.console.mobile.ui.HTMLDialogFragment
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Without Google services the notifications tab says so, with a "learn more" link at the end of the description. */
@RunWith(RobolectricTestRunner::class)
class PushServicesUnavailableScreenTest {
    class Host : ToolbarActivity()

    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun saysPushServicesAreMissingWithALearnMoreLink() {
        val controller = Robolectric.buildActivity(Host::class.java).setup()
        val activity = controller.get()
        val screen = PushServicesUnavailableScreen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val binding = screen.getBinding()
        assertEquals(activity.getString(R.string.no_google_services_title), binding.titleView.text.toString())
        val description = binding.descriptionView.text as Spanned
        val learnMore = activity.getString(R.string.learn_more)
        assertTrue(description.toString().startsWith(activity.getString(R.string.no_google_services_desc) + " "))
        val span = description.getSpans(0, description.length, ClickableSpan::class.java).single()
        assertEquals(description.length - learnMore.length, description.getSpanStart(span))
        // The link stands out from the window
        val link = android.text.TextPaint().also { span.updateDrawState(it) }.color
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(link, activity.getColor(R.color.windowBackground)) > 4.5)
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The tab shows the screen as a nav destination: its "learn more" opens the help dialog there (no crash). */
    @Test
    fun learnMoreOnTheTabOpensTheHelpDialog() {
        val controller = Robolectric.buildActivity(Host::class.java).setup()
        val activity = controller.get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.createGraph(startDestination = "push") { fragment<PushServicesUnavailableScreen>("push") }
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as PushServicesUnavailableScreen

        val description = screen.getBinding().descriptionView
        (description.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single() }.onClick(description)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(screen.childFragmentManager.findFragmentByTag("HTML_DIALOG") is HTMLDialogFragment)
        // on the app's help page (the push services' help address of AwsConsoleUrls)
        assertEquals("file:///android_res/raw/help.html", (screen.childFragmentManager.findFragmentByTag("HTML_DIALOG") as HTMLDialogFragment).titleState.value)
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
