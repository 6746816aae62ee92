package app.binding

import android.app.Application
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentViewBindingTest {

    @Test
    fun regionStatusLayoutBindsItsButtonAndTexts() {
        val context = RuntimeEnvironment.getApplication()
        val binding = FragmentViewBinding.bindRegionStatus(LayoutInflater.from(context))
        assertTrue(binding.root is ConstraintLayout)
        assertEquals("positive_button", (binding.firstView as Button).text.toString())
        assertEquals("subtitle", (binding.secondView as TextView).text.toString())
        assertEquals("title", (binding.thirdView as TextView).text.toString())
    }
}
