package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.list.ListItem
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticSectionedGridComponent
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponent
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import com.amazon.aws.miroza.ActionDispatchKt

/**
 * An optional
 * title above rows of statistics, with one row under each section title. Children are used in
 * order, and each row takes the next run of them. The whole grid is clickable when the component
 * is enabled and has a target; a click dispatches its target and action.
 */
@Composable
fun RowStatisticSectionedGridUI(component: RowStatisticSectionedGridComponent, interactionPerformer: ActionDispatchKt? = null) {
    AcmaTheme {
        // The grid is clickable only when the component is enabled and has a target. An action
        // alone does not make it clickable.
        val hasAction = component.isEnabled && component.target != null
        Surface(
            Modifier.fillMaxWidth(1f).testTag(component.id)
                .clickable(hasAction) { handleRowStatisticClick(component, interactionPerformer) },
            color = colorScheme().material.background
        ) {
            RowStatisticSectionedGridBody(component, interactionPerformer)
        }
    }
}

/**
 * The target is dispatched before the action. A null dispatcher makes the click do nothing.
 */
private fun handleRowStatisticClick(component: RowStatisticSectionedGridComponent, actionDispatch: ActionDispatchKt?) {
    val target = component.target
    if (target != null && actionDispatch != null) {
        actionDispatch.onTargetSelected(target)
    }
    val action = component.action
    if (action != null && actionDispatch != null) {
        actionDispatch.onActionTriggered(action, component.id, component)
    }
}

@Composable
private fun RowStatisticSectionedGridBody(component: RowStatisticSectionedGridComponent, actionDispatch: ActionDispatchKt?) {
    Column(
        Modifier.padding(PADDING_L),
        verticalArrangement = Arrangement.spacedBy(PADDING_M),
        horizontalAlignment = Alignment.Start
    ) {
        val title = component.title
        if (title != null) {
            Text(
                title,
                Modifier.fillMaxWidth(1f),
                color = colorScheme().material.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getACMATypography().bodyLarge
            )
        }
        // This is a working copy that shrinks by one row's worth per section. Dropping items
        // from it never changes the component's own children list.
        var remainingSections: List<ListItem> = component.children?.let { ArrayList(it) } ?: ArrayList()
        // The starting column count is the first entry of columns. When columns is null it is 0,
        // so every row takes no children and no statistics are shown.
        var numColumns = component.columns?.firstOrNull() ?: 0
        // Without section titles the loop never runs, so no statistics are drawn even when
        // children exist. Only the top title can appear.
        component.sectionTitles?.forEachIndexed { index, sectionTitle ->
            // A section's own column count, when given, also applies to the sections after it
            component.columns?.getOrNull(index)?.let { numColumns = it }
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // An empty section title skips only the heading text. That section's row of
                // statistics is still drawn.
                if (sectionTitle.isNotEmpty()) {
                    Text(
                        sectionTitle,
                        Modifier.fillMaxWidth(1f).padding(bottom = PADDING_M),
                        color = colorScheme().material.onSurface,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = getACMATypography().bodyMedium
                    )
                }
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // Each row shows the next numColumns children, each with an equal share of
                    // the width
                    for (listItem in remainingSections.take(numColumns)) {
                        Column(
                            Modifier.weight(1f, true),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Every child is cast to StatisticComponent. A child of any other
                            // type fails here with a ClassCastException.
                            StatisticUI(listItem as StatisticComponent, actionDispatch)
                        }
                    }
                }
                // Children still left after the last section title are never shown.
                remainingSections = ArrayList(remainingSections.drop(numColumns))
            }
        }
    }
}
