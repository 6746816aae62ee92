package app.ui.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/*
 * Reads of Compose value classes that SheetAnchorsLambda (Java) cannot make itself: Kotlin mangles
 * their members' names.
 */

/** The height of a laid-out sheet, given as the boxed IntSize the anchors callback receives. */
fun sheetContentHeight(size: Any): Float = (size as IntSize).height.toFloat()

/** The largest height the sheet may take, given as the boxed Constraints the anchors callback receives. */
fun sheetMaxHeight(constraints: Any): Float = (constraints as Constraints).maxHeight.toFloat()

/** PaddingValues(start, top, end, bottom), each in dp. */
fun sheetPadding(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
