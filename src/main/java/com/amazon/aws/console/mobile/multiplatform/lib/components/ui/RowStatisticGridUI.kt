package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.list.ListItem
import com.amazon.aws.console.mobile.miroza_aws.components.FillMode
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticGridComponent
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponent
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.miroza.ActionDispatchKt

/**
 * Draws one grid row; with
 * a count, exactly that many equal-weight slots are laid out, without one, one slot per visible
 * statistic.
 */
@Composable
private fun GridViewUI(items: List<ListItem>, num: Int? = null) {
    Row(
        Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.spacedBy(PADDING_M),
        verticalAlignment = Alignment.Top
    ) {
        if (num != null) {
            for (index in 0 until num) {
                if (index < items.size) {
                    val statisticComponent = items[index] as? StatisticComponent
                    if (statisticComponent != null && !statisticComponent.isHidden) {
                        Box(Modifier.weight(1f, true), contentAlignment = Alignment.TopStart) {
                            StatisticUI(statisticComponent)
                        }
                    }
                } else {
                    // Slots past the end of the items stay empty but keep their share of the
                    // width.
                    Box(Modifier.weight(1f, true), contentAlignment = Alignment.TopStart) {}
                }
            }
        } else {
            for (listItem in items) {
                val statisticComponent = listItem as? StatisticComponent ?: continue
                if (!statisticComponent.isHidden) {
                    Box(Modifier.weight(1f, true), contentAlignment = Alignment.TopStart) {
                        StatisticUI(statisticComponent)
                    }
                }
            }
        }
    }
}

/**
 * Wraps the statistic grid in the app theme; a null listener makes the row non-interactive for
 * clicks that need one.
 */
@Composable
fun RowStatisticGridUI(component: RowStatisticGridComponent, interactionPerformer: ActionDispatchKt? = null) {
    AcmaTheme {
        val clickable = component.isEnabled && component.target != null
        Surface(
            Modifier.fillMaxWidth(1f).testTag(component.id)
                .clickable(clickable) { handleClick(component, interactionPerformer) },
            color = colorScheme().material.background
        ) {
            renderChildrenGrid(component)
        }
    }
}

/**
 * Fires the target first and then the action, each only when present and a listener exists.
 */
private fun handleClick(component: RowStatisticGridComponent, onClick: ActionDispatchKt?) {
    val target = component.target
    if (target != null && onClick != null) {
        onClick.onTargetSelected(target)
    }
    val action = component.action
    if (action != null && onClick != null) {
        onClick.onActionTriggered(action, component.id, component)
    }
}

@Composable
private fun renderChildrenGrid(component: RowStatisticGridComponent) {
    var remaining: List<ListItem> = component.children?.let { ArrayList(it) } ?: emptyList()
    // The first column count is the default for rows the columns list does not name.
    val defaultColumns = component.columns?.firstOrNull() ?: 1
    Column(
        Modifier.padding(PADDING_L),
        verticalArrangement = Arrangement.spacedBy(PADDING_M),
        horizontalAlignment = Alignment.Start
    ) {
        var columnIndex = 0
        var shown = 0
        while (true) {
            val rowColumns = component.columns
            val nextIndex: Int
            val rowSize: Int
            if (rowColumns != null) {
                nextIndex = columnIndex + 1
                rowSize = rowColumns.getOrNull(columnIndex) ?: defaultColumns
            } else {
                nextIndex = columnIndex
                rowSize = defaultColumns
            }
            // Snap keeps every row at the default column count, so a short row leaves empty
            // slots.
            GridViewUI(
                remaining.take(rowSize),
                if (component.distribution == FillMode.Snap) defaultColumns else null
            )
            val rest = ArrayList(remaining.drop(rowSize))
            shown += rowSize
            if (shown >= (component.children?.size ?: 0)) {
                break
            }
            remaining = rest
            columnIndex = nextIndex
        }
    }
}
