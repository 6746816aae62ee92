package feedback

import analytics.MetricParameter
import analytics.MetricsListener
import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkManagerImpl
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.idleUntil

/** The feedback form, started from the manifest's Application: a submitted answer is posted to the feedback endpoint. */
@RunWith(RobolectricTestRunner::class)
class FeedbackFragmentTest {
    // The app's requests go to this stand-in (acma.stub.url); it keeps the bodies it is sent.
    private val bodies = CopyOnWriteArrayList<String>()
    @Volatile private var status = 200
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            bodies += exchange.requestBody.readBytes().decodeToString()
            exchange.sendResponseHeaders(status, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        start()
        System.setProperty("acma.stub.url", "http://127.0.0.1:${address.port}")
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("acma.stub.url")
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    /** The form shown as a dialog over a plain activity, as the side menu shows it over the main one. */
    private fun showForm(): Pair<ActivityController<FragmentActivity>, FeedbackFragment> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = FeedbackFragment()
        fragment.show(controller.get().supportFragmentManager, "FeedbackFragment")
        shadowOf(Looper.getMainLooper()).idle()
        return controller to fragment
    }

    @Test
    fun aSubmittedAnswerIsPostedAndTheFormCloses() {
        val (controller, fragment) = showForm()

        fragment.binding.textInputEditText.setText("The alarms list is great")
        // The two answers are one choice: Yes picked after No clears No
        fragment.binding.noOption.performClick()
        fragment.binding.yesOption.performClick()
        assertFalse(fragment.binding.noOption.isChecked)
        fragment.binding.buttonSubmit.performClick()
        idleUntil { !fragment.isAdded }

        val post = bodies.single { "customerResponses" in it }
        assertTrue(post, "The alarms list is great" in post && "\"positive\"" in post)
        // The endpoint answered 200: the form dismissed itself
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("FeedbackFragment"))
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** A post the endpoint refuses keeps the form open with Submit on again, and says it could not be sent. */
    @Test
    fun aRefusedPostLeavesTheFormOpenWithSubmitOn() {
        status = 500
        val (controller, fragment) = showForm()

        fragment.binding.textInputEditText.setText("The alarms list is great")
        fragment.binding.yesOption.performClick()
        fragment.binding.buttonSubmit.performClick()
        val couldNot = controller.get().getString(com.amazon.aws.console.mobile.R.string.could_not_submit_feedback)
        idleUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == couldNot }

        assertEquals(couldNot, org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(fragment.isAdded && fragment.binding.buttonSubmit.isEnabled)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** An email that is no address keeps the answer back (the form stays, Submit on); once it is one, a No answer is posted with it. */
    @Test
    fun aNoAnswerIsSentWithItsEmailOnlyOnceTheEmailIsAnAddress() {
        val (controller, fragment) = showForm()

        fragment.binding.textInputEditText.setText("The alarms list is slow")
        fragment.binding.noOption.performClick()
        fragment.binding.emailInputEditText.setText("me@")
        fragment.binding.buttonSubmit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.isAdded && fragment.binding.buttonSubmit.isEnabled)

        fragment.binding.emailInputEditText.setText("me@example.com")
        fragment.binding.buttonSubmit.performClick()
        idleUntil { !fragment.isAdded }
        val post = bodies.single { "customerResponses" in it }
        assertTrue(post, "\"negative\"" in post && "\"me@example.com\"" in post)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** Opened from the main screen's side menu, Submit says what the form lacks: first the message, then (with a message and an answer) a valid email. */
    @Test
    fun submitOnTheMainScreenSaysWhatTheFormLacks() {
        val controller = testsupport.launchWithEmptyScreens()
        val activity = controller.get()
        activity.binding.drawerLayout.openDrawer(activity.binding.sideMenu)
        activity.findViewById<android.view.View>(com.amazon.aws.console.mobile.R.id.textViewFeedback)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("FeedbackFragment") as FeedbackFragment
        var before = ShadowDialog.getLatestDialog()
        val told = { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it !== before && it.isShowing }
            ?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() }

        fragment.binding.buttonSubmit.performClick()
        idleUntil { told() != null }
        val noMessage = told()
        before = ShadowDialog.getLatestDialog().apply { dismiss() }
        fragment.binding.textInputEditText.setText("The alarms list is great")
        fragment.binding.yesOption.performClick()
        fragment.binding.emailInputEditText.setText("me@")
        fragment.binding.buttonSubmit.performClick()
        idleUntil { told() != null }

        assertEquals(
            listOf(com.amazon.aws.console.mobile.R.string.incomplete_feedback_description, com.amazon.aws.console.mobile.R.string.invalid_feedback_email).map { activity.getString(it) },
            listOf(noMessage, told()),
        )
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** With the system's largest text on a small phone, the whole Submit button can be brought into view. */
    @Test
    @Config(qualifiers = "w320dp-h640dp", fontScale = 2f)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun submitCanBeShownWholeInLargeText() {
        val (controller, fragment) = showForm()
        val submit = fragment.binding.buttonSubmit
        submit.requestRectangleOnScreen(Rect(0, 0, submit.width, submit.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = Rect()
        assertTrue("${submit.height} of ${submit.minimumHeight}, shown $shown",
            submit.height >= submit.minimumHeight && submit.getGlobalVisibleRect(shown) && shown.height() == submit.height)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** Cancel is recorded as the form's cancel (ui_a_cancelFeedback, counted once), as the first commit's cancel records it, and closes the form and its keyboard. */
    @Test
    fun cancelIsRecordedAndClosesTheFormAndItsKeyboard() {
        val metrics = mutableListOf<MetricParameter>()
        RuntimeEnvironment.getApplication()
        loadKoinModules(module {
            single<MetricsListener> {
                object : MetricsListener {
                    override fun onMetric(metric: MetricParameter) { metrics += metric }
                    override fun onMetrics(list: MutableList<Any?>) {}
                }
            }
        })
        val (controller, fragment) = showForm()
        val keyboard = controller.get().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        keyboard.showSoftInput(fragment.binding.textInputEditText, 0)

        fragment.binding.buttonCancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The app's start writes its region config in the background (file_write_s), whenever that ends
        assertEquals(listOf("ui_a_cancelFeedback" to 1), metrics.filter { it.detail != "region_config.json" }.map { it.name to it.version })
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("FeedbackFragment"))
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }
}
