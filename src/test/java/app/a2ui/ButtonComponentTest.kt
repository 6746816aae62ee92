package app.a2ui

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.a2ui.json.JsonPathReader
import app.a2ui.json.JsonPointerModel
import app.a2ui.model.RuleCatalog
import app.a2ui2.renderDefinition
import com.amazon.aws.console.mobile.a2ui.model.ActionEvent
import com.amazon.aws.console.mobile.a2ui.model.ClientMessage
import com.amazon.aws.console.mobile.a2ui.model.Component
import com.amazon.aws.console.mobile.a2ui.model.UiDefinition
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ButtonComponentTest {

    private fun component(id: String, type: String, props: String) =
        id to Component(id, type, Json.parseToJsonElement(props).jsonObject)

    /**
     * Buttons repeated by a List send their event from "button:<item id>" with the context read from
     * their own item; a button whose check fails (a required value missing) is disabled.
     */
    @Test
    fun listButtonsSendTheirItemsContextAndFailedChecksDisable() {
        val definition = UiDefinition(
            surfaceId = "feed",
            components = mapOf(
                component("root", "List", """{"children":{"componentId":"button","path":"/cards"}}"""),
                component(
                    "button", "Button",
                    """{"accessibility":{"label":{"path":"label"}},"action":{"event":{"name":"open","context":{"arn":{"path":"arn"},"kind":"card","gone":{"path":"nothing"}}}},
                       "checks":[{"condition":{"call":"required","args":{"value":{"path":"arn"}}},"message":"No resource"}]}""",
                ),
            ),
        )
        val model = JsonPointerModel(
            Json.parseToJsonElement("""{"cards":[{"label":"First","arn":"arn:aws:s3:::a"},{"label":"Second"}]}""").jsonObject,
        )
        val events = mutableListOf<ClientMessage>()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            renderDefinition(definition, null, model, RuleCatalog(linkedMapOf<Any, Any>("List" to ListRenderer.listComponentType, "Button" to ButtonComponent))) { events += it }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val buttons = buttons((root.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        assertEquals(listOf(true, false), buttons.map { !it.config.contains(SemanticsProperties.Disabled) })
        buttons[0].config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().stop().destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        val event = events.single() as ActionEvent
        assertEquals(listOf("open", "feed", "button:0"), listOf(event.name, event.surfaceId, event.sourceComponentId))
        assertEquals(mapOf("arn" to JsonPrimitive("arn:aws:s3:::a"), "kind" to JsonPrimitive("card")), event.context)
    }

    /** A child given as a path is the component id at that path. */
    @Test
    fun childGivenAsPathRendersTheIdItPointsTo() {
        val props = Json.parseToJsonElement("""{"child":{"path":"/label"}}""").jsonObject
        val reader = JsonPathReader(JsonPointerModel(Json.parseToJsonElement("""{"label":"open-label"}""").jsonObject), "")
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent { RenderButton("feed", props, { Text("child $it") }, reader) { Unit } }
        shadowOf(Looper.getMainLooper()).idle()
        val root = controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val button = buttons((root.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode).single()
        assertEquals("child open-label", button.children.single().config[SemanticsProperties.Text].single().text)
    }

    private fun buttons(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.contains(SemanticsActions.OnClick)) listOf(node) else emptyList()) + node.children.flatMap { buttons(it) }
}
