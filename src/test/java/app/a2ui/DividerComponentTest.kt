package app.a2ui

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.unit.dp
import app.a2ui.json.JsonPathReader
import app.a2ui.json.JsonPointerModel
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DividerComponentTest {

    /** An axis given as a path takes the value at that path: "vertical" draws a vertical divider. */
    @Test
    fun axisGivenAsPathUsesTheValueItPointsTo() {
        val props = Json.parseToJsonElement("""{"axis":{"path":"/axis"},"accessibility":{"label":"line"}}""").jsonObject
        val reader = JsonPathReader(JsonPointerModel(Json.parseToJsonElement("""{"axis":"vertical"}""").jsonObject), "")
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            Box(Modifier.size(200.dp, 100.dp)) { RenderDivider(props, reader) }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val divider = find((root.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)!!
        assertTrue(divider.size.toString(), divider.size.height > divider.size.width)
    }

    private fun find(node: SemanticsNode): SemanticsNode? =
        if (node.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null } == listOf("line")) node
        else node.children.firstNotNullOfOrNull { find(it) }
}
