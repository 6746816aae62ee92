package app.ui3

import android.app.Application
import android.view.ContextThemeWrapper
import com.amazon.aws.console.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RadioItemViewTest {

    @Test
    fun clickChecksTheRowAndAnnouncesItsLabel() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val row = object : RadioItemView(context) {}
        row.setAccessibility("US East")
        assertEquals(context.getString(R.string.res_7f1403a6) + " US East", row.backgroundView.contentDescription)

        row.onClick(row)

        assertTrue(row.materialRadioButton.isChecked)
        assertTrue(row.backgroundView.isChecked)
        assertEquals(context.getString(R.string.res_7f1403a5) + " US East", row.backgroundView.contentDescription)
    }
}
