package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight

import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAEventMetricSegmentationKey
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAFeature
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAMetricHelper
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewType
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.BillieChartLayout
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.BillieChartSpec
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.layout
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CORNER_RADIUS_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DIVIDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * Rounded chart panel: header, the plot for the spec's layout and a feedback footer.
 * Reports a view metric when shown and tap metrics for bar taps and feedback.
 */
@Composable
private fun chartBubble(
    spec: BillieChartSpec,
    fallbackTitle: String,
    utteranceId: String,
    logCWMetric: (String, Map<String, String>, String, Map<String, String>) -> Unit,
    logCountlyMetric: (Any) -> Unit,
) {
    // Computed once per composition and shared by the view, tap and feedback metrics, so all three
    // report the same layout name.
    val layout = spec.layout()
    // Reports the chart view once per spec.
    LaunchedEffect(spec) {
        logCountlyMetric(
            ACMAMetricHelper.viewMetric(
                ACMAViewName.VIEW_AMAZON_Q_BILLIE_CHART.viewName,
                layout.name,
                viewType = ACMAViewType.KMP,
                feature = ACMAFeature.AMAZON_Q_BILLIE_CHART.feature
            )
        )
        logCWMetric(
            "ui_amazon_q_view_billie_chart_shown",
            mapOf("ChartLayout" to layout.name),
            utteranceId,
            emptyMap()
        )
    }
    // Built on every recomposition and passed to each plot except horizontal bars, so taps on that
    // layout are never reported. The Countly event carries the label and value as one string, for
    // example "EC2: 12.5".
    val onTap = { label: String, value: Double ->
        logCountlyMetric(
            ACMAMetricHelper.tapMetric(
                ACMATapName.BILLIE_CHART_BAR_TAP,
                ACMAFeature.AMAZON_Q_BILLIE_CHART,
                ACMAViewName.VIEW_AMAZON_Q_BILLIE_CHART.viewName,
                "$label: $value",
                segmentation = mapOf(ACMAEventMetricSegmentationKey.CHART_LAYOUT.key to layout.name)
            )
        )
        logCWMetric(
            "ui_amazon_q_tap_billie_chart_bar",
            mapOf("ChartLayout" to layout.name),
            utteranceId,
            mapOf("barLabel" to label, "barValue" to value.toString())
        )
    }
    // Unlike bar taps, the Countly feedback event carries the utterance id in place of a label.
    // Each answer logs to both sinks once, because the footer hides the pills after the first tap.
    val submitFeedback = { helpful: Boolean ->
        logCountlyMetric(
            ACMAMetricHelper.tapMetric(
                if (helpful) ACMATapName.BILLIE_CHART_FEEDBACK_YES else ACMATapName.BILLIE_CHART_FEEDBACK_NO,
                ACMAFeature.AMAZON_Q_BILLIE_CHART,
                ACMAViewName.VIEW_AMAZON_Q_BILLIE_CHART.viewName,
                utteranceId,
                segmentation = mapOf(ACMAEventMetricSegmentationKey.CHART_LAYOUT.key to layout.name)
            )
        )
        logCWMetric(
            "ui_aq_t_artifact_chart_feedback",
            mapOf("ChartLayout" to layout.name),
            utteranceId,
            mapOf("helpful" to helpful.toString())
        )
    }
    // Clipping before the background keeps the fill and every child inside the rounded corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(CORNER_RADIUS_L))
            .background(color = colorScheme().material.I),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        chartBubbleHeader(
            title = spec.title.ifEmpty { fallbackTitle },
            subtitle = if (!spec.unit.isNullOrEmpty()) Strings.BILLIE_CHART_COST_USD.localized() else null
        )
        // The when is exhaustive over BillieChartLayout, so adding a layout value fails
        // compilation here until it gets a plot.
        when (layout) {
            // This is the only plot given no tap callback.
            BillieChartLayout.HORIZONTAL_BARS -> horizontalBarPlot(spec)
            BillieChartLayout.VERTICAL_BARS -> verticalBarPlot(spec, onTap)
            BillieChartLayout.STACKED_HORIZONTAL -> stackedHorizontalPlot(
                spec,
                onTap
            )

            BillieChartLayout.STACKED_VERTICAL -> stackedVerticalPlot(
                spec,
                onTap
            )

            BillieChartLayout.LINE -> linePlot(spec, onTap)
            BillieChartLayout.AREA -> areaPlot(spec, onTap)
            BillieChartLayout.PIE -> piePlot(spec, onTap)
        }
        chartFeedbackFooter(onSubmit = submitFeedback)
    }
}

/** Title with an optional subtitle below it. */
@Composable
private fun chartBubbleHeader(title: String, subtitle: String?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = PADDING_L,
                top = PADDING_L,
                end = PADDING_L,
                bottom = PADDING_S
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = colorScheme().material.q,
            style = ACMATypography.titleMedium.copy(fontWeight = FontWeight.V)
        )
        // Null and empty both skip the spacer and text, so no gap is left under the title; this
        // check makes the forced unwrap below hold.
        if (subtitle.isNullOrEmpty().not()) {
            Spacer(modifier = Modifier.height(PADDING_XS))
            Text(
                text = subtitle!!,
                color = colorScheme().material.q,
                style = ACMATypography.bodySmall.copy(fontWeight = FontWeight.T)
            )
        }
    }
}

/**
 * Asks whether the chart was helpful with Yes/No pills and shows a thank-you
 * text once an answer was given.
 */
@Composable
private fun chartFeedbackFooter(onSubmit: (helpful: Boolean) -> Unit) {
    // Held in remember, so the answered state lasts only while this footer stays in composition;
    // once it leaves and comes back, the question is asked again.
    var submitted by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider spans the full bubble width because it sits outside the padded inner column.
        HorizontalDivider(
            thickness = DIVIDER,
            color = colorScheme().material.B
        )
        Column(
            modifier = Modifier.padding(PADDING_L),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (submitted) {
                Text(
                    text = Strings.BILLIE_CHART_FEEDBACK_THANKS.localized(),
                    color = colorScheme().material.s,
                    style = ACMATypography.bodyMedium.copy(fontWeight = FontWeight.N)
                )
            } else {
                Text(
                    text = Strings.BILLIE_CHART_FEEDBACK_HEADER.localized(),
                    color = colorScheme().material.q,
                    style = ACMATypography.bodyMedium.copy(fontWeight = FontWeight.V)
                )
                Spacer(modifier = Modifier.height(PADDING_M_M))
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(PADDING_M_L),
                    verticalAlignment = Alignment.V
                ) {
                    feedbackPill(
                        Strings.BILLIE_CHART_FEEDBACK_YES.localized(),
                        Strings.BILLIE_CHART_FEEDBACK_YES_A11Y.localized(),
                        false,
                        {
                            // Set before reporting so the pills are replaced by the thank-you text
                            // on the next recomposition and a second answer cannot be given.
                            submitted = true
                            onSubmit(true)
                        }
                    )
                    feedbackPill(
                        Strings.BILLIE_CHART_FEEDBACK_NO.localized(),
                        Strings.BILLIE_CHART_FEEDBACK_NO_A11Y.localized(),
                        false,
                        {
                            submitted = true
                            onSubmit(false)
                        }
                    )
                }
            }
        }
    }
}
