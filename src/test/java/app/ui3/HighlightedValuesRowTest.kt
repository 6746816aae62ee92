package app.ui3

import android.app.Application
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HighlightedValuesRowTest {

    @Test
    fun fillsOneViewPerValueAndHidesTheRest() {
        val row = object : HighlightedValuesRow(RuntimeEnvironment.getApplication()) {}
        row.setData(arrayOf(Triple("7", "In alarm", ZeroKind.Undefined)))

        assertEquals("In alarm", row.highlightedValueView1.views.firstText.text.toString())
        assertEquals("7", row.highlightedValueView1.views.secondText.text.toString())
        assertEquals(View.VISIBLE, row.highlightedValueView1.visibility)
        assertEquals(View.INVISIBLE, row.highlightedValueView2.visibility)
        assertEquals(View.INVISIBLE, row.highlightedValueView3.visibility)
    }

    @Test
    fun aReusedRowShowsTheViewsItHidBefore() {
        val row = object : HighlightedValuesRow(RuntimeEnvironment.getApplication()) {}
        row.setData(arrayOf(Triple("7", "In alarm", ZeroKind.Undefined)))
        row.setData(arrayOf(Triple("7", "In alarm", ZeroKind.Undefined), Triple("2", "OK", ZeroKind.Undefined), Triple("1", "Insufficient data", ZeroKind.Undefined)))

        assertEquals(View.VISIBLE, row.highlightedValueView2.visibility)
        assertEquals(View.VISIBLE, row.highlightedValueView3.visibility)
        assertEquals("Insufficient data", row.highlightedValueView3.views.firstText.text.toString())
    }
}
