package app.ui3

import actions.ActionLabels
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.amazon.aws.console.mobile.miroza_aws.components.RowContainerComponent
import container.renderRowContainer
import app.ui.theme.Spacers
import theme.AppTheme

/**
 * Renders the component's children inside the app theme with horizontal padding equal to the icon
 * gap.
 */
@Composable
fun RowContainerComposable(
    component: RowContainerComponent,
    onRowClick: ActionLabels,
    maxHeight: Float,
) {
    AppTheme(false) {
        Surface {
            val s = component.children
            // Null children render an empty surface rather than an empty container.
            if (s != null) {
                val iconCol = Spacers.IconGap

                // Horizontal padding matches the icon column so rows line up with icons; vertical
                // padding stays zero.
                val mod = Modifier.padding(
                    start = iconCol,
                    end = iconCol,
                    top = Spacers.Dp0,
                    bottom = Spacers.Dp0
                )
                renderRowContainer(
                    s,
                    onRowClick,
                    mod,
                    maxHeight,
                    Spacers.Dp0
                )
            }
        }
    }
}
