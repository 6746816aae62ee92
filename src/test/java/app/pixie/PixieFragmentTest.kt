package app.pixie

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui2.ToolbarActivity
import androidx.compose.ui.platform.AbstractComposeView
import androidx.core.graphics.ColorUtils
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import com.amazon.aws.console.mobile.R
import com.amazon.aws.miroza.MirozaRenderer
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import testsupport.advanceUntil

/**
 * A pixie page (as the alarm detail pages are: a PixieFragment handed its page through setEpoxyData) shows the
 * page's header and rows: the app's renderer turns the stand-in's layout and a page's data into the page, and
 * PageController builds the list the page's recycler shows.
 */
@RunWith(RobolectricTestRunner::class)
class PixieFragmentTest {
    /** The pixie pages' host (MainActivity's role): it hands them the app's page renderer. */
    class Host : ToolbarActivity(), PixieDependencyProvider {
        override fun getMiroza(): MirozaRenderer = GlobalContext.get().get()
    }

    class Page : PixieFragment() {
        override fun canHandle(context: android.content.Context?): Boolean = false
    }

    private var controller: ActivityController<Host>? = null

    @After
    fun tearDown() {
        controller?.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun thePageShowsItsHeaderAndRows() {
        val page = openPage()

        // The stand-in's service page layout with its Lambda page's data
        val file = Json.parseToJsonElement(File("stubs/server/data/layout.json").readText()).jsonObject
        val lambda = file["pages"]!!.jsonArray.first { it.jsonObject["s"]!!.jsonPrimitive.content == "lambda" }
        page.setEpoxyData(page.miroza.page(file["layout"]!!.jsonPrimitive.content, lambda)!!)

        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recycler)!!
        advanceUntil { texts(recycler).containsAll(listOf("Functions", "my-function", "thumbnailer")) }
        val shown = texts(recycler)
        assertTrue(shown.toString(), shown.containsAll(listOf("Functions", "my-function", "Active", "thumbnailer")))
    }

    /** Rows whose views the models cast or constrain: a slate row, a select row, a text field and a two-column header. */
    @Test
    fun thePageShowsEachKindOfRow() {
        val page = openPage()
        val layout = """{"body":[{"type":"rowSlate","properties":{"constants":{"id":"web","title":"web-1","subtitle":"running"}}},
            {"type":"row","properties":{"constants":{"id":"small","title":"Small","group":"size"}},
            "actions":[{"type":"select:single","properties":{"constants":{"value":"s"}}}]},
            {"type":"textview","properties":{"constants":{"id":"name","title":"Name","input":"web-2"}}},
            {"type":"sectionHeaderColumnStatistic","properties":{"constants":{"id":"cols","title":"Type",
            "subtitle":"t3","title2":"State","subtitle2":"stopped"}}}]}"""
        page.setEpoxyData(page.miroza.page(layout, Json.parseToJsonElement("{}"))!!)

        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recycler)!!
        val expected = listOf("web-1", "running", "Small", "Name", "web-2", "Type", "t3", "State", "stopped")
        advanceUntil { texts(recycler).containsAll(expected) }
        assertTrue(texts(recycler).toString(), texts(recycler).containsAll(expected))
    }

    /** A tappable statistics row keeps its title readable on the row's background. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTappableStatisticsRowKeepsItsTitleReadable() {
        val page = openPage()
        // The stand-in's service page layout, its rows (with their targets) as statistics rows
        val file = Json.parseToJsonElement(File("stubs/server/data/layout.json").readText()).jsonObject
        val lambda = file["pages"]!!.jsonArray.first { it.jsonObject["s"]!!.jsonPrimitive.content == "lambda" }
        page.setEpoxyData(page.miroza.page(file["layout"]!!.jsonPrimitive.content.replace("\"type\":\"row\"", "\"type\":\"rowStatistic\""), lambda)!!)
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recycler)!!
        advanceUntil { (0 until recycler.childCount).any { recycler.getChildAt(it) is app.epoxy.RowStatisticClickModel } }
        val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }.filterIsInstance<app.epoxy.RowStatisticClickModel>().first()
        val background = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).also {
            row.backgroundView.background.apply { setBounds(0, 0, 10, 10) }.draw(Canvas(it))
        }.getPixel(5, 5)
        assertTrue(ColorUtils.calculateContrast(row.textViewTitle.currentTextColor, background) >= 4.5)
    }

    private fun openPage(): Page {
        val controller = Robolectric.buildActivity(Host::class.java).also { this.controller = it }
        controller.get().setTheme(R.style.AppTheme)
        controller.setup()
        return Page().also { controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
    }

    @Test
    fun theDialogShowsItsTitleActionAndPage() {
        val controller = Robolectric.buildActivity(Host::class.java).also { this.controller = it }
        controller.get().setTheme(R.style.AppTheme)
        controller.setup()
        val dialog = PixieDialogFragment().apply { arguments = android.os.Bundle().apply { putString("TITLE", "Modify alarm"); putString("ACTION_TITLE", "Done") } }
        dialog.showNow(controller.get().supportFragmentManager, "pixie")

        val file = Json.parseToJsonElement(File("stubs/server/data/layout.json").readText()).jsonObject
        val ec2 = file["pages"]!!.jsonArray.first { it.jsonObject["s"]!!.jsonPrimitive.content == "ec2" }
        dialog.bindModel(GlobalContext.get().get<MirozaRenderer>().page(file["layout"]!!.jsonPrimitive.content, ec2)!!)

        advanceUntil { texts(dialog.recyclerView).containsAll(listOf("Instances", "web-1", "web-2")) }
        assertTrue(texts(dialog.recyclerView).toString(), texts(dialog.recyclerView).containsAll(listOf("Instances", "web-1", "running", "web-2")))
        assertTrue(dialog.titleView.text.toString() == "Modify alarm" && dialog.actionButton.text.toString() == "Done")
    }

    /** The texts a view shows: its text views' and its Compose content's. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is AbstractComposeView -> (view.getChildAt(0) as? ViewRootForTest)?.let {
            it.measureAndLayoutForTest()
            texts(it.semanticsOwner.unmergedRootSemanticsNode)
        }.orEmpty()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
