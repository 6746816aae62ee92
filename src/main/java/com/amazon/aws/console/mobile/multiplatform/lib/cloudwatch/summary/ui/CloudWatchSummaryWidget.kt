/*
 * Renders the CloudWatch summary card in Compose and ties it to a DashboardViewModel.
 * CloudWatchSummaryWidget applies the supplied config to the view model, starts the alarm-count
 * fetch and collects the model's state flows. It then wraps every click callback in a helper that
 * logs a metric before running the original action. CloudWatchSummaryContent draws the card from
 * plain values: a header, then an alarm section in one of three states (shimmer, error text or two
 * count cards), then a row of four quick-access buttons. The content composable holds no state of
 * its own, so previews or other callers can drive it directly with counts and callbacks.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Dashboard
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.dashboard.viewModel.DashboardViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.model.CloudWatchSummaryConfig
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.model.CloudWatchSummaryPillType
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.acmaShimmerBrush
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CORNER_RADIUS_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CW_SUMMARY_ALARM_BORDER_ALPHA
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CW_SUMMARY_ALARM_ROW_HEIGHT
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CW_SUMMARY_ALARM_ROW_SPACING
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CW_SUMMARY_CARD_ICON_SIZE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CW_SUMMARY_CARD_ICON_SIZE_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.CW_SUMMARY_QUICK_ACCESS_BUTTON_SIZE_HEIGHT
import com.amazon.aws.console.mobile.multiplatform.lib.theme.DOUBLE_LINE
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FLOAT_XXS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.FLOAT_ZERO
import com.amazon.aws.console.mobile.multiplatform.lib.theme.LocalIsDarkModeOverride
import com.amazon.aws.console.mobile.multiplatform.lib.theme.OUTLINE_BUTTON_BORDER
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_M_L
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_XS
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getACMATypography
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPlatform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.isDarkModeEffective
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.amazon.aws.console.mobile.multiplatform.lib.utils.displayCount
import androidx.compose.material.icons.automirrored.outlined.Article
import androidx.compose.material.icons.outlined.QueryStats

/**
 * Default CloudWatch Summary Widget with a styled container.
 *
 * @param model DashboardViewModel for ViewModel
 * @param config Configuration holding the widget's click callbacks
 * @param modifier Modifier for the widget container
 * @param onHeightMeasured Optional callback receiving the measured content height
 */
@Composable
fun CloudWatchSummaryWidget(
    model: DashboardViewModel,
    config: CloudWatchSummaryConfig,
    modifier: Modifier = Modifier,
    onHeightMeasured: ((Dp) -> Unit)? = null,
) {
    // Apply the config whenever it changes
    LaunchedEffect(config) {
        // applyConfig runs before fetchAlarmCounts inside the same coroutine, so the fetch always
        // starts after the new config is in place. Because the effect is keyed on config, passing
        // a config that is not equal to the previous one cancels this coroutine and runs both
        // calls again.
        model.applyConfig(config)
        // Fetch alarm counts when config is applied
        model.fetchAlarmCounts()
    }
    
    // collectAsState is called without an initial value, which Compose only allows for a
    // StateFlow, so each of these reads the flow's current value at once and recomposes the widget
    // when it changes.
    val viewState by model.viewState.collectAsState()
    // The counts are nullable; CloudWatchSummaryContent treats both being null with no error
    // message as the loading state.
    val inAlarmCount by model.inAlarmCount.collectAsState()
    val insufficientDataCount by model.insufficientDataCount.collectAsState()
    val alarmDataErrorMessage by model.alarmDataErrorMessage.collectAsState()
    // This value is not used directly here; it is handed to descendants through the
    // CompositionLocalProvider below.
    val isDarkModeOverride by model.isDarkModeOverride.collectAsState()
    
    // Get config from view state if available, otherwise use the provided config
    val effectiveConfig = when (val state = viewState) {
        is DashboardViewModel.ViewState.Success -> state.config
        is DashboardViewModel.ViewState.Loading -> config
    }

    // viewDetail depends only on whether an error message exists. For example, the message
    // "Timeout" gives VIEW_DETAIL_ERROR, and null gives VIEW_DETAIL_NORMAL.
    val viewDetail = if (alarmDataErrorMessage != null) DashboardViewModel.VIEW_DETAIL_ERROR else DashboardViewModel.VIEW_DETAIL_NORMAL

    // These effects enter the composition only while the state is Success. If the state drops back
    // to Loading they are removed and cancelled. On the next Success, LaunchedEffect(Unit) starts
    // again, so the "shown" metric is logged each time Success is reached, not just once per
    // widget.
    if (viewState is DashboardViewModel.ViewState.Success) {
        LaunchedEffect(Unit) {
            model.logCloudWatchMetric("ui_cloudwatch_summary_card_shown")
        }

        // Log alarm data errors when they occur
        LaunchedEffect(viewDetail) {
            // Keyed on viewDetail rather than on the message, so a new error text while already in
            // the error state does not log again. Both checks below are true in the same cases,
            // because viewDetail is derived from alarmDataErrorMessage.
            if (viewDetail == DashboardViewModel.VIEW_DETAIL_ERROR) {
                model.logCountlyViewMetric(viewDetail)
            }
            if (alarmDataErrorMessage != null) {
                model.logAlarmDataError()
            }
        }
    }

    // Descendants that read LocalIsDarkModeOverride get the view model's current override value
    // instead of any value provided higher up.
    CompositionLocalProvider(LocalIsDarkModeOverride provides isDarkModeOverride) {
        // The copy replaces every callback with a logging wrapper. Each wrapper calls the callback
        // taken from effectiveConfig, not from the copy, so a wrapper never calls itself. The card
        // is therefore always built from the config in the view state once it is Success, and from
        // the widget's config parameter before that.
        CloudWatchSummaryContent(
            config = effectiveConfig.copy(
                onDashboardsClick = { dashboardsPillClick(model, effectiveConfig) },
                onLogInsightsClick = { logInsightsPillClick(model, effectiveConfig) },
                onLogsClick = { logsPillClick(model, effectiveConfig) },
                onAlarmsClick = { alarmsPillClick(model, effectiveConfig) },
                onInAlarmClick = { alarmRowTapClick(model, effectiveConfig) },
                onInsufficientClick = { insufficientDataRowClick(model, effectiveConfig) },
                onHeaderClick = { headerClick(model, effectiveConfig) },
            ),
            modifier = modifier,
            inAlarmCount = inAlarmCount,
            insufficientDataCount = insufficientDataCount,
            alarmDataErrorMessage = alarmDataErrorMessage,
            onHeightMeasured = onHeightMeasured,
        )
    }
}

/**
 * Dashboards pill row with metrics logging.
 */
private fun dashboardsPillClick(
    model: DashboardViewModel,
    config: CloudWatchSummaryConfig,
) {
    // Pill taps go through handleButtonClick, which logs a tap metric and a CloudWatch metric and
    // then runs the action.
    handleButtonClick(model, CloudWatchSummaryPillType.DASHBOARDS, config.onDashboardsClick)
}

/**
 * Insufficient data row with metrics logging.
 */
private fun insufficientDataRowClick(
    model: DashboardViewModel,
    config: CloudWatchSummaryConfig,
) {
    // Row taps log only the tap metric with a fixed tap name, unlike pill taps, which also log the
    // pill-tapped CloudWatch metric.
    model.logCountlyTapMetric(ACMATapName.CW_SUMMARY_CARD_INSUFFICIENT_DATA_ROW)
    config.onInsufficientClick()
}

/**
 * Alarms pill row with metrics logging.
 */
private fun alarmsPillClick(
    model: DashboardViewModel,
    config: CloudWatchSummaryConfig,
) {
    handleButtonClick(model, CloudWatchSummaryPillType.ALARMS, config.onAlarmsClick)
}

/**
 * Logs pill row with metrics logging.
 */
private fun logsPillClick(
    model: DashboardViewModel,
    config: CloudWatchSummaryConfig,
) {
    handleButtonClick(model, CloudWatchSummaryPillType.LOGS, config.onLogsClick)
}

/**
 * Header click with metrics logging.
 */
private fun headerClick(
    model: DashboardViewModel,
    config: CloudWatchSummaryConfig,
) {
    // The header has its own logging call on the view model instead of a tap name, and it logs
    // before navigating.
    model.logHeaderTap()
    config.onHeaderClick()
}

/**
 * Alarm row tap with metrics logging.
 */
private fun alarmRowTapClick(
    model: DashboardViewModel,
    config: CloudWatchSummaryConfig,
) {
    // The metric is logged before the callback runs, so it is recorded even if the callback throws
    // or navigates away.
    model.logCountlyTapMetric(ACMATapName.CW_SUMMARY_CARD_IN_ALARM_ROW)
    config.onInAlarmClick()
}

/**
 * Log Insights pill row with metrics logging.
 */
private fun logInsightsPillClick(
    model: DashboardViewModel,
    config: CloudWatchSummaryConfig,
) {
    // The LOGS_INSIGHTS pill type selects the tap name through getTapNameForPillType, and its enum
    // name is sent as the metric value.
    handleButtonClick(model, CloudWatchSummaryPillType.LOGS_INSIGHTS, config.onLogInsightsClick)
}

/**
 * Generic button click helper that handles metrics logging and action execution.
 *
 * @param model DashboardViewModel for ViewModel and metrics logging
 * @param buttonType CloudWatchSummaryPillType for the button being clicked
 * @param onClick Callback function to execute when button is clicked
 */
private fun handleButtonClick(
    model: DashboardViewModel,
    buttonType: CloudWatchSummaryPillType,
    onClick: () -> Unit,
) {
    // Log tap metric with button type
    model.logCountlyTapMetric(model.getTapNameForPillType(buttonType), buttonType.name)
    
    // Log general CloudWatch metric with the button type as value
    model.logCloudWatchMetric("ui_cloudwatch_summary_card_pill_tapped", buttonType.name)
    
    // Execute the click action
    onClick()
}

/**
 * Internal composable that displays the CloudWatch content.
 *
 * @param config Configuration holding the widget's click callbacks
 * @param modifier Modifier for the content container
 * @param inAlarmCount Number of in-alarm alarms, or null if not available
 * @param insufficientDataCount Number of insufficient data alarms, or null if not available
 * @param alarmDataErrorMessage Error message from alarm data fetching (null when no error)
 * @param onHeightMeasured Optional callback receiving the measured content height
 */
@Composable
fun CloudWatchSummaryContent(
    config: CloudWatchSummaryConfig,
    modifier: Modifier = Modifier,
    inAlarmCount: Int? = null,
    insufficientDataCount: Int? = null,
    alarmDataErrorMessage: String? = null,
    onHeightMeasured: ((Dp) -> Unit)? = null,
) {
    // The color scheme, platform check and density are read once here and shared by the card's
    // shape, color, elevation and height measurement.
    val colorScheme = colorScheme()
    // On iOS the card is a flat rectangle with zero elevation and an iOS-specific background.
    // Other platforms get the Material card shape, the surface color and PADDING_S elevation.
    val isIOS = getPlatform() == Platform.IOS
    // The density converts the measured pixel height into Dp for onHeightMeasured.
    val density = LocalDensity.current

    // The card is wrapped in AcmaTheme using the effective dark-mode flag, so the Material
    // components inside take that theme.
    AcmaTheme(darkTheme = isDarkModeEffective()) {
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = if (isIOS) RectangleShape else CardDefaults.shape,
            colors = CardDefaults.cardColors(
                containerColor = if (isIOS) colorScheme.dashboardCardBackgroundIOS else colorScheme.material.surface,
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = if (isIOS) FLOAT_ZERO.dp else PADDING_S),
        ) {
            // onGloballyPositioned comes before padding in the chain, so the reported height
            // includes PADDING_M_L above and below the content. For example, 300 px at density 2
            // is reported as 150.dp. The callback can fire on every layout pass, so it may receive
            // the same value repeatedly.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .onGloballyPositioned { coordinates ->
                        onHeightMeasured?.invoke(with(density) { coordinates.size.height.toDp() })
                    }
                    .padding(PADDING_M_L)
            ) {
                // The header's callback is the logging wrapper built in CloudWatchSummaryWidget,
                // when the card is created through that widget.
                CloudWatchHeader(config.onHeaderClick)

                Spacer(modifier = Modifier.height(PADDING_M))

                // Alarm summary section
                when {
                    // The order of these branches decides the state. All three null shows the
                    // shimmer. Any error message shows the error text, even if counts are present.
                    // Otherwise the counts are shown, and a missing count appears as 0, so
                    // inAlarmCount 4 with insufficientDataCount null shows 4 and 0.
                    inAlarmCount == null && insufficientDataCount == null && alarmDataErrorMessage == null -> {
                        // Loading state: show shimmer
                        AlarmSectionShimmer()
                    }
                    // Error is checked before success, so an error message hides counts left over
                    // from an earlier fetch.
                    alarmDataErrorMessage != null -> {
                        // Error state: show error message
                        AlarmErrorState(alarmDataErrorMessage)
                    }
                    else -> {
                        // Success state: show alarm data
                        AlarmSummarySection(
                            inAlarmCount = inAlarmCount ?: 0,
                            insufficientDataCount = insufficientDataCount ?: 0,
                            onInAlarmRowClick = config.onInAlarmClick,
                            onInsufficientDataRowClick = config.onInsufficientClick,
                        )
                    }
                }

                // The quick-access grid sits outside the when, so it appears in the loading, error
                // and success states alike.
                Spacer(modifier = Modifier.height(PADDING_M_L))

                // Quick Access Grid (always visible)
                QuickAccessGrid(
                    onDashboardsClick = config.onDashboardsClick,
                    onLogsInsightsClick = config.onLogInsightsClick,
                    onLogsClick = config.onLogsClick,
                    onAlarmsClick = config.onAlarmsClick,
                )
            }
        }
    }
}

/**
 * Both the whole row and the trailing VIEW text are clickable with the same handler, so a tap
 * anywhere on the header reaches onHeaderClick. The title is the only weighted child, so it takes
 * all leftover width and pushes VIEW to the end.
 */
@Composable
private fun CloudWatchHeader(
    onHeaderClick: () -> Unit,
) {
    val colorScheme = colorScheme()
    val isIOS = getPlatform() == Platform.IOS
    
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onHeaderClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title uses a larger headline style with SemiBold weight on iOS, and titleLarge with
        // Medium weight elsewhere.
        Text(
            text = Strings.CLOUDWATCH.localized(),
            modifier = Modifier.weight(FLOAT_XXS),
            style = if (isIOS) {
                getACMATypography().headlineSmall
            } else {
                getACMATypography().titleLarge
            },
            fontWeight = if (isIOS) FontWeight.SemiBold else FontWeight.Medium,
            color = colorScheme.material.onSurface,
        )
        Text(
            text = Strings.VIEW.localized(),
            modifier = Modifier.clickable(onClick = onHeaderClick),
            style = getACMATypography().bodySmall,
            color = colorScheme.material.primary,
        )
    }
}

/**
 * Placeholder shown while the alarm counts are loading.
 */
@Composable
private fun AlarmSectionShimmer() {
    // The two boxes use the same weight, height, spacing and corner shape as the two alarm cards,
    // so the layout keeps its size when the counts arrive. Both boxes share one brush instance.
    val shimmerBrush = acmaShimmerBrush()
    val shape = RoundedCornerShape(CORNER_RADIUS_M)

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(CW_SUMMARY_ALARM_ROW_SPACING),
    ) {
        Box(
            modifier = Modifier
                .weight(FLOAT_XXS)
                .height(CW_SUMMARY_ALARM_ROW_HEIGHT)
                .clip(shape)
                .background(shimmerBrush)
        )
        Box(
            modifier = Modifier
                .weight(FLOAT_XXS)
                .height(CW_SUMMARY_ALARM_ROW_HEIGHT)
                .clip(shape)
                .background(shimmerBrush)
        )
    }
}

/**
 * Shows the alarm data error message in place of the alarm counts.
 */
@Composable
private fun AlarmErrorState(errorMessage: String) {
    // The message is shown as given, in one Row with vertical PADDING_S, in place of the two count
    // cards.
    val colorScheme = colorScheme()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = PADDING_S),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = errorMessage,
            style = getACMATypography().bodySmall,
            color = colorScheme.material.onSurface,
            lineHeight = getACMATypography().bodySmall.lineHeight,
        )
    }
}

/**
 * Row with the in-alarm and insufficient-data alarm count cards.
 */
@Composable
private fun AlarmSummarySection(
    inAlarmCount: Int,
    insufficientDataCount: Int,
    onInAlarmRowClick: () -> Unit,
    onInsufficientDataRowClick: () -> Unit,
) {
    val colorScheme = colorScheme()
    // This localized cap text is passed to displayCount with each count to build the text shown on
    // each card.
    val maxCount = Strings.ALARM_COUNT_MAX.localized()
    
    // IntrinsicSize.Max sets the row to its tallest child's height, and fillMaxHeight on each card
    // then stretches both to that height. For example, if one label wraps to two lines, both cards
    // become as tall as that card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(CW_SUMMARY_ALARM_ROW_SPACING),
    ) {
        // In alarm card
        AlarmSummaryCard(
            modifier = Modifier.weight(FLOAT_XXS).fillMaxHeight(),
            value = displayCount(inAlarmCount, maxCount),
            label = Strings.IN_ALARM.localized(),
            textColor = colorScheme.alarmAlarm,
            backgroundColor = colorScheme.alarmAlarmBackground,
            onClick = onInAlarmRowClick,
        )

        // Insufficient data card
        AlarmSummaryCard(
            modifier = Modifier.weight(FLOAT_XXS).fillMaxHeight(),
            value = displayCount(insufficientDataCount, maxCount),
            label = Strings.INSUFFICIENT_DATA.localized(),
            textColor = colorScheme.alarmInsufficient,
            backgroundColor = colorScheme.alarmInsufficientBackground,
            onClick = onInsufficientDataRowClick,
        )
    }
}


/**
 * The modifier order matters. clip comes before background, border and clickable, so the fill,
 * outline and touch feedback all follow the rounded shape. The border reuses the text color at
 * reduced alpha, and the leading bar uses the full text color.
 */
@Composable
private fun AlarmSummaryCard(
    modifier: Modifier = Modifier,
    value: String,
    label: String,
    textColor: Color,
    backgroundColor: Color,
    onClick: () -> Unit,
) {
    val colorScheme = colorScheme()
    val isIOS = getPlatform() == Platform.IOS
    val shape = RoundedCornerShape(CORNER_RADIUS_M)
    
    // heightIn sets only a minimum, so a two-line label can make the card taller than
    // CW_SUMMARY_ALARM_ROW_HEIGHT.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = CW_SUMMARY_ALARM_ROW_HEIGHT)
            .clip(shape)
            .background(color = backgroundColor)
            .border(OUTLINE_BUTTON_BORDER, textColor.copy(alpha = CW_SUMMARY_ALARM_BORDER_ALPHA), shape)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Colored accent bar on the leading edge
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(PADDING_S)
                .background(color = textColor)
        )
        // The count comes first and the label second, spaced by PADDING_M.
        Row(
            modifier = Modifier.padding(horizontal = PADDING_M, vertical = PADDING_M),
            horizontalArrangement = Arrangement.spacedBy(PADDING_M),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = value,
                style = getACMATypography().titleMedium,
                fontWeight = FontWeight.SemiBold,
                color = textColor,
            )
            // Labels use labelSmall on iOS and bodySmall elsewhere. They are cut off with an
            // ellipsis after DOUBLE_LINE lines.
            Text(
                text = label,
                style = if (isIOS) {
                    getACMATypography().labelSmall
                } else {
                    getACMATypography().bodySmall
                },
                fontWeight = FontWeight.Normal,
                color = colorScheme.material.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = DOUBLE_LINE,
            )
        }
    }
}

/**
 * Four buttons with equal weight split the width evenly, in the order dashboards, log groups, Logs
 * Insights, alarms. Only the Logs Insights button overrides the icon size.
 */
@Composable
private fun QuickAccessGrid(
    onDashboardsClick: () -> Unit,
    onLogsInsightsClick: () -> Unit,
    onLogsClick: () -> Unit,
    onAlarmsClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(CW_SUMMARY_ALARM_ROW_SPACING),
    ) {
        QuickAccessButton(
            icon = Icons.Outlined.Dashboard,
            label = Strings.DASHBOARDS.localized(),
            onClick = onDashboardsClick,
            modifier = Modifier.weight(FLOAT_XXS),
        )
        QuickAccessButton(
            icon = Icons.AutoMirrored.Outlined.Article,
            label = Strings.LOG_GROUPS_BUTTON.localized(),
            onClick = onLogsClick,
            modifier = Modifier.weight(FLOAT_XXS),
        )
        // Note the argument mapping: onLogsInsightsClick goes to the Logs Insights button and
        // onLogsClick to the log groups button.
        QuickAccessButton(
            icon = Icons.Outlined.QueryStats,
            label = Strings.LOGS_INSIGHTS_BUTTON.localized(),
            onClick = onLogsInsightsClick,
            modifier = Modifier.weight(FLOAT_XXS),
            iconSize = CW_SUMMARY_CARD_ICON_SIZE_L,
        )
        QuickAccessButton(
            icon = Icons.Outlined.Notifications,
            label = Strings.ALARMS.localized(),
            onClick = onAlarmsClick,
            modifier = Modifier.weight(FLOAT_XXS),
        )
    }
}

/**
 * Each button is a fixed-height card holding a centered icon, with a centered label of up to two
 * lines below it.
 */
@Composable
private fun QuickAccessButton(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconSize: Dp = CW_SUMMARY_CARD_ICON_SIZE,
) {
    val colorScheme = colorScheme()
    val isDarkMode = isDarkModeEffective()
    // In dark mode the card uses the highest surface container color so it stands out from the
    // card behind it. In light mode it uses the plain surface color.
    val containerColor = if (isDarkMode) colorScheme.material.surfaceContainerHighest else colorScheme.material.surface
    val shape = RoundedCornerShape(CORNER_RADIUS_M)
    // Buttons get an outline only in dark mode
    val borderModifier = if (isDarkMode) {
        // The outline shares the card's rounded shape. In light mode the empty Modifier makes the
        // later then call do nothing.
        Modifier.border(OUTLINE_BUTTON_BORDER, colorScheme.material.outlineVariant, shape)
    } else {
        Modifier
    }
    
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The border is added before clickable and before the Card's own shape is applied, so the
        // outline is drawn around the card's full width and fixed height.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(CW_SUMMARY_QUICK_ACCESS_BUTTON_SIZE_HEIGHT)
                .then(borderModifier)
                .clickable(onClick = onClick),
            shape = shape,
            colors = CardDefaults.cardColors(containerColor = containerColor),
            elevation = CardDefaults.cardElevation(defaultElevation = PADDING_XS),
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // The label doubles as the icon's content description, so screen readers announce
                // the same text that is shown below it.
                Icon(
                    imageVector = icon,
                    contentDescription = label,
                    modifier = Modifier.size(iconSize),
                    tint = colorScheme.material.onSurface,
                )
            }
        }

        Spacer(modifier = Modifier.height(PADDING_M))
        
        // fillMaxWidth with centered alignment keeps labels of different lengths centered under
        // their equal-width buttons.
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            style = getACMATypography().labelSmall,
            color = colorScheme.material.onSurface,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = DOUBLE_LINE,
        )
    }
}
