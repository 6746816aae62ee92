package com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.serializers.AlertTypeSerializer
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import kotlinx.serialization.Serializable

/**
 * The kind of an alert interaction component. The decoder looks a type up by its uppercased name,
 * and AlertTypeSerializer writes the constant name, so the names are the wire form.
 */
@Serializable(with = AlertTypeSerializer::class)
enum class AlertType {
    INFO,
    SUCCESS,
    WARNING,
    ERROR;

    val icon: ImageVector
        get() {
            return when (this) {
                INFO -> Icons.Outlined.Info
                SUCCESS -> Icons.Outlined.CheckCircle
                WARNING -> Icons.Outlined.WarningAmber
                ERROR -> Icons.Outlined.ErrorOutline
            }
        }

    /**
     * Colour of the icon and of the alert's border; read during composition only.
     */
    val iconColor: Color
        @Composable
        get() {
            return when (this) {
                INFO -> colorScheme().info
                SUCCESS -> colorScheme().success
                WARNING -> colorScheme().warning
                ERROR -> MaterialTheme.colorScheme.error
            }
        }

    /**
     * A light tint of the icon colour behind the alert text.
     */
    val backgroundColor: Color
        @Composable
        get() = iconColor.copy(alpha = 0.1f)
}
