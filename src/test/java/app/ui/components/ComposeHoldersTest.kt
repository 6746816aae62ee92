package app.ui.components

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ComposeHoldersTest {
    @Test
    fun javaStyleTextAndSurfaceHoldersComposeInsideTheAppTheme() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The holders are called as the decompiled Java calls them: composer passed by hand,
            // masks marking every parameter left at its default.
            val composer = currentComposer
            app.util.withTheme(false, {
                MaterialBox.surface(null, null, 0L, 0L, 0f, {
                    v4_2.b("Running", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 131070)
                }, composer, 0, 63)
            })
        }
        ShadowLooper.idleMainLooper()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val composeView = root.getChildAt(0) as ComposeView
        val owner = (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner
        assertTrue(texts(owner.unmergedRootSemanticsNode).contains("Running"))
    }

    @Test
    fun javaStyleScaffoldHolderShowsItsTopBarAndContent() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            n2_2.a(null, null, { androidx.compose.material.Text("Alarms") }, null, null, null, 0, false, null, 0f, 0L, 0L, 0L, 0L, 0L,
                { androidx.compose.material.Text("No alarms") }, currentComposer, 0, 131066)
        }
        ShadowLooper.idleMainLooper()
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val shown = texts((composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(shown.containsAll(listOf("Alarms", "No alarms")))
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
