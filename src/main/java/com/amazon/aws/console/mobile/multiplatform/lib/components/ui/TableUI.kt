package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.amazon.aws.console.mobile.miroza_aws.components.TableComponent
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.VerticalSeparation
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import miroza.ext.ChartEventListener
import kotlin.math.ceil

/**
 * A row of headers, then the children laid out row by row, one cell per header,
 * with vertical separation between rows. A missing cell leaves its column empty.
 */
@Composable
fun TableUI(component: TableComponent, interactionPerformer: ChartEventListener, modifier: Modifier = Modifier) {
    AcmaTheme {
        Surface(
            modifier.fillMaxWidth(1f).testTag(component.id),
            color = colorScheme().material.background
        ) {
            Column(
                Modifier.fillMaxWidth(1f).padding(PADDING_L),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.spacedBy(PADDING_S),
                    verticalAlignment = Alignment.Top
                ) {
                    for (header in component.headers) {
                        Text(
                            header, Modifier.weight(1f, true), color = colorScheme().material.onBackground,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                }
                VerticalSeparation()
                val childCount = component.children?.size ?: 0
                val headerCount = component.headers.size
                val rowCount = ceil(childCount.toDouble() / (if (headerCount < 1) 1 else headerCount)).toInt()
                for (row in 0 until rowCount) {
                    Row(
                        Modifier.fillMaxWidth(1f),
                        horizontalArrangement = Arrangement.spacedBy(PADDING_S),
                        verticalAlignment = Alignment.Top
                    ) {
                        component.headers.forEachIndexed { column, _ ->
                            val listItem = component.children?.getOrNull(component.headers.size * row + column)
                            Box(Modifier.weight(1f, true), contentAlignment = Alignment.TopStart) {
                                if (listItem != null) {
                                    ComponentUI(listItem, interactionPerformer)
                                }
                            }
                        }
                    }
                    if (row < rowCount - 1) {
                        VerticalSeparation()
                    }
                }
            }
        }
    }
}
