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
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.amazon.aws.console.mobile.nahual_aws.components.SearchBarComponent
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The alarm list's filter chips: tapping one selects it alone and picks its filter; the "All" entry gets no chip. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchBarWithChipsUITest {
    @Test
    fun tappingAChipSelectsItsFilter() {
        val all = SearchFilter(Strings.ALL_ALARMS.localized())
        val inAlarm = SearchFilter("In alarm")
        val bar = SearchBarComponent(
            type = "searchBar", id = "alarms-search", title = null, subtitle = null, accessoryTitle = null,
            isEnabled = true, isHidden = false, children = null, action = null, tooltip = null, target = null,
            searchFilters = listOf(all, inAlarm, SearchFilter("OK")), placeholder = "Search alarms",
        )
        val selections = mutableListOf<Set<String>>()
        val picked = mutableListOf<SearchFilter>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            SearchBarWithChipsUI(bar, onFilterSelected = { picked += it }, onSelectedFiltersChanged = { selections += it })
        }
        ShadowLooper.idleMainLooper()

        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val root = (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val chip = find(root) {
            SemanticsActions.OnClick in it.config && texts(it) == listOf("In alarm")
        }!!
        assertEquals(null, find(root) { SemanticsActions.OnClick in it.config && texts(it) == listOf(all.name) })
        chip.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(emptySet(), setOf("In alarm")), selections)
        assertEquals(listOf(inAlarm), picked)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }

    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (test(node)) node else node.children.firstNotNullOfOrNull { find(it, test) }
}
