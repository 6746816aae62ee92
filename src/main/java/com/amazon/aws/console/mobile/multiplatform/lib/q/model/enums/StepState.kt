/*
 * Lists the states a step can be in and gives each state an outlined icon and a theme color for
 * Compose UI. Serialization goes through StepStateSerializer rather than the default enum
 * handling, so wire names follow that serializer. The icon can be read from any code. The color is
 * read from the Material theme and from the app's own colorScheme(), so it is only available
 * inside composable code.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.serializers.StepStateSerializer
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DoNotDisturbOn
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.HourglassEmpty
import androidx.compose.material.icons.outlined.Loop
import kotlinx.serialization.Serializable

@Suppress("EnumEntryName", "ktlint:standard:enum-entry-name-case")
@Serializable(with = StepStateSerializer::class)
enum class StepState {
    FAILED,
    SUCCEEDED,
    STOPPED,
    PENDING,
    IN_PROGRESS,
    LOADING,
    PAUSED;

    /**
     * PENDING and LOADING share the hourglass icon, so the icon alone does not tell those two
     * states apart.
     */
    val icon: ImageVector
        get() {
            return when (this) {
                FAILED -> Icons.Outlined.Cancel
                SUCCEEDED -> Icons.Outlined.CheckCircle
                STOPPED -> Icons.Outlined.DoNotDisturbOn
                PENDING -> Icons.Outlined.HourglassEmpty
                IN_PROGRESS -> Icons.Outlined.Loop
                LOADING -> Icons.Outlined.HourglassEmpty
                PAUSED -> Icons.Outlined.Warning
            }
        }

    val color: Color
        @Composable
        get() {
            // Only FAILED, SUCCEEDED and PAUSED get their own colors. STOPPED, PENDING,
            // IN_PROGRESS and LOADING all fall back to the theme's secondary color.
            return when (this) {
                FAILED -> MaterialTheme.colorScheme.error
                // The success and warning colors come from the app's colorScheme(), not from
                // MaterialTheme, because the Material scheme is not used for them here.
                SUCCEEDED -> colorScheme().success
                STOPPED -> MaterialTheme.colorScheme.secondary
                PENDING -> MaterialTheme.colorScheme.secondary
                IN_PROGRESS -> MaterialTheme.colorScheme.secondary
                LOADING -> MaterialTheme.colorScheme.secondary
                PAUSED -> colorScheme().warning
            }
        }
}
