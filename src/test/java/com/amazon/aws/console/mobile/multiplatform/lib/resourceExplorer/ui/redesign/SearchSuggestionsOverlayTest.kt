package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The search bar's suggestion list: a suggestion with a long label keeps to two lines. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchSuggestionsOverlayTest {

    @Test
    fun aLongSuggestionKeepsToTwoLines() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val label = "A suggestion with a long label ".repeat(6)
        controller.get().setContent {
            SearchSuggestionsContent(listOf(SearchSuggestion(SuggestionType.Service, "eks", label)), "eks", {}, {})
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val viewRoot = root.getChildAt(0) as ViewRootForTest
        viewRoot.measureAndLayoutForTest()
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        val row = all(viewRoot.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text.contains(label) } == true }
        val layouts = mutableListOf<TextLayoutResult>()
        row.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        assertEquals(2, layouts.single().lineCount)
        controller.pause().stop().destroy()
    }
}
