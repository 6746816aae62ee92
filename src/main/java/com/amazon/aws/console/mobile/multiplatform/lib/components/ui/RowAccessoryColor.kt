package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.list.ListItem
import com.amazon.aws.console.mobile.miroza_aws.components.RowDescriptiveComponent
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategoryLookup
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme

/**
 * Returns null when no
 * rule matches. For status rows the order is positive, then negative, then inactive; the first
 * list that holds the accessory title decides the color. A descriptive status row with a
 * non-blank title and description comes next, and a "rowPrimary" style is checked last.
 */
@Composable
fun getAccessoryColor(rowData: ListItem): Color? {
    if (rowData is StatusCategoryLookup) {
        val dataStatusCategories = rowData.dataStatusCategories
        if (dataStatusCategories != null) {
            if (dataStatusCategories.positive?.contains(rowData.accessoryTitle) == true) {
                return colorScheme().success
            }
            if (dataStatusCategories.negative?.contains(rowData.accessoryTitle) == true) {
                return MaterialTheme.colorScheme.error
            }
            if (dataStatusCategories.inactive?.contains(rowData.accessoryTitle) == true) {
                return MaterialTheme.colorScheme.onSurfaceVariant
            }
        }
        if (rowData is RowDescriptiveComponent) {
            val descrTitle = rowData.title
            if (descrTitle != null && descrTitle.isNotBlank() && rowData.descriptionText.isNotBlank()) {
                return MaterialTheme.colorScheme.onSurfaceVariant
            }
        }
    }
    if (rowData.style == "rowPrimary") {
        return MaterialTheme.colorScheme.onSurface
    }
    return null
}
