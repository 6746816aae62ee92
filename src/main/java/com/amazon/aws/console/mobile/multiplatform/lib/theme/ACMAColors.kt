package com.amazon.aws.console.mobile.multiplatform.lib.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * The app's colors: a Material scheme for each mode, wrapped with the colors Material has no slot
 * for, plus the fixed chart, gradient and debug-button colors. The palette is the one the extended
 * theme (theme.extended.ExtendedColors) uses.
 */
object ACMAColors {

    /**
     * A Material color scheme with the app's own extra roles. The getters keep the names the
     * Java callers use.
     */
    class ExtendedColorScheme(
        val material: ColorScheme,
        @get:JvmName("getSuccess_0d7_KjU") val success: Color,
        @get:JvmName("getOnSuccess_0d7_KjU") val onSuccess: Color,
        @get:JvmName("getInfo_0d7_KjU") val info: Color,
        @get:JvmName("getOnInfo_0d7_KjU") val onInfo: Color,
        @get:JvmName("getWarning_0d7_KjU") val warning: Color,
        @get:JvmName("getAmazonOrange_0d7_KjU") val amazonOrange: Color,
        @get:JvmName("getPrimaryFixed_0d7_KjU") val primaryFixed: Color,
        @get:JvmName("getOnPrimaryFixed_0d7_KjU") val onPrimaryFixed: Color,
        @get:JvmName("getQLoadingProgress_0d7_KjU") val qLoadingProgress: Color,
        @get:JvmName("getQLoadingBackground_0d7_KjU") val qLoadingBackground: Color,
        @get:JvmName("getQWelcomeCostBlue_0d7_KjU") val qWelcomeCostBlue: Color,
        @get:JvmName("getQWelcomeNetworkBlue_0d7_KjU") val qWelcomeNetworkBlue: Color,
        @get:JvmName("getQWelcomeOpsBlue_0d7_KjU") val qWelcomeOpsBlue: Color,
        @get:JvmName("getQWelcomePluginsPink_0d7_KjU") val qWelcomePluginsPink: Color,
        @get:JvmName("getQWelcomeResourcePurple_0d7_KjU") val qWelcomeResourcePurple: Color,
        @get:JvmName("getBillingButtonBackgroundIOS_0d7_KjU") val billingButtonBackgroundIOS: Color,
        @get:JvmName("getBillingButtonBorder_0d7_KjU") val billingButtonBorder: Color,
        @get:JvmName("getBillingRowBackgroundIOS_0d7_KjU") val billingRowBackgroundIOS: Color,
        @get:JvmName("getAlarmOk_0d7_KjU") val alarmOk: Color,
        @get:JvmName("getAlarmAlarm_0d7_KjU") val alarmAlarm: Color,
        @get:JvmName("getAlarmInsufficient_0d7_KjU") val alarmInsufficient: Color,
        @get:JvmName("getAlarmAlarmBackground_0d7_KjU") val alarmAlarmBackground: Color,
        @get:JvmName("getAlarmInsufficientBackground_0d7_KjU") val alarmInsufficientBackground: Color,
        @get:JvmName("getOnWarningContainer_0d7_KjU") val onWarningContainer: Color,
        @get:JvmName("getDashboardCardBackgroundIOS_0d7_KjU") val dashboardCardBackgroundIOS: Color,
    ) {
        /**
         * Base of the loading shimmer (acmaShimmerBrush tints it at 8% and 24%): the scheme's
         * on-surface color, so the band is dark on light themes and light on dark ones.
         */
        @get:JvmName("getShimmerHighlight_0d7_KjU")
        val shimmerHighlight: Color get() = material.onSurface
    }

    /** Alarm counts sit on a faint tint of their own color. */
    private const val ALARM_BACKGROUND_ALPHA = 0.12f

    private val deepBlue = Color(0xFF006CE0)
    private val skyBlue = Color(0xFF42B4FF)
    private val secondaryBlue = Color(0xFF0F141A)
    private val darkGray1 = Color(0xFF131920)
    private val darkGray2 = Color(0xFF161D26)
    private val slate800 = Color(0xFF232B37)
    private val slate600 = Color(0xFF424650)
    private val midGray = Color(0xFF656871)
    private val gray400 = Color(0xFF8C8C94)
    private val lightGray1 = Color(0xFFDEDEE3)
    private val lightGray2 = Color(0xFFEBEBF0)
    private val offWhite = Color(0xFFF9F9FA)
    private val lightBackground = Color(0xFFF5F5F7)
    private val red = Color(0xFFDC2626)
    private val redDark = Color(0xFFFF453A)
    private val green = Color(0xFF10B981)
    private val greenDark = Color(0xFF30D158)
    private val blue = Color(0xFF3B82F6)
    private val blueDark = Color(0xFF0A84FF)
    private val orangeAccent = Color(0xFFF97316)
    private val orangeDark = Color(0xFFFF9500)
    private val yellow = Color(0xFFEAB308)
    private val violet = Color(0xFF8B5CF6)
    private val indigo = Color(0xFF6366F1)
    private val cyan = Color(0xFF06B6D4)

    val lightColors = ExtendedColorScheme(
        material = lightColorScheme(
            primary = deepBlue,
            onPrimary = Color.White,
            secondary = slate800,
            onSecondary = lightGray2,
            background = Color.White,
            onBackground = secondaryBlue,
            surface = Color.White,
            onSurface = secondaryBlue,
            surfaceVariant = lightGray2,
            onSurfaceVariant = midGray,
            outline = gray400,
            outlineVariant = lightGray2,
            surfaceContainer = offWhite,
            surfaceContainerLowest = Color.White,
        ),
        success = green,
        onSuccess = Color.White,
        info = blue,
        onInfo = Color.White,
        warning = orangeAccent,
        amazonOrange = amazon_orange,
        primaryFixed = amazon_orange,
        onPrimaryFixed = grey900,
        qLoadingProgress = q_loading_progress,
        qLoadingBackground = q_loading_background,
        qWelcomeCostBlue = q_welcome_costs_light_blue,
        qWelcomeNetworkBlue = q_welcome_network_light_blue,
        qWelcomeOpsBlue = q_welcome_ops_light_blue,
        qWelcomePluginsPink = q_welcome_plugins_light_pink,
        qWelcomeResourcePurple = q_welcome_resources_light_purple,
        billingButtonBackgroundIOS = Color.White,
        billingButtonBorder = billing_button_border,
        billingRowBackgroundIOS = lightBackground,
        alarmOk = green,
        alarmAlarm = red,
        alarmInsufficient = gray400,
        alarmAlarmBackground = red.copy(alpha = ALARM_BACKGROUND_ALPHA),
        alarmInsufficientBackground = gray400.copy(alpha = ALARM_BACKGROUND_ALPHA),
        onWarningContainer = orangeAccent,
        dashboardCardBackgroundIOS = Color.White,
    )

    val darkColors = ExtendedColorScheme(
        material = darkColorScheme(
            primary = skyBlue,
            onPrimary = secondaryBlue,
            secondary = lightGray1,
            onSecondary = slate600,
            background = billing_row_background_ios_dark,
            onBackground = offWhite,
            surface = billing_row_background_ios_dark,
            onSurface = offWhite,
            surfaceVariant = darkGray2,
            onSurfaceVariant = gray400,
            outline = midGray,
            outlineVariant = slate600,
            surfaceContainer = darkGray1,
            surfaceContainerLowest = secondaryBlue,
        ),
        success = greenDark,
        onSuccess = secondaryBlue,
        info = blueDark,
        onInfo = Color.White,
        warning = orangeDark,
        amazonOrange = amazon_orange,
        primaryFixed = amazon_orange,
        onPrimaryFixed = grey900,
        qLoadingProgress = q_loading_progress_dark,
        qLoadingBackground = q_loading_background,
        qWelcomeCostBlue = q_welcome_costs_dark_blue,
        qWelcomeNetworkBlue = q_welcome_network_dark_blue,
        qWelcomeOpsBlue = q_welcome_ops_dark_blue,
        qWelcomePluginsPink = q_welcome_plugins_dark_pink,
        qWelcomeResourcePurple = q_welcome_resources_dark_purple,
        billingButtonBackgroundIOS = billing_button_background_iOS_dark,
        billingButtonBorder = billing_button_border,
        billingRowBackgroundIOS = billing_row_background_ios_dark,
        alarmOk = greenDark,
        alarmAlarm = redDark,
        alarmInsufficient = gray400,
        alarmAlarmBackground = redDark.copy(alpha = ALARM_BACKGROUND_ALPHA),
        alarmInsufficientBackground = gray400.copy(alpha = ALARM_BACKGROUND_ALPHA),
        onWarningContainer = orangeDark,
        dashboardCardBackgroundIOS = dashboard_card_background_ios_dark,
    )

    /** Series colors of the cost charts, taken in turn and repeated past the end. */
    val costExplorerChartColors = listOf(blue, violet, cyan, orangeAccent, green, indigo, yellow, red)

    /** Line colors of the CloudWatch metric graphs, taken in turn and repeated past the end. */
    val cloudWatchColors = listOf(blue, orangeAccent, green, red, violet, cyan, yellow, indigo)

    private val aiGradientColors
        get() = listOf(q_loading_progress, q_loading_background)

    /** The assistant's purple-to-blue gradient, corner to corner. */
    val aiGradientBrush: Brush get() = Brush.linearGradient(aiGradientColors)

    /** The assistant's gradient running left to right, for text spans. */
    val aiGradientBrushHorizontal: Brush get() = Brush.horizontalGradient(aiGradientColors)

    /** The assistant's gradient along the line from [start] to [end]. */
    fun aiGradientBrush(start: Offset, end: Offset): Brush = Brush.linearGradient(aiGradientColors, start, end)

    val FeedDebugButton = indigo
    val FeedLocalButton = green
    val FeedLiveButton = red
}
