/*
 * Renders a table syntax node as a rounded, coloured box of rows, with each cell shown as styled
 * text or handed to the mode-switch renderer. FeedSection counts the header's cells to fix a
 * shared minimum row width, then sends header children to GroupedItems and all other children to
 * GroupedItemsPlain; both can be replaced through its lambda parameters. Each row lays out only
 * its CELL children in equal-weight columns and passes the title and ci unchanged down to
 * FeedChip. getProgressionLastElement is a separate integer helper for stepped ranges.
 */
package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times
import androidx.lifecycle.p1_2
import checks.ArgumentChecker
import syntax.SyntaxNode
import tabletypes.TableElementTypes
import tabletypes.TableTokenTypes
import tokentypes.TokenTypes
import ui.composable.ComposeResourceTokens

@Composable
fun FeedSection(
    title: String,
    node: SyntaxNode,
    bls: TextStyle,
    ci: p1_2 = defaultSettings(),
    contentClip: @Composable (String, SyntaxNode, Dp, TextStyle) -> Unit = { content, header, tableWidth, style ->
        GroupedItems(content, header, tableWidth, style, ci = ci)
    },
    imageListsColumn: @Composable (String, SyntaxNode, Dp, TextStyle) -> Unit = { content, row, tableWidth, style ->
        GroupedItemsPlain(content, row, tableWidth, style, ci = ci)
    },
) {
    val clip = ComposeResourceTokens.tokenG.current
    val switchBool = clip.cellWidth
    val cornerSize = clip.cornerSize
    // The number of columns is the number of cells in the header row.
    val columnCount = remember(node) {
        node.findChildOfType(TableElementTypes.HEADER)?.children?.count { it.type == TableTokenTypes.CELL } ?: 0
    }
    // The Dp is multiplied by the column count, so 3 header cells at a 120.dp cell width give
    // 360.dp; every row gets this as its minimum width, so rows line up with the header.
    val bool = columnCount * switchBool
    val pl = ComposeResourceTokens.tokenD.current.tableBackground
    Box(
        modifier = Modifier
            .background(pl, RoundedCornerShape(cornerSize))
            .widthIn(max = Dp.Unspecified)
    ) {
        Column {
            // Children are drawn in their original order; any child that is not the header,
            // whatever its type, goes to the plain row renderer.
            node.children.forEach { child ->
                if (child.type == TableElementTypes.HEADER) {
                    contentClip(title, child, bool, bls)
                } else {
                    imageListsColumn(title, child, bool, bls)
                }
            }
        }
    }
}

@Composable
fun FeedChip(
    title: String,
    node: SyntaxNode,
    bls: TextStyle,
    int: Int,
    int2: Int,
    ci: p1_2,
) {
    // The whole node content is wrapped in one span of bls, so text appended by appendNodeContent
    // inherits that style unless it pushes its own.
    val text = buildAnnotatedString {
        pushStyle(bls.toSpanStyle())
        appendNodeContent(title, node, ci)
        pop()
    }
    // int is passed as maxLines and int2 as overflow, so the row callers' iconSize and bls
    // defaults of 1 and 2 end up as these two values.
    StyledText(text = text, style = bls, overflow = int2, maxLines = int)
}

@Composable
fun GroupedItems(
    title: String,
    node: SyntaxNode,
    index: Dp,
    p1Count: TextStyle,
    alignment: Alignment.Vertical = Alignment.CenterVertically,
    iconSize: Int = 1,
    bls: Int = 2,
    ci: p1_2,
) {
    val tokenL = ComposeResourceTokens.tokenL.current
    val clip = ComposeResourceTokens.tokenG.current
    val switchBool = clip.cellPadding
    Row(
        modifier = Modifier.widthIn(min = index).height(IntrinsicSize.Max),
        verticalAlignment = alignment
    ) {
        // Children that are not CELL tokens are skipped, and weight(1f) gives each remaining cell
        // an equal share of the row width.
        node.children.filter { it.type == TableTokenTypes.CELL }.forEach { cell ->
            Column(Modifier.padding(switchBool).weight(1f)) {
                // Cells holding a mode switch get their own renderer; the rest are plain text.
                if (cell.children.any { it.type == TokenTypes.MODE_SWITCH }) {
                    ModeSwitchLambda(cell, tokenL, title, false)
                } else {
                    // Header cells reuse the passed style, copied with bold weight.
                    FeedChip(title, cell, p1Count.copy(fontWeight = FontWeight.Bold), iconSize, bls, ci)
                }
            }
        }
    }
}

@Composable
fun GroupedItemsPlain(
    title: String,
    node: SyntaxNode,
    index: Dp,
    p1Count: TextStyle,
    alignment: Alignment.Vertical = Alignment.CenterVertically,
    iconSize: Int = 1,
    bls: Int = 2,
    ci: p1_2,
) {
    val tokenL = ComposeResourceTokens.tokenL.current
    val clip = ComposeResourceTokens.tokenG.current
    val switchBool = clip.cellPadding
    Row(
        modifier = Modifier.widthIn(min = index),
        verticalAlignment = alignment
    ) {
        node.children.filter { it.type == TableTokenTypes.CELL }.forEach { cell ->
            Column(Modifier.padding(switchBool).weight(1f)) {
                if (cell.children.any { it.type == TokenTypes.MODE_SWITCH }) {
                    ModeSwitchLambda(cell, tokenL, title, false)
                } else {
                    FeedChip(title, cell, p1Count, iconSize, bls, ci)
                }
            }
        }
    }
}

// Last element of the progression from start towards end with the given step.
fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
    // For a positive step the result is end moved down to the nearest value reachable from start:
    // start 0, end 10, step 3 gives 10 - (1 - 0).mod(3) = 9.
    if (step > 0) {
        if (start >= end) return end
        return end - (end.mod(step) - start.mod(step)).mod(step)
    }
    if (step < 0) {
        // For a negative step the mirror case applies: start 10, end 0, step -3 gives 0 + (1 -
        // 0).mod(3) = 1, the last of 10, 7, 4, 1.
        if (start <= end) return end
        return end + (start.mod(-step) - end.mod(-step)).mod(-step)
    }
    // A zero step has no progression and is reported through ArgumentChecker.
    ArgumentChecker.illegalArgument("Step is zero.")
    return 0
}
