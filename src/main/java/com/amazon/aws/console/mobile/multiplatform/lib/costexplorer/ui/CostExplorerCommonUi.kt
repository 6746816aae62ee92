/*
 * Shared Compose pieces for the cost screens: shimmer placeholders shown while data loads, three
 * error presentations (an icon card, a full page and centered text), a banner effect that relays
 * view model messages to a host callback, and section layout helpers. Both shimmer composables
 * stack bars drawn by the private ShimmerBox. The error composables turn an enum into an icon or
 * an ErrorPage. SectionBand, SectionTitle and sectionTitleStyle share theme colors and typography,
 * and the title style changes by platform.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.acmaShimmerBrush
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ErrorPageUI
import com.amazon.aws.console.mobile.multiplatform.lib.service.utils.ErrorPage
import com.amazon.aws.console.mobile.multiplatform.lib.service.utils.ErrorType
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CORNER_RADIUS_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.COST_SHIMMER_AMOUNT_HEIGHT
import com.amazon.aws.console.mobile.multiplatform.lib.theme.COST_SHIMMER_AMOUNT_WIDTH_FRACTION
import com.amazon.aws.console.mobile.multiplatform.lib.theme.COST_SHIMMER_CHART_HEIGHT
import com.amazon.aws.console.mobile.multiplatform.lib.theme.COST_SHIMMER_LINE_HEIGHT
import com.amazon.aws.console.mobile.multiplatform.lib.theme.COST_SHIMMER_SUBTITLE_WIDTH_FRACTION
import com.amazon.aws.console.mobile.multiplatform.lib.theme.COST_SHIMMER_TITLE_HEIGHT
import com.amazon.aws.console.mobile.multiplatform.lib.theme.COST_SHIMMER_TITLE_WIDTH_FRACTION
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SECTION_TITLE_FONT_SIZE_IOS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.WEIGHT_ERROR_CARD_IMAGE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.WEIGHT_ERROR_CARD_TEXT
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPlatform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.isDarkModeEffective
import com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.Res
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_cost_explorer_dark
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_cost_explorer_light
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_cost_manager_dark
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_cost_manager_light
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * Placeholder for the chart section: a title bar, a chart-height block and a subtitle line, spaced
 * by PADDING_M.
 */
@Composable
internal fun CostChartShimmer() {
    Column(
        verticalArrangement = Arrangement.spacedBy(PADDING_M),
    ) {
        ShimmerBox(COST_SHIMMER_TITLE_HEIGHT, COST_SHIMMER_TITLE_WIDTH_FRACTION)
        // No width fraction is passed, so the default of 1f makes this block span the full width.
        ShimmerBox(COST_SHIMMER_CHART_HEIGHT)
        ShimmerBox(COST_SHIMMER_LINE_HEIGHT, COST_SHIMMER_SUBTITLE_WIDTH_FRACTION)
    }
}

/**
 * Relays each message from the view model to the host banner presenter, with a fixed localized
 * title and the Error banner type.
 */
@Composable
internal fun CostErrorBannerEffect(model: CostExplorerViewModel, presentBanner: (String, String, KMPMessageBannerType) -> Unit) {
    // Keyed on Unit, the effect starts once when this enters composition and does not restart on
    // recomposition. It keeps the model and presentBanner it first captured, and the collection is
    // cancelled when the composable leaves composition.
    LaunchedEffect(Unit) {
        // collect suspends for the life of the effect. Each emission, duplicates included, causes
        // one presentBanner call.
        model.bannerMessage.collect { message ->
            presentBanner(Strings.OPERATION_FAILED.localized(), message, KMPMessageBannerType.Error)
        }
    }
}

/**
 * Error card for one section: an icon on the left and a title over a subtitle on the right.
 */
@Composable
internal fun CostErrorCard(
    section: CostErrorSection,
    title: String,
    subtitle: String,
) {
    // The when is exhaustive over SUMMARY and CHART. The dark or light variant is chosen from
    // isDarkModeEffective at composition time.
    val icon: DrawableResource = when (section) {
        CostErrorSection.SUMMARY -> if (isDarkModeEffective()) Res.drawable.ic_cost_manager_dark else Res.drawable.ic_cost_manager_light
        CostErrorSection.CHART -> if (isDarkModeEffective()) Res.drawable.ic_cost_explorer_dark else Res.drawable.ic_cost_explorer_light
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(PADDING_L),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null content description, accessibility services skip the icon and read only the
        // two texts.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.weight(WEIGHT_ERROR_CARD_IMAGE),
        )
        // After the row padding, the width is split in the ratio WEIGHT_ERROR_CARD_IMAGE to
        // WEIGHT_ERROR_CARD_TEXT. The start padding applies inside the text's weighted slot, so it
        // reduces the text width rather than the image width.
        Column(
            modifier = Modifier.weight(WEIGHT_ERROR_CARD_TEXT).padding(start = PADDING_M),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth().padding(bottom = PADDING_XS),
                color = colorScheme().material.onSurface,
                style = getACMATypography().titleMedium,
            )
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                color = colorScheme().material.onSurfaceVariant,
                style = getACMATypography().bodyMedium,
            )
        }
    }
}

/**
 * Shows a full-page error built from the kind. Because the when is used as an expression, a new
 * CostErrorKind value will not compile until it is given a branch here.
 */
@Composable
internal fun CostFullPageError(kind: CostExplorerViewModel.CostErrorKind) {
    val page = when (kind) {
        CostExplorerViewModel.CostErrorKind.NO_CONNECTION -> ErrorPage(
            title = Strings.COST_PAGE_ERROR_NETWORK_TITLE.localized(),
            description = Strings.COST_PAGE_ERROR_NETWORK_SUBTITLE.localized(),
            type = ErrorType.NetworkError,
        )
        CostExplorerViewModel.CostErrorKind.TIMEOUT -> ErrorPage(
            title = Strings.COST_PAGE_ERROR_TIMEOUT_TITLE.localized(),
            description = Strings.COST_PAGE_ERROR_TIMEOUT_SUBTITLE.localized(),
            type = ErrorType.Timeout,
        )
        // The catch-all kind is shown with ErrorType.Client.
        CostExplorerViewModel.CostErrorKind.GENERIC -> ErrorPage(
            title = Strings.COST_PAGE_ERROR_GENERIC_TITLE.localized(),
            description = Strings.COST_PAGE_ERROR_GENERIC_SUBTITLE.localized(),
            type = ErrorType.Client,
        )
    }
    ErrorPageUI(page)
}

/**
 * Placeholder for the summary section: a short label line over a taller amount bar.
 */
@Composable
internal fun CostSummaryShimmer() {
    Column(
        verticalArrangement = Arrangement.spacedBy(PADDING_M),
    ) {
        ShimmerBox(COST_SHIMMER_LINE_HEIGHT, COST_SHIMMER_SUBTITLE_WIDTH_FRACTION)
        ShimmerBox(COST_SHIMMER_AMOUNT_HEIGHT, COST_SHIMMER_AMOUNT_WIDTH_FRACTION)
    }
}

/**
 * Centered message with an optional second line in a smaller style.
 */
@Composable
internal fun ErrorText(primary: String, secondary: String? = null) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(PADDING_L),
        verticalArrangement = Arrangement.spacedBy(PADDING_XS),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = primary,
            modifier = Modifier.fillMaxWidth(),
            color = colorScheme().material.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = getACMATypography().bodyMedium,
        )
        // A null secondary omits the second Text and its spacing gap. An empty string still adds
        // an empty Text plus the PADDING_XS gap.
        if (secondary != null) {
            Text(
                text = secondary,
                modifier = Modifier.fillMaxWidth(),
                color = colorScheme().material.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = getACMATypography().bodySmall,
            )
        }
    }
}

/**
 * Full-width surface-colored band that stacks its content with PADDING_M spacing. Padding defaults
 * to PADDING_L on both axes.
 */
@Composable
internal fun SectionBand(
    modifier: Modifier = Modifier,
    verticalPadding: Dp = PADDING_L,
    horizontalPadding: Dp = PADDING_L,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The caller's modifier comes first, so anything it adds sits outside the background. Because
    // background comes before padding, the surface color also fills the padded area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorScheme().material.surface)
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        verticalArrangement = Arrangement.spacedBy(PADDING_M),
        content = content,
    )
}

/**
 * Section header marked as a heading in semantics, so screen readers can move between sections by
 * heading.
 */
@Composable
internal fun SectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.semantics(mergeDescendants = false) { heading() },
        color = colorScheme().material.onSurface,
        style = sectionTitleStyle(),
    )
}

/**
 * On iOS the style is headlineSmall with its font size replaced by SECTION_TITLE_FONT_SIZE_IOS,
 * and copy keeps its other attributes. Other platforms use titleLarge unchanged.
 */
@Composable
internal fun sectionTitleStyle(): TextStyle =
    if (getPlatform() == Platform.IOS) {
        getACMATypography().headlineSmall.copy(
            fontSize = SECTION_TITLE_FONT_SIZE_IOS,
        )
    } else {
        getACMATypography().titleLarge
    }

/**
 * One rounded shimmer bar. widthFraction is a share of the parent's maximum width, so 0.5f gives
 * half the available width.
 */
@Composable
private fun ShimmerBox(height: Dp, widthFraction: Float = 1f) {
    // clip comes before background, so the shimmer brush is painted only inside the rounded shape.
    Box(
        modifier = Modifier
            .fillMaxWidth(widthFraction)
            .height(height)
            .clip(RoundedCornerShape(CORNER_RADIUS_M))
            .background(acmaShimmerBrush()),
    )
}
