/*
 * Renders a card of suggested Cost Explorer prompts: a header, a row with an analyze button and a
 * More toggle, and a collapsible list of prompt buttons. CostExplorerPromptSection holds two
 * pieces of saveable state, a shuffled list of prompt entry names and an expanded flag, and passes
 * them down to the stateless button composables. Tapping a prompt moves it to the end of the list,
 * collapses the list and hands its localized text to the caller. The card also reports its
 * measured height through an optional callback.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.BILLING_BUTTON_HEIGHT
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CORNER_RADIUS_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.COST_EXPLORER_PROMPT_CHIP_BORDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FLOAT_ZERO
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SINGLE_LINE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.WEIGHT_FILL
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.isDarkModeEffective
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.Res
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.generated_by_ai_icon
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAIcons
import org.jetbrains.compose.resources.painterResource

/**
 * Cap on how many prompts from the front of the rotation are shown at once. If there are fewer
 * entries, every entry is shown.
 */
private const val DISPLAYED_PROMPT_COUNT = 7

/**
 * Card component for the Cost Explorer prompt section
 *
 * Wraps all Cost Explorer sub-components under a card:
 * - AI description header
 * - "Analyze with Amazon Q" button
 * - "More" button for showing or hiding the prompt list
 * - Expandable list of prompts
 *
 * @param onPromptSelected Callback with the localized text of the selected prompt
 * @param onAnalyzeClick Callback when "Analyze with Amazon Q" is clicked
 * @param modifier Modifier for the component
 * @param isExpandedInitial Whether the prompt list starts expanded
 * @param onHeightChanged Callback with the measured height of the card
 */
@Composable
fun CostExplorerPromptSection(
    onPromptSelected: (String) -> Unit,
    onAnalyzeClick: () -> Unit,
    modifier: Modifier = Modifier,
    isExpandedInitial: Boolean = false,
    onHeightChanged: ((Dp) -> Unit)? = null,
) {
    // The shuffle runs only when no saved state exists, so the order survives recomposition and
    // state restoration. It holds entry names as plain strings, which Strings.valueOf turns back
    // into entries below.
    var prompts by rememberSaveable { mutableStateOf(shuffledPromptsState()) }
    // This is a window over the rotation. With 10 entries, indices 0 to 6 are shown. Picking index
    // 2 sends it to the end, so the next window is 0, 1, 3, 4, 5, 6 and 7.
    val displayedPrompts = prompts.take(DISPLAYED_PROMPT_COUNT)
    val density = LocalDensity.current
    // isExpandedInitial is read only when the saved value is first created. Later changes to the
    // argument have no effect once state exists.
    var isExpanded by rememberSaveable { mutableStateOf(isExpandedInitial) }

    // onGloballyPositioned converts the card's pixel height to Dp with the current density each
    // time it fires. Because the card animates its size, the caller may receive intermediate
    // heights while the list expands or collapses.
    PromptSectionCard(
        modifier =
            modifier.onGloballyPositioned { coordinates ->
                onHeightChanged?.invoke(with(density) { coordinates.size.height.toDp() })
            },
        content = {
            PromptSectionHeader()
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(PADDING_M),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weight lets this button take all row width left over after MoreButton is
                // measured.
                AnalyzeWithObnoDorButton(
                    onClick = onAnalyzeClick,
                    modifier = Modifier.weight(WEIGHT_FILL),
                )
                // The toggle only flips local state; the caller is not notified of expansion
                // changes.
                MoreButton(
                    expanded = isExpanded,
                    onClick = {
                        isExpanded = !isExpanded
                    }
                )
            }
            AnimatedVisibility(
                visible = isExpanded,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut(),
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(PADDING_M),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Each entry is localized on every recomposition, so the text follows the
                    // current locale.
                    displayedPrompts.forEach { promptEntry ->
                        val promptText = Strings.valueOf(promptEntry).localized()
                        // Order matters here. The rotation is updated and the list collapsed
                        // before the caller gets the text. The filter removes every copy of the
                        // entry, so duplicates in the rotation collapse to one entry placed at the
                        // end.
                        PromptButton(
                            text = promptText,
                            onClick = {
                                // Move the selected prompt to the end of the rotation
                                prompts = prompts.filter { it != promptEntry } + promptEntry
                                isExpanded = false
                                onPromptSelected(promptText)
                            },
                        )
                    }
                }
            }
        },
    )
}

/**
 * A filled primary-colored button that forwards clicks unchanged. It sets a minimum height so it
 * lines up with MoreButton.
 */
@Composable
fun AnalyzeWithObnoDorButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = BILLING_BUTTON_HEIGHT),
        shape = RoundedCornerShape(CORNER_RADIUS_M),
        colors =
            ButtonDefaults.buttonColors(
                containerColor = colorScheme().material.primary,
                contentColor = colorScheme().material.onPrimary,
            ),
        contentPadding =
            PaddingValues(
                horizontal = PADDING_L,
                vertical = PADDING_M,
            ),
    ) {
        // The label is kept to one unwrapped line and ellipsized, so long translations shorten the
        // text instead of growing the row.
        Text(Strings.COST_EXPLORER_PROMPT_CAROUSEL_ANALYZE_WITH_AMAZON_Q.localized(), overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = SINGLE_LINE, style = getACMATypography().labelLarge)
    }
}

/**
 * A full-width outlined button for one prompt. Its label is start-aligned and may wrap to several
 * lines, unlike the other buttons.
 */
@Composable
fun PromptButton(
    text: String,
    onClick: () -> Unit,
) {
    // The vertical padding is PADDING_M_L rather than the PADDING_M used on the other buttons.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(CORNER_RADIUS_M),
        colors =
            ButtonDefaults.outlinedButtonColors(
                containerColor = colorScheme().material.surface,
                contentColor = colorScheme().material.primary,
            ),
        border = BorderStroke(COST_EXPLORER_PROMPT_CHIP_BORDER, colorScheme().material.primary),
        contentPadding =
            PaddingValues(
                horizontal = PADDING_L,
                vertical = PADDING_M_L,
            ),
    ) {
        Text(
            text = text,
            style = getACMATypography().labelLarge,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
        )
    }
}

/**
 * A shared card shell that lays out the supplied content in a padded column, spaced by PADDING_M.
 */
@Composable
fun PromptSectionCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // animateContentSize animates the card's height whenever the content grows or shrinks, for
    // example when the prompt list appears. Elevation is zero, so the outline border alone
    // separates the card from the background.
    Card(
        modifier =
            modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .animateContentSize(),
        shape = RoundedCornerShape(CORNER_RADIUS_M),
        border = BorderStroke(COST_EXPLORER_PROMPT_CHIP_BORDER, colorScheme().material.outlineVariant),
        elevation = CardDefaults.cardElevation(defaultElevation = Dp(FLOAT_ZERO)),
        colors =
            CardDefaults.cardColors(
                containerColor =
                    if (isDarkModeEffective()) {
                        // In effective dark mode a higher surface container color is used,
                        // presumably to contrast with the screen background.
                        MaterialTheme.colorScheme.surfaceContainerHigh
                    } else {
                        MaterialTheme.colorScheme.surface
                    },
            ),
    ) {
        Column(
            modifier = Modifier.padding(PADDING_L),
            verticalArrangement = Arrangement.spacedBy(PADDING_M),
            horizontalAlignment = Alignment.Start,
        ) {
            content()
        }
    }
}

@Composable
fun PromptSectionHeader() {
    // The description is bold and painted with a horizontal gradient brush through a SpanStyle,
    // rather than with a flat color.
    val description =
        buildAnnotatedString {
            withStyle(SpanStyle(brush = ACMAColors.aiGradientBrushHorizontal, fontWeight = FontWeight.Bold)) {
                append(Strings.COST_EXPLORER_PROMPT_CAROUSEL_DESCRIPTION.localized())
            }
        }
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The null contentDescription makes the icon decorative, so accessibility services read
        // only the description text. It is sized with the PADDING_L dimension.
        Icon(
            painter = painterResource(Res.drawable.generated_by_ai_icon),
            contentDescription = null,
            modifier =
                Modifier
                    .padding(end = PADDING_S)
                    .size(PADDING_L),
            tint = colorScheme().qLoadingProgress,
        )
        // The Text uses the annotated string, so the gradient span overrides the color from the
        // typography style.
        Text(
            text = description,
            style = getACMATypography().bodyMedium,
        )
    }
}

/**
 * A stateless toggle button. The caller owns the expanded flag and flips it in onClick; this
 * composable only chooses the icon and accessibility text from it.
 */
@Composable
fun MoreButton(
    expanded: Boolean,
    onClick: () -> Unit,
) {
    // Padding is asymmetric, with less at the end, to leave room for the trailing chevron icon.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.heightIn(min = BILLING_BUTTON_HEIGHT),
        shape = RoundedCornerShape(CORNER_RADIUS_M),
        colors =
            ButtonDefaults.outlinedButtonColors(
                containerColor = colorScheme().material.surface,
                contentColor = colorScheme().material.primary,
            ),
        border = BorderStroke(COST_EXPLORER_PROMPT_CHIP_BORDER, colorScheme().material.primary),
        contentPadding =
            PaddingValues(
                start = PADDING_L,
                end = PADDING_M,
                top = PADDING_M,
                bottom = PADDING_M,
            ),
    ) {
        // The semantics block replaces the visible short label with a longer spoken description.
        Text(
            text = Strings.COST_EXPLORER_PROMPT_MORE.localized(),
            style = getACMATypography().labelLarge,
            maxLines = SINGLE_LINE,
            overflow = TextOverflow.Ellipsis,
            modifier =
                Modifier.semantics {
                    contentDescription = Strings.COST_EXPLORER_PROMPT_MORE_PROMPTS.localized()
                },
        )
        // The chevron and its spoken description both follow the expanded flag: collapse wording
        // while open, expand wording while closed.
        Icon(
            imageVector = if (expanded) ACMAIcons.ExpandLess else ACMAIcons.ExpandMore,
            contentDescription =
                if (expanded) {
                    Strings.EXPANDABLE_ROW_COLLAPSE_ICON_CONTENT_DESC.localized()
                } else {
                    Strings.EXPANDABLE_ROW_EXPAND_ICON_CONTENT_DESC.localized()
                },
            modifier =
                Modifier
                    .padding(
                        start = PADDING_XS,
                    )
                    .size(PADDING_XL),
        )
    }
}

/**
 * toMutableList makes a new list, so the shared order constant is never shuffled in place.
 * shuffle() uses the default random source, so each fresh state gets a different order.
 */
private fun shuffledPromptsState(): List<String> {
    val shuffledOrder =
        Strings
            .COST_EXPLORER_PROMPT_CAROUSEL_ORDER
            .toMutableList()
            .apply { shuffle() }

    // Only the entry names are returned, so the saved state is a plain list of strings.
    return shuffledOrder.map { promptEntry ->
        promptEntry.name
    }
}
