package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui

import android.app.Application
import android.provider.Settings
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** An alarm's related-resource card shows the metric's namespace and dimensions; its button opens the resource. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RelatedResourcesTest {
    @Test
    fun cardShowsNamespaceAndDimensionsAndItsButtonOpensTheResource() {
        var opened = 0
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // The card's border turns forever; with animations off (as a device can set them) it asks for no frames.
        Settings.Global.putFloat(controller.get().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        controller.get().setContent {
            RelatedResources(
                RelatedResourcesData("AWS/EC2", mapOf("InstanceId" to "i-0abc", "AutoScalingGroupName" to "web")),
                expanded = true,
                onButtonClick = { opened++ },
            )
        }
        ShadowLooper.idleMainLooper()
        val root = ((controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView)
            .getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode

        val shown = texts(root)
        assertTrue(shown.toString(), "AWS/EC2" in shown && "InstanceId: i-0abc, AutoScalingGroupName: web" in shown)
        clickable(root).last { texts(it).any { text -> text.equals("View resource", ignoreCase = true) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, opened)
        controller.destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }

    private fun clickable(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) +
            node.children.flatMap { clickable(it) }
}
