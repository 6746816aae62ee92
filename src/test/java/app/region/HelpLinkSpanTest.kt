package app.region

import analytics.MetricParameter
import analytics.MetricsListener
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkManagerImpl
import app.config.AwsConsoleUrls
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.region.ConfigurationCreateRegionStatusDialog
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsPermissionDialog
import com.amazon.aws.console.mobile.ui.HTMLDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** "Learn more" in the push-permission dialog opens the help page about the permission in the HTML dialog. */
@RunWith(RobolectricTestRunner::class)
class HelpLinkSpanTest {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun learnMoreOpensThePermissionHelpPage() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val dialog = NotificationsPermissionDialog()
        dialog.showNow(activity.supportFragmentManager, "permission")
        shadowOf(Looper.getMainLooper()).idle()

        val content = dialog.requireView().findViewById<TextView>(R.id.content)!!
        val span = (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single() }
        span.onClick(content)
        shadowOf(Looper.getMainLooper()).idle()

        val help = dialog.childFragmentManager.findFragmentByTag("HTML_DIALOG")
        assertTrue("shown: $help", help is HTMLDialogFragment)
        assertEquals(GlobalContext.get().get<AwsConsoleUrls>().acmaPermissionUrl, (help as HTMLDialogFragment).titleState.value)
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun learnMoreInTheRegionStatusDialogCountsOneHelpModal() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sent = mutableListOf<MetricParameter>()
        GlobalContext.get().loadModules(listOf(module {
            single<MetricsListener> {
                object : MetricsListener {
                    override fun onMetric(metric: MetricParameter) { sent += metric }
                    override fun onMetrics(metrics: MutableList<Any?>) {}
                }
            }
        }), allowOverride = true)
        val dialog = ConfigurationCreateRegionStatusDialog()
        dialog.arguments = bundleOf("region" to Region("ap-east-1", "Hong Kong", "Asia Pacific", true, null, null), "regionStatus" to "disabled")
        dialog.showNow(activity.supportFragmentManager, "status")
        shadowOf(Looper.getMainLooper()).idle()

        val message = dialog.requireView().findViewById<TextView>(R.id.title_view)!!
        (message.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single() }.onClick(message)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(1), sent.filter { it.name == "ui_a_helpModal" }.map { it.version })
    }
}
