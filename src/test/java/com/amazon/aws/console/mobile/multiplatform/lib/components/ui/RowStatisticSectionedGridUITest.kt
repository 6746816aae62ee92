package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.amazon.aws.console.mobile.miroza_aws.components.FillMode
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticSectionedGridComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A sectioned statistics grid whose columns list is empty still shows its titles. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RowStatisticSectionedGridUITest {
    @Test
    fun gridWithAnEmptyColumnsListShowsItsTitles() {
        val grid = RowStatisticSectionedGridComponent(
            type = "rowStatisticSectionedGrid", id = "usage", title = "Usage", subtitle = null, accessoryTitle = null,
            isEnabled = true, isHidden = false, children = null, action = null, tooltip = null, target = null,
            columns = emptyList(), distribution = FillMode.Fill, sectionTitles = listOf("Compute"),
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { RowStatisticSectionedGridUI(grid) }
        ShadowLooper.idleMainLooper()
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView

        assertEquals(listOf("Usage", "Compute"), texts((composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode))
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
