package app.a2ui

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.a2ui.json.JsonPointerModel
import app.a2ui.model.RuleCatalog
import app.a2ui2.renderDefinition
import com.amazon.aws.console.mobile.a2ui.model.ActionEvent
import com.amazon.aws.console.mobile.a2ui.model.ClientMessage
import com.amazon.aws.console.mobile.a2ui.model.Component
import com.amazon.aws.console.mobile.a2ui.model.UiDefinition
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedStateTest {

    /** The feed's error state (the view model's FeedState "error") offers Try again, which sends refresh_feed from the state component. */
    @Test
    fun errorStateTryAgainAsksForARefresh() {
        val definition = UiDefinition(
            surfaceId = "feed",
            components = mapOf("root" to Component("root", "FeedState", Json.parseToJsonElement("""{"type":"error"}""").jsonObject)),
        )
        val events = mutableListOf<ClientMessage>()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            renderDefinition(definition, null, JsonPointerModel(JsonObject(emptyMap())), RuleCatalog(linkedMapOf<Any, Any>("FeedState" to feedStateKey))) { events += it }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val semantics = (root.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val shown = texts(semantics)
        assertTrue(shown.toString(), shown.containsAll(listOf("Something went wrong", "Try again")))
        button(semantics)!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().stop().destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        val event = events.single() as ActionEvent
        assertEquals(listOf("refresh_feed", "feed", "root"), listOf(event.name, event.surfaceId, event.sourceComponentId))
    }

    private fun button(node: SemanticsNode): SemanticsNode? =
        if (node.config.contains(SemanticsActions.OnClick)) node else node.children.firstNotNullOfOrNull { button(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
