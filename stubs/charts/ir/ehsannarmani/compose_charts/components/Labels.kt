// Stand-in for the label composables of the Compose chart library io.github.ehsannarmani:compose-charts
// (not served here): the legend above a chart and the row of labels below it, drawn as plain texts.
package ir.ehsannarmani.compose_charts.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import ir.ehsannarmani.compose_charts.models.IndicatorProperties
import ir.ehsannarmani.compose_charts.models.LabelProperties

/** The legend: the label of each line, [labelCountPerLine] to a row. */
@Composable
fun LabelHelper(data: List<Pair<String, Brush>>, textStyle: TextStyle, labelCountPerLine: Int) {
    data.chunked(labelCountPerLine.coerceAtLeast(1)).forEach { row ->
        Row(horizontalArrangement = Arrangement.spacedBy(textStyle.fontSize.value.let { androidx.compose.ui.unit.Dp(it) })) {
            row.forEach { (label, _) -> BasicText(text = label, style = textStyle) }
        }
    }
}

/** The labels below the chart, spread over its width and shifted by [xPadding] pixels. */
@Composable
fun ChartLabels(
    labelProperties: LabelProperties,
    labels: List<String>,
    indicatorProperties: IndicatorProperties,
    chartWidth: Float,
    density: Density,
    textMeasurer: TextMeasurer,
    xPadding: Float,
) {
    if (!labelProperties.enabled || labels.isEmpty()) return
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = with(density) { xPadding.toDp() }, top = labelProperties.padding),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        labels.forEach { BasicText(text = it, style = labelProperties.textStyle) }
    }
}
