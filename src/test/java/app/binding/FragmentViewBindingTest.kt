package app.binding

import android.app.Application
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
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
class FragmentViewBindingTest {

    @Test
    fun regionStatusLayoutBindsItsButtonAndTexts() {
        val context = RuntimeEnvironment.getApplication()
        val binding = FragmentViewBinding.bindRegionStatus(LayoutInflater.from(context))
        assertTrue(binding.root is ConstraintLayout)
        assertEquals(R.id.positive_button, (binding.firstView as Button).id)
        assertEquals(R.id.subtitle, (binding.secondView as TextView).id)
        assertEquals(R.id.title, (binding.thirdView as TextView).id)
    }
}
