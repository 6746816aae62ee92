package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import com.amazon.aws.console.mobile.miroza_aws.components.RowButtonComponent
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import miroza.ext.ChartEventListener

/**
 * A full-width themed surface
 * holding the component's visible children in a row. A null children list draws nothing; a list
 * whose items are all hidden still draws an empty row container.
 */
@Composable
fun RowButtonUI(component: RowButtonComponent, interactionPerformer: ChartEventListener) {
    AcmaTheme {
        // The surface is tagged with the component id, and its background comes from the theme's
        // material scheme.
        Surface(
            Modifier.fillMaxWidth(1f).background(colorScheme().material.background, RectangleShape)
                .testTag(component.id)
        ) {
            val visibleChildren = component.children?.filter { !it.isHidden }
            if (visibleChildren != null) {
                RowContainerUI(visibleChildren, interactionPerformer, Modifier.fillMaxWidth(1f), PADDING_S, PADDING_L)
            }
        }
    }
}
