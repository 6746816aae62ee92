package com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.serializers.StepStateSerializer
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import gm.a8_2
import gm.f9_2
import gm.m7_2
import gm.p7_2
import gm.t8_2
import gm.x8_2
import kotlinx.serialization.Serializable

/**
 * Serialized through StepStateSerializer, so wire names are decided there, not by these entry
 * names.
 */
@Suppress("EnumEntryName", "ktlint:standard:enum-entry-name-case")
@Serializable(with = StepStateSerializer::class)
internal enum class StepState {
    FAILED,
    SUCCEEDED,
    STOPPED,
    PENDING,
    IN_PROGRESS,
    LOADING,
    PAUSED;

    val icon: ImageVector
        get() {
            return when (this) {
                FAILED -> m7_2.a()
                SUCCEEDED -> p7_2.a()
                STOPPED -> a8_2.a()
                PENDING -> t8_2.a()
                IN_PROGRESS -> x8_2.a()
                // LOADING shares the PENDING icon, so the two states look the same apart from any
                // other cue.
                LOADING -> t8_2.a()
                PAUSED -> f9_2.a()
            }
        }

    val color: Color
        /**
         * Composable because it reads theme colors; it can only be read during composition, unlike
         * icon.
         */
        @Composable
        get() {
            return when (this) {
                FAILED -> MaterialTheme.colorScheme.error
                // Success and warning are not Material roles, so they come from the app's own
                // colorScheme() extension.
                SUCCEEDED -> colorScheme().success
                STOPPED -> MaterialTheme.colorScheme.secondary
                PENDING -> MaterialTheme.colorScheme.secondary
                IN_PROGRESS -> MaterialTheme.colorScheme.secondary
                LOADING -> MaterialTheme.colorScheme.secondary
                PAUSED -> colorScheme().warning
            }
        }
}
