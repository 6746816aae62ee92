/*
 * Renders a full-width statistic row with a title label on the left and a horizontally scrollable
 * subtitle on the right, with the words ALARM, OR and AND in the subtitle coloured.
 * StatisticScrollableUI turns null texts into empty strings and wraps everything in AcmaTheme.
 * StatisticScrollableBody supplies the background surface and test tag. StatisticTitleAndSubtitle
 * lays out the two texts, and createStyledText turns the subtitle into an AnnotatedString. Every
 * colour comes from colorScheme() read inside that theme.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticScrollableComponent
import miroza.ext.ChartEventListener

@Composable
fun StatisticScrollableUI(
    component: StatisticScrollableComponent,
    listener: ChartEventListener? = null,
    modifier: Modifier = Modifier
) {
    // A null title or subtitle becomes an empty string, so the texts below always receive a
    // non-null value.
    val title = component.title ?: ""
    val subtitle = component.subtitle ?: ""

    // The body is composed inside AcmaTheme so the colorScheme() and MaterialTheme lookups further
    // down read that theme's values.
    AcmaTheme {
        StatisticScrollableBody(modifier, component, title, subtitle)
    }
}

@Composable
private fun StatisticScrollableBody(
    modifier: Modifier,
    component: StatisticScrollableComponent,
    title: String,
    subtitle: String,
) {

    // The test tag is the component's id, so UI tests can find each statistic by that id.
    Surface(
        modifier = modifier.fillMaxWidth().testTag(component.id),
        color = colorScheme().material.background
    ) {

        StatisticTitleAndSubtitle(title, subtitle)
    }
}
@Composable
private fun StatisticTitleAndSubtitle(
    title: String,
    subtitle: String
) {
    val typography = MaterialTheme.typography.bodyMedium
    // The title keeps its natural width, and the weighted box takes whatever width is left in the
    // row.
    Row(
        modifier = Modifier.fillMaxWidth(), // Ensure the row takes the full width
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier
                .background(colorScheme().material.surfaceContainer)
                .padding(horizontal = PADDING_M),
            color = colorScheme().material.onSurface,
            textAlign = TextAlign.Center,
            lineHeight = typography.lineHeight,
            style = typography,
        )


        // Because of weight(1f) the box is bounded by the row. The horizontal scroll lets a
        // subtitle longer than that space be swiped rather than wrapped or pushed past the title.
        Box( // Box to contain and align the text within the Row
            modifier = Modifier
                .weight(1f)
                .background(colorScheme().material.surface)
                .horizontalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopStart // Aligns text inside the Box to the top start
        ) {
            Text(
                text = createStyledText(subtitle),
                modifier = Modifier.padding(horizontal = PADDING_M),
                color = colorScheme().material.onSurface,
                lineHeight = typography.lineHeight,
                style = typography,
            )
        }
    }
}
/**
 * Matching is case-sensitive and works on plain substrings, so "OR" inside "ERROR" is coloured
 * too, while "or" is not.
 */
@Composable
private fun createStyledText(text: String): AnnotatedString {
    // Regex to match the "ALARM" keyword
    val alarm = "ALARM".toRegex()
    // Regex to match the "AND" or "OR" keywords
    val orAnd = "OR|AND".toRegex()

    // Define the colors
    val red = colorScheme().material.error
    val orAndColor = colorScheme().material.primary

    return buildAnnotatedString {
        // Split the text by "\n"
        val lines = text.split("\n")

        // Each newline-separated line is styled on its own and the newlines are put back between
        // lines. An empty subtitle splits into one empty line and yields an empty string.
        lines.forEachIndexed { index, line ->
            // Append a line break before every line except the first
            if (index > 0) append("\n")

            // Position in the current line up to which text has already been appended.
            var lastIndex = 0

            // Collect both kinds of keywords in the order they appear in the line
            val keywords = (alarm.findAll(line).map { it to red } + orAnd.findAll(line).map { it to orAndColor })
                .sortedBy { it.first.range.first }

            // For "A OR B", "A " is appended plain and "OR" in the primary colour, then lastIndex
            // moves to 4 and the final append adds " B". Sorting by start position keeps the
            // substring calls in order, and the two patterns never overlap because ALARM contains
            // neither OR nor AND.
            keywords.forEach { (matchResult, color) ->
                append(line.substring(lastIndex, matchResult.range.first)) // Append text before the keyword
                withStyle(style = SpanStyle(color = color)) {
                    append(matchResult.value)
                }
                // range.last is inclusive, so adding one points just past the keyword.
                lastIndex = matchResult.range.last + 1
            }

            // Append any remaining text
            append(line.substring(lastIndex))
        }
    }
}
