package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.CreatingCaseStatus
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.QSupportCaseIntent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SeverityLevel
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportFormMode
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportIssueType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportService
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportServiceCategory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The support case the assistant suggests: the form comes filled in from the intent (service,
 * category, description, first severity) for review, and once the case is created it shows the
 * case number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportCaseComponentTest {
    private val services = listOf(
        SupportService("amazon-ec2", "EC2", listOf(SupportServiceCategory("instance-issue", "Instance issue", SupportIssueType.TECHNICAL)))
    )
    private val severities = listOf(SeverityLevel("low", "Low", 1440))
    private val intent = QSupportCaseIntent(
        "u2", "c1", SupportIssueType.TECHNICAL, "amazon-ec2", "instance-issue", "Instance will not start", "It stopped", null, null
    )

    @Test
    fun reviewShowsTheFormFilledInFromTheIntent() {
        val shown = render {
            supportCaseComponent("Create a support case", SupportIssueType.TECHNICAL, null, services, severities, intent.toFormState(services, severities), {}, mode = SupportFormMode.Preview)
        }
        assertTrue(shown.toString(), shown.containsAll(listOf("EC2", "Instance issue", "It stopped", "General guidance")))
    }

    @Test
    fun createdCaseShowsItsCaseNumber() {
        val shown = render {
            supportCaseComponent("Create a support case", SupportIssueType.TECHNICAL, null, services, severities, intent.toFormState(services, severities), {}, creatingStatus = CreatingCaseStatus.Created("173401"))
        }
        assertTrue(shown.toString(), shown.any { it.contains("173401") })
    }

    private fun render(content: @Composable () -> Unit): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        ShadowLooper.idleMainLooper()
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        return texts((composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
