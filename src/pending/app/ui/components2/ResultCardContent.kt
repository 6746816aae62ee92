/*
 * Lays out one card row in a ConstraintLayout: a URL image decoded as SVG at a fixed pixel size, a
 * title and a secondary text stacked to its right, and an icon pinned to the top end when
 * showChevron is true. The showChevron flag controls three things together: whether the icon is
 * composed, which anchor both texts' end edges link to, and which end padding they use. All inputs
 * are plain values, and the only remembered state is the image painter.
 */
package app.ui.components2

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.theme.Dimens
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.fallback
import coil3.request.placeholder
import coil3.svg.SvgDecoder

// Card row: an SVG image, a title and a subtitle beside it, and an optional trailing icon.
@Composable
private fun ResultCardContent(
    imageUrl: String,
    showChevron: Boolean,
    title: String,
    linkText: String,
    chevronResId: Int,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(modifier = modifier) {
        // chevronRef is always created, but it is linked only when showChevron is true, because
        // only then is the icon composed.
        val (imageRef, titleRef, linkRef, chevronRef) = createRefs()

        // The SVG is decoded at the pixel size of the image slot
        val sizePx = (dimensionResource(2131166280).value.toInt() * Resources.getSystem().displayMetrics.density).toInt()
        val context = LocalContext.current
        // sizePx truncates the dp value before scaling and uses the system display density. For
        // example, 48dp at density 2.625 gives 126 px for Coil to decode to. The same drawable is
        // used as placeholder, error and fallback image, so the slot shows it whenever the SVG is
        // not available.
        val painter = rememberAsyncImagePainter(
            ImageRequest.Builder(context)
                .decoderFactory(SvgDecoder.Factory())
                .data(imageUrl)
                .size(sizePx)
                .placeholder(2131230989)
                .error(2131230989)
                .fallback(2131230989)
                .build()
        )

        // Padding comes before the size modifiers, so the image keeps the decoded size while its
        // footprint grows by the paddings. The clip is applied after sizing, so the rounded
        // corners follow the image bounds.
        Image(
            painter = painter,
            contentDescription = stringResource(2132017564),
            modifier = Modifier
                .padding(horizontal = Dimens.startPadding, vertical = Dimens.verticalPadding)
                .height(dimensionResource(2131166280))
                .width(dimensionResource(2131166280))
                .clip(RoundedCornerShape(Dimens.smallSpacing))
                .constrainAs(imageRef) {
                    // The image is anchored to the parent's top-start, and both texts position
                    // themselves relative to it.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
        )

        // Both text paddings are dropped and the line height is trimmed at top and bottom, so the
        // title's first line starts at the top padding edge with no extra leading above it.
        Text(
            text = title,
            modifier = Modifier
                .padding(
                    top = Dimens.verticalPadding,
                    end = if (showChevron) Dimens.chevronEndPadding else Dimens.endPadding,
                )
                .fillMaxWidth()
                .constrainAs(titleRef) {
                    top.linkTo(imageRef.top)
                    start.linkTo(imageRef.end)
                    // With the chevron, the title ends at the icon's start so the two cannot
                    // overlap; without it, the title reaches the parent's end.
                    end.linkTo(if (showChevron) chevronRef.start else parent.end)
                },
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyLarge.copy(
                platformStyle = PlatformTextStyle(includeFontPadding = false),
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Top,
                    trim = LineHeightStyle.Trim.Both,
                ),
            ),
        )

        Text(
            text = linkText,
            modifier = Modifier
                .padding(
                    end = if (showChevron) Dimens.chevronEndPadding else Dimens.endPadding,
                    bottom = Dimens.verticalPadding,
                )
                .fillMaxWidth()
                .constrainAs(linkRef) {
                    // This text sits directly below the title and shares the image's end as its
                    // start, so the two texts stay left-aligned.
                    top.linkTo(titleRef.bottom)
                    start.linkTo(imageRef.end)
                    end.linkTo(if (showChevron) chevronRef.start else parent.end)
                },
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = MaterialTheme.typography.bodyMedium,
        )

        // The icon is pinned to the parent's top-end on its own and does not depend on the texts.
        // The texts' end links and larger end padding are what keep them clear of it.
        if (showChevron) {
            Icon(
                painter = painterResource(chevronResId),
                contentDescription = stringResource(2132017564),
                modifier = Modifier
                    .padding(
                        start = Dimens.startPadding,
                        top = Dimens.smallSpacing,
                        end = Dimens.endPadding,
                    )
                    .constrainAs(chevronRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
