@file:JvmName("RecentResourcesWidgetKt")

package com.amazon.aws.console.mobile.multiplatform.lib.recentResource.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMASVGImage
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResource
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResourceConfig
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.viewmodel.RecentResourcesViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.LocalIsDarkModeOverride
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.isDarkModeEffective
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

// Recent resources shown on one page of the widget's pager.
private const val ITEMS_PER_PAGE = 3

/**
 * The home screen card of recently visited resources, paged ITEMS_PER_PAGE at a time. Nothing is drawn while there are no recents.
 * A tap records the tap metrics with the item's position, then hands the resource to
 * config.onResourceClick; the header hands on to config.onHeaderClick.
 */
@Composable
fun RecentResourcesWidget(
    viewModel: RecentResourcesViewModel,
    config: RecentResourceConfig,
    modifier: Modifier = Modifier,
) {
    val recents by viewModel.recents.collectAsState()
    val regionDisplayMap by viewModel.regionDisplayMap.collectAsState()
    val darkModeOverride by viewModel.isDarkModeOverride.collectAsState()

    // The list metric is sent once per distinct count shown.
    LaunchedEffect(recents.size) {
        if (recents.isNotEmpty()) viewModel.onWidgetShown(recents.size)
    }
    if (recents.isEmpty()) return

    CompositionLocalProvider(LocalIsDarkModeOverride provides (darkModeOverride ?: LocalIsDarkModeOverride.current)) {
        AcmaTheme(darkTheme = isDarkModeEffective()) {
            val colorScheme = colorScheme()
            val pages = recents.chunked(ITEMS_PER_PAGE)
            val pagerState = rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0f) { pages.size }
            Card(
                modifier = modifier.fillMaxWidth(),
                elevation = CardDefaults.cardElevation(defaultElevation = PADDING_S),
                colors = CardDefaults.cardColors(containerColor = colorScheme.material.surface),
            ) {
                Column(modifier = Modifier.padding(start = PADDING_L, top = PADDING_M, end = PADDING_L, bottom = PADDING_M)) {
                    Text(
                        text = Strings.RECENT_RESOURCES.localized(),
                        modifier = Modifier.clickable(onClick = config.onHeaderClick).padding(bottom = PADDING_S),
                        color = colorScheme.material.onSurface,
                        style = getACMATypography().headlineSmall,
                    )
                    HorizontalPager(state = pagerState, verticalAlignment = Alignment.Top) { page ->
                        Column(modifier = Modifier.fillMaxWidth()) {
                            pages[page].forEachIndexed { index, resource ->
                                val position = page * ITEMS_PER_PAGE + index
                                RecentResourceItem(
                                    resource = resource,
                                    regionDisplayName = regionDisplayMap[resource.region] ?: resource.region,
                                    colorScheme = colorScheme,
                                    onClick = {
                                        viewModel.onResourceTapped(resource, position)
                                        config.onResourceClick(resource)
                                    },
                                )
                            }
                        }
                    }
                    // Page dots only when there is more than one page.
                    if (pages.size > 1) {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(top = PADDING_S),
                            horizontalArrangement = Arrangement.Center,
                        ) {
                            repeat(pages.size) { page ->
                                Box(
                                    modifier = Modifier
                                        .padding(horizontal = PADDING_XS)
                                        .size(6.dp)
                                        .background(
                                            color = if (pagerState.currentPage == page) {
                                                colorScheme.material.primary
                                            } else {
                                                colorScheme.material.outlineVariant
                                            },
                                            shape = CircleShape,
                                        ),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun RecentResourceItem(
    resource: RecentResource,
    regionDisplayName: String,
    colorScheme: ACMAColors.ExtendedColorScheme,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = PADDING_S),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val iconModifier = Modifier.size(32.dp)
        val iconUrl = resource.serviceIconUrl
        if (iconUrl.isNullOrBlank()) {
            ServiceIconFallback(colorScheme, iconModifier)
        } else {
            ACMASVGImage(data = iconUrl, contentDescription = resource.resourceType, modifier = iconModifier) {
                ServiceIconFallback(colorScheme, iconModifier)
            }
        }
        Spacer(modifier = Modifier.width(PADDING_M))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = resource.name,
                color = colorScheme.material.onSurface,
                style = getACMATypography().bodyMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = "${resource.resourceType} · $regionDisplayName",
                color = colorScheme.material.onSurfaceVariant,
                style = getACMATypography().bodySmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

// Drawn when a resource has no service icon or its icon cannot be loaded.
@Composable
private fun ServiceIconFallback(colorScheme: ACMAColors.ExtendedColorScheme, modifier: Modifier = Modifier) {
    Box(modifier = modifier.background(colorScheme.material.surfaceVariant, RoundedCornerShape(6.dp)))
}
