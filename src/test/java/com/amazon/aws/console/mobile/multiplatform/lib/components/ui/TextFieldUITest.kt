package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import app.action.ChainedAction
import app.list.ListItem
import app.list.Target
import com.amazon.aws.console.mobile.miroza_aws.components.KeypadType
import com.amazon.aws.console.mobile.miroza_aws.components.TextFieldComponent
import miroza.ext.ChartEventListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** What a user types into a form's text field reaches the page as that field's value. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextFieldUITest {
    @Test
    fun typedTextIsReportedUnderTheFieldsId() {
        val changes = mutableListOf<Pair<String?, Any?>>()
        val listener = object : ChartEventListener {
            override fun onActionTriggered(action: ChainedAction?, id: String?, item: ListItem?) {}
            override fun onTargetSelected(target: Target) {}
            override fun onDataChanged(key: String?, value: Any?) {
                changes += key to value
            }
        }
        val field = TextFieldComponent(
            type = "textField", id = "port", title = "Port", subtitle = null, accessoryTitle = null,
            isEnabled = true, isHidden = false, children = null, action = null, tooltip = null, target = null,
            style = null, input = null, placeholder = "0-65535", required = true, keyboardType = KeypadType.NumberPad,
            hint = "A port number", maxLength = "5", maxLines = "1", validationRegex = "[0-9]+", keyboardAction = "done",
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { TextFieldUI(field, listener) }
        ShadowLooper.idleMainLooper()
        val root = ((activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView)
            .getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode

        editable(root).first().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("8080"))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<Pair<String?, Any?>>("port" to "8080"), changes)
    }

    private fun editable(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.SetText in node.config) listOf(node) else emptyList()) +
            node.children.flatMap { editable(it) }
}
