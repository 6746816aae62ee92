/*
 * Builds fixed StatisticScrollableComponent samples and renders each one through
 * StatisticScrollableUI. Each sample function constructs one component from newline-separated
 * lineCount and content strings and passes it as the only argument. Each matching ...InSurface
 * function wraps that same call in a Material3 Surface. No state is shared between the functions,
 * and every component is rebuilt each time its function composes. The samples cover plain lines,
 * lines starting with ALARM, lines with AND, OR, > and <, very long lines, a single line, empty
 * strings, and three components stacked in a column.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.StatisticScrollableUI
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticScrollableComponent

@Composable
internal fun basicPreview() {
    // lineCount holds one number per content line, so "1\n2\n3" pairs with three content lines.
    // The unnamed arguments between content and description are passed by position and are the
    // same in every sample in this file.
    val component = StatisticScrollableComponent(
        type = "scrollableView",
        id = "basic-preview",
        lineCount = "1\n2\n3",
        content = "First line of content\nSecond line of content\nThird line of content",
        null,
        true,
        false,
        null,
        null,
        null,
        null,
        description = null
    )
    StatisticScrollableUI(
        component = component
    )
}

@Composable
internal fun basicPreviewInSurface() {
    // Surface supplies the Material3 surface background and content color, so the component is
    // drawn as it would appear on a themed screen rather than on a bare canvas.
    Surface {
        basicPreview()
    }
}

@Composable
internal fun alarmPreview() {
    // Two lines begin with "ALARM:" and the third does not, so prefixed and unprefixed lines
    // appear together.
    val component = StatisticScrollableComponent(
        type = "scrollableView",
        id = "alarm-preview",
        lineCount = "1\n2\n3",
        content = "ALARM: High CPU usage detected\nALARM: Memory threshold exceeded\nNormal operation status",
        null,
        true,
        false,
        null,
        null,
        null,
        null,
        description = "Preview showing alarm keyword styling"
    )
    StatisticScrollableUI(
        component = component
    )
}

@Composable
internal fun alarmPreviewInSurface() {
    Surface {
        alarmPreview()
    }
}

@Composable
internal fun operationPreview() {
    // The content mixes the comparison symbols > and < with the words OR and AND, and has no ALARM
    // prefix, so the operator text appears without the alarm text.
    val component = StatisticScrollableComponent(
        type = "scrollableView",
        id = "operation-preview",
        lineCount = "1\n2\n3",
        content = "CPU usage > 80% OR memory > 90%\nDisk space < 10% AND network errors\nStatus check OR health validation",
        null,
        true,
        false,
        null,
        null,
        null,
        null,
        description = "Preview showing operation keyword styling"
    )
    StatisticScrollableUI(
        component = component
    )
}

@Composable
internal fun operationPreviewInSurface() {
    Surface {
        operationPreview()
    }
}

@Composable
internal fun mixedPreview() {
    // lineCount has four entries because content has four lines. The two strings stay equal in
    // line count throughout this file, apart from the empty case.
    val component = StatisticScrollableComponent(
        type = "scrollableView",
        id = "mixed-preview",
        lineCount = "1\n2\n3\n4",
        content = "ALARM: CPU usage > 80% OR memory > 90%\nALARM: Disk space < 10% AND network errors\nStatus check OR health validation\nALARM: Critical system failure AND immediate action required",
        null,
        true,
        false,
        null,
        null,
        null,
        null,
        description = "Preview showing mixed alarm and operation keywords"
    )
    StatisticScrollableUI(
        component = component
    )
}

@Composable
internal fun mixedPreviewInSurface() {
    Surface {
        mixedPreview()
    }
}

@Composable
internal fun longContentPreview() {
    // Each of the three lines is much wider than a phone screen, so showing them in full needs
    // horizontal scrolling. The third line combines OR and AND.
    val component = StatisticScrollableComponent(
        type = "scrollableView",
        id = "long-content-preview",
        lineCount = "1\n2\n3",
        content = "This is a very long line of text that should trigger horizontal scrolling to demonstrate the scrollable behavior of the component\nALARM: Another long line with alarm keyword that extends beyond the normal width to show scrolling with styled text\nCPU usage > 80% OR memory > 90% AND disk space < 10% OR network errors detected in the system monitoring dashboard",
        null,
        true,
        false,
        null,
        null,
        null,
        null,
        description = "Preview demonstrating horizontal scrolling with long content"
    )
    StatisticScrollableUI(
        component = component
    )
}

@Composable
internal fun longContentPreviewInSurface() {
    Surface {
        longContentPreview()
    }
}

@Composable
internal fun singleLinePreview() {
    // A lineCount of "1" has no newline, so it gives one entry for the single content line, which
    // holds both ALARM and OR.
    val component = StatisticScrollableComponent(
        type = "scrollableView",
        id = "single-line-preview",
        lineCount = "1",
        content = "Single line with ALARM keyword and OR operation",
        null,
        true,
        false,
        null,
        null,
        null,
        null,
        description = "Preview with single line content"
    )
    StatisticScrollableUI(
        component = component
    )
}

@Composable
internal fun singleLinePreviewInSurface() {
    Surface {
        singleLinePreview()
    }
}

@Composable
internal fun emptyContentPreview() {
    // Both lineCount and content are empty strings, covering input with no lines, while
    // description is still set.
    val component = StatisticScrollableComponent(
        type = "scrollableView",
        id = "empty-content-preview",
        lineCount = "",
        content = "",
        null,
        true,
        false,
        null,
        null,
        null,
        null,
        description = "Preview with empty content"
    )
    StatisticScrollableUI(
        component = component
    )
}

@Composable
internal fun emptyContentPreviewInSurface() {
    Surface {
        emptyContentPreview()
    }
}

@Composable
internal fun multiComponentPreview() {
    // The three components are stacked from the top and aligned to the start edge, with PADDING_L
    // of padding around the whole column.
    Column(
        modifier = Modifier.padding(PADDING_L),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The components are created inside the Column content lambda, so they are rebuilt
        // whenever that lambda recomposes.
        val component1 = StatisticScrollableComponent(
            type = "scrollableView",
            id = "multi-1",
            lineCount = "1\n2",
            content = "ALARM: First component with alarm\nNormal status check",
            null,
            true,
            false,
            null,
            null,
            null,
            null,
            description = "First component in multiple preview"
        )
        StatisticScrollableUI(
            component = component1
        )
        
        // This component has three lines against the first component's two, so components of
        // different heights appear in one column.
        val component2 = StatisticScrollableComponent(
            type = "scrollableView",
            id = "multi-2",
            lineCount = "1\n2\n3",
            content = "CPU > 80% OR memory > 90%\nDisk space AND network status\nALARM: Critical system failure",
            null,
            true,
            false,
            null,
            null,
            null,
            null,
            description = "Second component in multiple preview"
        )
        StatisticScrollableUI(
            component = component2
        )
        
        // The last component is a single plain line with no keywords, for contrast with the two
        // above it.
        val component3 = StatisticScrollableComponent(
            type = "scrollableView",
            id = "multi-3",
            lineCount = "1",
            content = "Simple single line content",
            null,
            true,
            false,
            null,
            null,
            null,
            null,
            description = "Third component in multiple preview"
        )
        StatisticScrollableUI(
            component = component3
        )
    }
}

@Composable
internal fun multiComponentPreviewInSurface() {
    Surface {
        multiComponentPreview()
    }
}
