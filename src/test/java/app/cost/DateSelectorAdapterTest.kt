package app.cost

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.amazon.aws.console.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateSelectorAdapterTest {
    /** A row laid out as date_selector_item_view: a title and a slate inside a ConstraintLayout. */
    private fun row(): View {
        val context = RuntimeEnvironment.getApplication()
        val root = ConstraintLayout(context)
        root.addView(TextView(context).apply { id = R.id.textViewTitle })
        root.addView(View(context).apply { id = R.id.viewSlate })
        return root
    }

    @Test
    fun onlyTheSelectedRangeShowsTheSlateAndAClickSelectsARange() {
        val adapter = DateSelectorAdapter(1)
        val selected = DateSelectorViewHolder(row())
        val other = DateSelectorViewHolder(row())
        val lastMonth = CostDateRangeModel(1, "Last month")
        val thisMonth = CostDateRangeModel(0, "This month")

        adapter.bindViewHolder(selected, lastMonth, 0)
        adapter.bindViewHolder(other, thisMonth, 1)
        assertEquals(View.VISIBLE, selected.views.slate.visibility)
        assertTrue(selected.views.title.isSelected)
        assertEquals("Last month", (selected.views.title as TextView).text.toString())
        assertEquals(View.GONE, other.views.slate.visibility)
        assertFalse(other.views.title.isSelected)

        val seen = mutableListOf<Any?>()
        adapter.selectionState.observeForever { seen.add(it) }
        other.rootView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, adapter.selectedDelta)
        assertEquals(listOf<Any?>(thisMonth), seen)
    }

    @Test(expected = NullPointerException::class)
    fun aRowWithoutItsViewsIsRefused() {
        DateSelectorViewHolder(ConstraintLayout(RuntimeEnvironment.getApplication()))
    }
}
