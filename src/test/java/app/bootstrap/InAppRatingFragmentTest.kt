package app.bootstrap

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.amazon.aws.console.mobile.R
import feedback.FeedbackFragment
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The rating prompt, from the manifest's Application: declining it offers feedback, and that choice opens the feedback form. */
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
}
