package app.a2ui2

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.a2ui.ListRenderer
import app.a2ui.cardType
import app.a2ui.componentType
import app.a2ui.rowType
import app.a2ui.textDescriptor
import app.a2ui.json.JsonPointerModel
import app.a2ui.model.RuleCatalog
import com.amazon.aws.console.mobile.a2ui.model.Component
import com.amazon.aws.console.mobile.a2ui.model.UiDefinition
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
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
class RouterTest {

    private fun component(id: String, type: String, props: String) =
        id to Component(id, type, Json.parseToJsonElement(props).jsonObject)

    /** The surface's root List repeats its template once per data item and lists its explicit children; a child id the surface lacks and a type the catalog lacks show their render errors. */
    @Test
    fun surfaceRendersItsListThroughTheCatalog() {
        val definition = UiDefinition(
            surfaceId = "feed",
            components = mapOf(
                component("root", "List", """{"children":["cards","gone"]}"""),
                component("cards", "List", """{"children":{"componentId":"card","path":"/cards"}}"""),
                component("card", "Chart", "{}"),
            ),
        )
        val model = JsonPointerModel(Json.parseToJsonElement("""{"cards":[{"id":"a"},{"id":"b"}]}""").jsonObject)
        val catalog = RuleCatalog(linkedMapOf<Any, Any>("List" to ListRenderer.listComponentType))
        assertEquals(
            listOf(
                "Unknown widget 'Chart' for component: card",
                "Unknown widget 'Chart' for component: card",
                "Missing component: gone",
            ),
            render(definition, model, catalog),
        )
    }

    /** A Card on the surface shows its Row of Texts, the markdown resolved and the text read from the data model. */
    @Test
    fun cardShowsItsText() {
        val definition = UiDefinition(
            surfaceId = "feed",
            components = mapOf(
                component("root", "Card", """{"child":"row"}"""),
                component("row", "Row", """{"children":["title","amount"],"justify":"spaceBetween"}"""),
                component("title", "Text", """{"text":{"path":"/title"},"variant":"h3"}"""),
                component("amount", "Text", """{"text":"_$1,204_"}"""),
            ),
        )
        val model = JsonPointerModel(Json.parseToJsonElement("""{"title":"**EC2** cost rose 40%"}""").jsonObject)
        val catalog = RuleCatalog(linkedMapOf<Any, Any>("Card" to cardType, "Text" to textDescriptor, "Row" to rowType))
        assertEquals(listOf("EC2 cost rose 40%", "$1,204"), render(definition, model, catalog))
    }

    /** An Image whose url is not https is not loaded: it shows the unavailable placeholder. */
    @Test
    fun imageWithoutAnHttpsUrlShowsItsPlaceholder() {
        val definition = UiDefinition(
            surfaceId = "feed",
            components = mapOf(component("root", "Image", """{"url":{"path":"/logo"},"variant":"avatar"}""")),
        )
        val model = JsonPointerModel(Json.parseToJsonElement("""{"logo":"http://example.com/a.png"}""").jsonObject)
        val catalog = RuleCatalog(linkedMapOf<Any, Any>("Image" to componentType))
        assertEquals(listOf("Image unavailable"), render(definition, model, catalog))
    }

    private fun render(definition: UiDefinition, model: JsonPointerModel, catalog: RuleCatalog): List<String> {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent { renderDefinition(definition, null, model, catalog) {} }
        shadowOf(Looper.getMainLooper()).idle()
        val root = controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val shown = texts((root.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        controller.pause().stop().destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        return shown
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
