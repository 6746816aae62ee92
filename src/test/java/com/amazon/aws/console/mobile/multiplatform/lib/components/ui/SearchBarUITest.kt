package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import app.action.ChainedAction
import app.list.ListItem
import app.list.Target
import com.amazon.aws.console.mobile.multiplatform.lib.service.SearchBarViewHandler
import com.amazon.aws.console.mobile.nahual_aws.components.SearchBarComponent
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter
import miroza.ext.ChartEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Typing in a page's search bar reaches both the page listener (by the bar's id) and the search handler. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchBarUITest {
    @Test
    fun typedTextGoesToTheListenerAndTheHandler() {
        val bar = SearchBarComponent(
            type = "searchBar", id = "instances-search", title = null, subtitle = null, accessoryTitle = null,
            isEnabled = true, isHidden = false, children = null, action = null, tooltip = null, target = null,
            searchFilters = null, placeholder = "Search instances",
        )
        val changed = mutableListOf<Pair<String?, Any?>>()
        val listener = object : ChartEventListener {
            override fun onActionTriggered(action: ChainedAction?, id: String?, item: ListItem?) {}
            override fun onTargetSelected(target: Target) {}
            override fun onDataChanged(key: String?, value: Any?) {
                changed += key to value
            }
        }
        val searched = mutableListOf<Pair<String, Boolean?>>()
        val handler = object : SearchBarViewHandler {
            override fun searchTextChanged(text: String, fromUser: Boolean?) {
                searched += text to fromUser
            }
            override fun filterChanged(filter: SearchFilter?) {}
            override val currentFilter: SearchFilter? = null
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SearchBarUI(bar, listener, handler) }
        ShadowLooper.idleMainLooper()

        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val root = (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        find(root) { SemanticsActions.SetText in it.config }!!.config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString("i-0abc"))
        ShadowLooper.idleMainLooper()

        assertEquals("instances-search", changed.single().first)
        assertEquals("i-0abc", (changed.single().second as TextFieldValue).text)
        assertEquals(listOf("i-0abc" to true), searched)
    }

    /** A bar built from a page's properties (the "searchBar" factory) shows the placeholder they give. */
    @Test
    fun aBarFromThePagesPropertiesShowsTheirPlaceholder() {
        val bar = SearchBarComponent.build("searchBar", "instances-search", null, null, null, true, false, null, null, null, null,
            mapOf("placeholder" to kotlinx.serialization.json.JsonPrimitive("Search instances")), null, null) as SearchBarComponent
        val handler = object : SearchBarViewHandler {
            override fun searchTextChanged(text: String, fromUser: Boolean?) {}
            override fun filterChanged(filter: SearchFilter?) {}
            override val currentFilter: SearchFilter? = null
        }
        val listener = object : ChartEventListener {
            override fun onActionTriggered(action: ChainedAction?, id: String?, item: ListItem?) {}
            override fun onTargetSelected(target: Target) {}
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SearchBarUI(bar, listener, handler) }
        ShadowLooper.idleMainLooper()

        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val root = (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        assertTrue(find(root) { node -> node.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }
            ?.any { it.text == "Search instances" } == true } != null)
    }

    /** Apply with the filter cleared reports no filter, to the filter callback as to the handler. */
    @Test
    fun applyingAClearedFilterReportsNone() {
        val running = SearchFilter("Running")
        val bar = SearchBarComponent(
            type = "searchBar", id = "instances-search", title = null, subtitle = null, accessoryTitle = null,
            isEnabled = true, isHidden = false, children = null, action = null, tooltip = null, target = null,
            searchFilters = listOf(running, SearchFilter("Stopped")), placeholder = null,
        )
        val handled = mutableListOf<SearchFilter?>()
        val handler = object : SearchBarViewHandler {
            override fun searchTextChanged(text: String, fromUser: Boolean?) {}
            override fun filterChanged(filter: SearchFilter?) {
                handled += filter
            }
            override val currentFilter: SearchFilter? = null
        }
        val reported = mutableListOf<SearchFilter?>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SearchBarUI(bar, null, handler, onFilterChanged = { reported += it }, filter = running) }
        ShadowLooper.idleMainLooper()

        click(composeRoot(activity.findViewById<ViewGroup>(android.R.id.content)!!)) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("expand more filters") }
        click(composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)) { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Clear" }
        click(composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)) { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Apply" }

        assertEquals(listOf<SearchFilter?>(null), handled)
        assertEquals(listOf<SearchFilter?>(null), reported)
    }

    private fun composeRoot(view: android.view.View): SemanticsNode =
        if (view is ViewRootForTest) view.semanticsOwner.unmergedRootSemanticsNode
        else (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { composeRoot(view.getChildAt(it)) }.getOrNull() }

    /** Clicks the clickable node that holds the node [test] finds. */
    private fun click(root: SemanticsNode, test: (SemanticsNode) -> Boolean) {
        find(root) { SemanticsActions.OnClick in it.config && find(it, test) != null && it.children.none { c -> SemanticsActions.OnClick in c.config && find(c, test) != null } }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (test(node)) node else node.children.firstNotNullOfOrNull { find(it, test) }
}
