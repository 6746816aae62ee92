@file:JvmName("RowContainers")

package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.list.ListItem
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.RowContainerUI
import miroza.ext.ChartEventListener

/**
 * Java-callable form of the kmp RowContainerUI (Java cannot call it by name: its spacings are Dp):
 * the Java lambdas pass the two spacings as plain dp floats.
 */
@Composable
fun renderRowContainer(
    items: List<ListItem>,
    listener: ChartEventListener,
    modifier: Modifier?,
    horizontalSpacing: Float,
    horizontalPadding: Float,
) {
    RowContainerUI(items, listener, modifier ?: Modifier, horizontalSpacing.dp, horizontalPadding.dp)
}
