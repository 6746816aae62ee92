package app.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.amazon.aws.console.mobile.miroza_aws.components.RowContainerComponent
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.RowContainerUI
import app.ui.theme.Spacers
import app.util.AppTheme
import miroza.ext.ChartEventListener

/**
 * Renders a row container's children inside the app theme, passing through the click listener and
 * the maximum height converted to dp. When children is null, nothing is drawn beyond an empty
 * Surface.
 */
@Composable
fun RowContainerComposable(
    component: RowContainerComponent,
    onRowClick: ChartEventListener,
    maxHeight: Float,
) {
    AppTheme(false) {
        Surface {
            val s = component.children
            if (s != null) {
                val iconCol = Spacers.IconGap.dp

                // Horizontal padding equals the icon gap on both sides, while top and bottom stay
                // at the zero spacer.
                val mod = Modifier.padding(
                    start = iconCol,
                    end = iconCol,
                    top = Spacers.Dp0.dp,
                    bottom = Spacers.Dp0.dp
                )
                RowContainerUI(
                    s,
                    onRowClick,
                    mod,
                    maxHeight.dp,
                    Spacers.Dp0.dp
                )
            }
        }
    }
}
