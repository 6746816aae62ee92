package com.amazon.aws.console.mobile.model.cost

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Because init always replaces selectedGroups, copy() also resets the selection to 0..5 instead of
 * keeping the source's list.
 */
data class Cost(
    var timeRange: TimeRange = TimeRange.DAILY,
    var group: GroupType = GroupType.SERVICE,
    var type: CostType = CostType.UnblendedCost,
    var delta: Int = 0,
    var selectedGroups: SnapshotStateList<Int> = SnapshotStateList(),
    var unit: String = "USD",
) {
    init {
        // Every instance starts with group indices 0..5 selected, whatever list was passed in.
        selectedGroups = SnapshotStateList<Int>().apply {
            addAll(listOf(0, 1, 2, 3, 4, 5))
        }
    }
}
