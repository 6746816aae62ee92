/*
 * Renders a heading over a horizontally scrolling row of chips: one filled action chip followed by
 * up to seven outlined prompt chips. The prompt order is a shuffled list of names of Strings
 * entries, created once and kept by rememberSaveable so it persists across recompositions. Tapping
 * a prompt moves its name to the end of that list before passing its localized text to onSelect,
 * so the visible set rotates. The action chip only calls onAnalyze.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.foundation.shape.RoundedCornerShape
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.BILLING_BUTTON_HEIGHT
import com.amazon.aws.console.mobile.multiplatform.lib.theme.COST_EXPLORER_PROMPT_CHIP_BORDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XXL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * Caps how many prompt chips show at once; if the order list is shorter, take returns all of it.
 */
private const val DISPLAYED_PROMPT_COUNT = 7

@Composable
fun CostExplorerPromptCarousel(
    onSelect: (String) -> Unit,
    onAnalyze: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable holds the MutableState itself, so the shuffle runs only when no stored
    // value exists, and later writes to its value trigger recomposition.
    val shuffledPrompts = rememberSaveable { createShuffledPrompts() }
    // Recomputed on each recomposition from the current order. For example, with names a to j, the
    // window is a to g; selecting a makes the list b to j then a, so the window becomes b to h.
    val displayedPrompts = shuffledPrompts.value.take(DISPLAYED_PROMPT_COUNT)
    Column(
        modifier = modifier.testTag("cost_explorer_prompt_carousel"),
    ) {
        // The heading is drawn with a horizontal gradient brush applied through a SpanStyle inside
        // an annotated string.
        Text(
            text = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        brush = ACMAColors.aiGradientBrushHorizontal,
                        fontWeight = FontWeight.SemiBold,
                    ),
                ) {
                    append(Strings.COST_EXPLORER_PROMPT_CAROUSEL_DESCRIPTION.localized())
                }
            },
            style = ACMATypography.bodyMedium,
        )
        // The scroll lets the chips run wider than the screen instead of wrapping or being cut
        // off.
        Row(
            modifier = Modifier
                .padding(top = PADDING_S)
                .horizontalScroll(
                    state = rememberScrollState(),
                ),
            horizontalArrangement = Arrangement.spacedBy(PADDING_S),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The action chip always leads the row and is not part of the rotating prompt list.
            AnalyzeWithObnoDorChip(onClick = onAnalyze)
            // The index is the chip's position in the current window, not a stable id, so test
            // tags follow position after reordering.
            displayedPrompts.forEachIndexed { index, prompt ->
                val localizedTextEntry = Strings.valueOf(prompt).localized()
                // The reorder writes the state before onSelect runs, so the next composition
                // already shows the rotated window.
                PromptChip(
                    text = localizedTextEntry,
                    testTag = "cost_explorer_prompt_carousel_item_$index",
                    onClick = {
                        // Move the selected prompt to the end of the list
                        shuffledPrompts.value = shuffledPrompts.value.filter { it != prompt }.plus(prompt)
                        onSelect(localizedTextEntry)
                    },
                )
            }
        }
    }
}

@Composable
private fun AnalyzeWithObnoDorChip(onClick: () -> Unit) {
    // Filled primary colors set this chip apart from the outlined prompt chips, while minimum
    // height, corner shape and padding match them.
    Button(
        onClick = onClick,
        modifier = Modifier
            .heightIn(min = BILLING_BUTTON_HEIGHT)
            .testTag("cost_explorer_prompt_carousel_analyze_with_amazon_q"),
        shape = RoundedCornerShape(PADDING_XXL),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorScheme().material.primary,
            contentColor = colorScheme().material.onPrimary,
        ),
        contentPadding = PaddingValues(
            start = PADDING_L,
            top = PADDING_S,
            end = PADDING_L,
            bottom = PADDING_S,
        ),
    ) {
        AnalyzeWithQLabel()
    }
}

@Composable
private fun PromptChip(
    text: String,
    testTag: String,
    onClick: () -> Unit,
) {
    // Primary outline and text on the surface color, the inverse of the action chip's filled
    // colors.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .heightIn(min = BILLING_BUTTON_HEIGHT)
            .testTag(testTag),
        shape = RoundedCornerShape(PADDING_XXL),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = colorScheme().material.primary,
            containerColor = colorScheme().material.surface,
        ),
        border = BorderStroke(
            width = COST_EXPLORER_PROMPT_CHIP_BORDER,
            color = colorScheme().material.primary,
        ),
        contentPadding = PaddingValues(
            start = PADDING_L,
            top = PADDING_S,
            end = PADDING_L,
            bottom = PADDING_S,
        ),
    ) {
        // One line with an ellipsis keeps long localized prompts from making a chip taller than
        // its neighbours.
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ACMATypography.labelLarge,
        )
    }
}

/**
 * Shuffles a mutable copy so the source order list is left unchanged, then stores entry names
 * rather than the entries in a new MutableState.
 */
private fun createShuffledPrompts(): MutableState<List<String>> {
    val tempShuffleList = Strings.COST_EXPLORER_PROMPT_CAROUSEL_ORDER.toMutableList()
    tempShuffleList.shuffle()
    return mutableStateOf(tempShuffleList.map(Strings::name))
}

/**
 * The button's label: one line, cut with an ellipsis, in the label style.
 */
@Composable
private fun AnalyzeWithQLabel() {
    Text(
        text = Strings.COST_EXPLORER_PROMPT_CAROUSEL_ANALYZE_WITH_AMAZON_Q.localized(),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = ACMATypography.labelLarge,
    )
}
