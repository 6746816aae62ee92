package com.amazon.aws.console.mobile.multiplatform.lib.utils

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.OpenInNew
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.HourglassEmpty
import androidx.compose.material.icons.outlined.IosShare
import androidx.compose.material.icons.outlined.Launch
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPlatform

/**
 * Vector icons and tint colors for AWS icon names
 */
object AwsIconUtil {
    const val ICON_DELETE = "icon-delete"
    const val ICON_EXTERNAL_LINK = "icon-external-link"
    const val ICON_OPEN_IN_NEW = "icon-open-in-new"
    const val ICON_SHARE = "icon-share"
    const val ICON_STATE_ALARM = "icon-state-alarm"
    const val ICON_STATE_INSUFFICIENT = "icon-state-insufficient"
    const val ICON_STATE_OK = "icon-state-ok"

    /**
     * iOS gets its own share glyph; every other platform falls back to the second icon.
     */
    private val shareIcon: ImageVector
        get() = if (getPlatform() == Platform.IOS) Icons.Outlined.IosShare else Icons.Outlined.Share

    /**
     * Unknown icon names, including ones present in iconMap such as delete and external links, get
     * the default color.
     */
    @Composable
    fun getIconColor(iconName: String): Color = when (iconName) {
        ICON_SHARE -> MaterialTheme.colorScheme.onBackground
        ICON_STATE_OK -> colorScheme().alarmOk
        ICON_STATE_ALARM -> colorScheme().alarmAlarm
        ICON_STATE_INSUFFICIENT -> colorScheme().alarmInsufficient
        else -> Color.Gray
    }

    // Builds a new map on each read; the share entry follows the current platform.
    val iconMap: Map<String, ImageVector>
        get() = mapOf(
            ICON_DELETE to Icons.Outlined.Delete,
            ICON_EXTERNAL_LINK to Icons.Outlined.Launch,
            ICON_SHARE to shareIcon,
            ICON_STATE_OK to Icons.Outlined.CheckCircle,
            ICON_STATE_ALARM to Icons.Filled.Error,
            ICON_STATE_INSUFFICIENT to Icons.Outlined.HourglassEmpty,
            ICON_OPEN_IN_NEW to Icons.AutoMirrored.Outlined.OpenInNew,
        )
}
