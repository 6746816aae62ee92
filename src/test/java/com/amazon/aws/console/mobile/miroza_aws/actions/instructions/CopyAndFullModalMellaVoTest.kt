package com.amazon.aws.console.mobile.miroza_aws.actions.instructions

import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.work.impl.WorkManagerImpl
import app.cloudwatch.nav.AlarmViewModel
import app.cloudwatch.nav.ToServiceComposeScreen
import app.ui2.ToolbarActivity
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponent
import com.amazon.aws.console.mobile.multiplatform.lib.service.ServiceUiState
import com.amazon.aws.console.mobile.multiplatform.lib.service.model.ServiceBottomSheetType
import com.amazon.aws.console.mobile.tab.services.ServiceComposeScreen
import com.amazon.aws.miroza.PageRequestCustomData
import java.io.File
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.StandInTest
import testsupport.advanceUntil

/**
 * A service page's "content:copy" and "fullmodal:present" buttons: built by the registry's instructions, a tap on
 * the first puts the page data's value on the clipboard, a tap on the second opens the target page in the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class CopyAndFullModalMellaVoTest : StandInTest(setUrl = true) {
    class Host : ToolbarActivity()

    @After
    fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theCopyButtonCopiesThePagesValueAndTheFullModalButtonShowsItsTargetPage() {
        val path = { key: String -> """[{"type": "path", "values": [["$key"]]}]""" }
        val instance = """{"header": {"type": "header", "properties": {"constants": {"id": "head"},
            "instructions": {"title": ${path("name")}}}}, "body": [
            {"type": "button", "properties": {"constants": {"id": "copy", "title": "Copy instance ID"}},
              "actions": [{"type": "content:copy", "properties": {"instructions": {"copyContent": ${path("id")}}}}]},
            {"type": "button", "properties": {"constants": {"id": "more", "title": "Instance details"}},
              "actions": [{"type": "fullmodal:present",
                "properties": {"constants": {"title": "Instance details", "actionTitle": "Details"}},
                "target": {"viewRequest": {"endpoint": ${path("endpoint").dropLast(1)}, {"type": "fallbackValue", "values": ["mobile/layout"]}], "method": "GET", "parameters": {"s": "ec2", "p": "details"}},
                  "customData": {"instructions": {"name": ${path("name")}, "subtitle": ${path("id")}}}}}]}]}"""
        val details = """{"header": {"type": "header", "properties": {"constants": {"id": "head"},
            "instructions": {"title": ${path("name")}, "subtitle": ${path("subtitle")}}}}, "body": []}"""
        val pages = listOf("instance" to instance, "details" to details).map { (p, layout) ->
            JsonObject(mapOf("s" to JsonPrimitive("ec2"), "p" to JsonPrimitive(p), "layout" to JsonPrimitive(layout)))
        }
        File(folder, "layout.json").writeText(JsonObject(mapOf("pages" to JsonArray(pages))).toString())
        // The page's data is its target's custom data, as a list row's target hands it on
        val request = ServicePageRequest("mobile/layout", "ec2", "instance", 17, null, emptyMap(),
            pageRequestCustomData = PageRequestCustomData(mapOf("name" to JsonPrimitive("web-1"), "id" to JsonPrimitive("i-0abc"))),
            pagination = null)

        val controller = Robolectric.buildActivity(Host::class.java).setup()
        loadKoinModules(module { viewModel { AlarmViewModel() } })
        val screen = ServiceComposeScreen().apply { arguments = ToServiceComposeScreen(request).toBundle() }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val viewModel = screen.getServiceViewModel()
        advanceUntil { viewModel.uiState.value !is ServiceUiState.Loading }
        assertTrue(viewModel.uiState.value.toString(), viewModel.uiState.value is ServiceUiState.Service)
        val root = ((screen.requireView() as ComposeView).getChildAt(0) as ViewRootForTest)

        tap(root, "Copy instance ID")
        val clipboard = controller.get().getSystemService(ClipboardManager::class.java)!!
        assertEquals("i-0abc", clipboard.primaryClip!!.getItemAt(0).text.toString())

        tap(root, "Instance details")
        advanceUntil { viewModel.bottomSheetState.value.visible }
        val sheet = viewModel.bottomSheetState.value.type as ServiceBottomSheetType.PageContent
        assertEquals("Details", sheet.title)
        assertEquals("web-1", (sheet.page.header as HeaderComponent).title)
        // The sheet draws the target page in its own window
        advanceUntil { ShadowDialog.getLatestDialog() != null }
        val sheetRoot = composeRoot(ShadowDialog.getLatestDialog()!!.window!!.decorView)!!
        advanceUntil { "i-0abc" in texts(sheetRoot.semanticsOwner.unmergedRootSemanticsNode) }
        assertTrue(texts(sheetRoot.semanticsOwner.unmergedRootSemanticsNode).toString(),
            "i-0abc" in texts(sheetRoot.semanticsOwner.unmergedRootSemanticsNode))
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    private fun tap(root: ViewRootForTest, text: String) {
        root.measureAndLayoutForTest()
        clickables(root.semanticsOwner.unmergedRootSemanticsNode).first { text in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }
}
