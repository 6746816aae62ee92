package app.ui3

import android.app.Application
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.amazon.aws.console.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeywordHighlightRowViewTest {

    @Test
    fun nameColorsTheFirstAlarmAndOperatorOfEachLine() {
        val context = RuntimeEnvironment.getApplication()
        val row = object : KeywordHighlightRowView(context) {}
        row.setTextViewName("ALARM(a) OR ALARM(b)\nOK(c) AND ALARM(d)")

        val text = row.textViewName.text as Spanned
        assertEquals("ALARM(a) OR ALARM(b)\nOK(c) AND ALARM(d)", text.toString())
        val warning = context.getColor(R.color.function_warning_color)
        val success = context.getColor(R.color.function_success_color)
        val spans = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
            .map { Triple(text.getSpanStart(it), text.getSpanEnd(it), it.foregroundColor) }.toSet()
        assertEquals(setOf(Triple(0, 5, warning), Triple(9, 11, success), Triple(31, 36, warning), Triple(27, 30, success)), spans)
    }
}
