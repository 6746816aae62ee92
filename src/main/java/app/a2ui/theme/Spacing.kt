package app.a2ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spacing the A2UI layout components put between their children. */
object Spacing {
    val itemGap: Dp = 8.dp
}
