package com.amazon.aws.console.mobile.multiplatform.lib.tooltip.repository

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Data class representing a tooltip entity in the local database.
 * 
 * This entity stores information about tooltips including their unique identifier,
 * display counts, and frequency settings.
 * 
 * @property id The unique identifier of the tooltip
 * @property currentDisplayCount The number of times the tooltip has been displayed in the current frequency cycle
 * @property totalDisplayCount The total number of times the tooltip has been displayed
 * @property lastDisplayTime The timestamp when the tooltip was last displayed
 * @property frequency The display frequency (defaults to SESSION)
 */
@Entity(tableName = "tooltip_table")
data class TooltipEntity(
    @PrimaryKey val id: String,
    val currentDisplayCount: Int = 0,
    val totalDisplayCount: Int = 0,
    val lastDisplayTime: Long = 0,
    val frequency: String = "SESSION"
)
