package app.notifications.ui

import androidx.compose.ui.unit.dp

/** Sizes of the configurations centre's create-with-AI button and of the create dialog's form. */
object ConfigurationSpacers {
    val screenHorizontal = 16.dp
    val itemSpacing = 8.dp
    val buttonHeight = 40.dp
    val buttonCorner = 20.dp
    val buttonContentPadding = 16.dp
    val iconSize = 16.dp
    val spaceNano = 16.dp
    val spacePico = 8.dp
}
