package app.bootstrap

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkManagerImpl
import app.rating.RatingPrompter
import com.amazon.aws.console.mobile.R
import com.google.android.play.core.review.internal.zzf
import com.google.android.play.core.review.internal.zzh
import feedback.FeedbackFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import testsupport.installPlayServices

/** The rating prompt, from the manifest's Application: declining it offers feedback, and that choice opens the feedback form; liking it opens the Play Store's review dialog. */
@RunWith(RobolectricTestRunner::class)
class InAppRatingFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun decliningTheRatingLeadsToTheFeedbackForm() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragments = controller.get().supportFragmentManager
        // As MainActivity adds it when RatingPrompter's rule has fired
        val rating = InAppRatingFragment()
        rating.isCancelable = false
        fragments.beginTransaction().add(rating, "v").commitAllowingStateLoss()
        shadowOf(Looper.getMainLooper()).idle()

        // The prompt's two choices show their words
        assertEquals(listOf(R.string.no, R.string.yes).map { rating.getString(it) }, listOf(rating.binding.descriptionView, rating.binding.titleView).map { it.text.toString() })
        // ... and have room in the dialog, below its title
        val title = rating.binding.root.findViewById<android.view.View>(R.id.title)!!
        assertTrue("heights: ${listOf(title, rating.binding.descriptionView, rating.binding.titleView).map { it.height }}",
            listOf(title, rating.binding.descriptionView, rating.binding.titleView).all { it.isShown && it.height > 0 } &&
                IntArray(2).also(title::getLocationOnScreen)[1] + title.height <= IntArray(2).also(rating.binding.descriptionView::getLocationOnScreen)[1])

        // The negative choice closes the prompt and offers feedback in its place
        rating.binding.descriptionView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!rating.isAdded)
        val offer = fragments.findFragmentByTag("v")
        assertTrue("shown: $offer", offer is FeedbackDialogFragment)

        // "Provide feedback" closes the offer and opens the feedback form
        (offer as FeedbackDialogFragment).binding.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(fragments.findFragmentByTag("v"))
        assertTrue(fragments.findFragmentByTag("FeedbackFragment") is FeedbackFragment)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** The prompt's picture above its title shows. */
    @Test
    fun thePromptShowsItsPicture() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val rating = InAppRatingFragment()
        controller.get().supportFragmentManager.beginTransaction().add(rating, "v").commitAllowingStateLoss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(rating.binding.root.findViewById<android.widget.ImageView>(R.id.image)!!.drawable != null)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** Shown while the activity is started but not resumed (another window on top), both dialogs already span the width (the first commit's P() is onStart). */
    @Test
    fun theDialogsSpanTheWidthOnceStarted() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create().start()
        val fragments = controller.get().supportFragmentManager
        val rating = InAppRatingFragment()
        fragments.beginTransaction().add(rating, "v").commitAllowingStateLoss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-1, rating.dialog!!.window!!.attributes.width)
        rating.binding.descriptionView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-1, (fragments.findFragmentByTag("v") as FeedbackDialogFragment).dialog!!.window!!.attributes.width)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /** With the system's largest text on a small phone, the feedback offer's "No thanks" and its button stay apart. */
    @Test
    @Config(qualifiers = "w320dp-h640dp", fontScale = 2f)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFeedbackOffersWordsAndButtonDoNotOverlapInLargeText() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val rating = InAppRatingFragment()
        controller.get().supportFragmentManager.beginTransaction().add(rating, "v").commitAllowingStateLoss()
        shadowOf(Looper.getMainLooper()).idle()
        rating.binding.descriptionView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val offer = (controller.get().supportFragmentManager.findFragmentByTag("v") as FeedbackDialogFragment).binding
        val (text, button) = listOf(offer.textView, offer.button).map { Rect().apply { it.getGlobalVisibleRect(this) } }
        assertTrue("$text / $button", !Rect.intersects(text, button))
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    @Test
    fun likingTheAppOpensThePlayStoresReviewDialog() {
        val app = RuntimeEnvironment.getApplication()
        installPlayServices(app)
        // The Play Store's review service (the library's binder interface) answers with its review dialog, as on a device
        val store = object : Binder(), zzf {
            override fun asBinder() = this
            override fun zzc(pkg: String, extras: Bundle, callback: zzh) = callback.zzb(Bundle().apply {
                putParcelable("confirmation_intent", PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE))
            })
        }.apply { attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewService") }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending"),
            ComponentName("com.android.vending", "com.google.android.finsky.inappreviewservice.InAppReviewService"), store)
        // As on a device, an activity that the manifest does not declare cannot be started
        shadowOf(app).checkActivities(true)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // the activity that RatingPrompter.checkAppVersion keeps
        GlobalContext.get().get<RatingPrompter>().activity = controller.get()
        val rating = InAppRatingFragment()
        controller.get().supportFragmentManager.beginTransaction().add(rating, "v").commitAllowingStateLoss()
        shadowOf(Looper.getMainLooper()).idle()

        rating.binding.titleView.performClick()
        var started: Intent? = null
        repeat(100) {
            if (started == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); started = shadowOf(controller.get()).nextStartedActivity }
        }
        assertEquals("com.google.android.play.core.common.PlayCoreDialogWrapperActivity", started?.component?.className)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }
}
