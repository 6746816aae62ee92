package app.epoxy

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.amazon.aws.console.mobile.miroza_aws.components.KeypadType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextViewModelTest {

    private fun model(placeholder: String?) = TextViewModel().apply {
        title("Name")
        subtitle("")
        keyboardType(KeypadType.Unknown)
        placeholder?.let { placeholder(it) }
    }

    @Test
    fun aRecycledFieldWhoseNewModelHasNoPlaceholderShowsNoHint() {
        val first = model("Enter a name")
        val view = first.buildView(FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light))) as TextInputFieldView
        first.bind(view)
        assertEquals("Enter a name", view.textInputEditText.hint.toString())

        model(null).bind(view, first)

        assertNull(view.textInputEditText.hint)
    }
}
