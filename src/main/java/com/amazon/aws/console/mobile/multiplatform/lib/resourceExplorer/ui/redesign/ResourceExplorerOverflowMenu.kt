/*
 * Renders a three-dot icon button that opens a dropdown of three Resource Explorer console links.
 * Tapping the icon logs two metrics on the view model and expands the menu. Each item logs its own
 * tap metric, collapses the menu, then passes a URL to onOpenUrl, so the caller decides how the
 * link is opened. The expanded flag is local remembered state: it survives recomposition but
 * resets when the menu leaves the composition.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * Overflow menu (three-dot icon) for the Resource Explorer screen.
 * Displays the current options from the current Resource Explorer console:
 * - Views
 * - Settings
 * - Supported services and resource types
 */
@Composable
fun ResourceExplorerOverflowMenu(model: ResourcesViewModel, onOpenUrl: (String) -> Unit) {
    // Starts collapsed, and remember keeps the flag across recompositions; each write below
    // recomposes the menu.
    var expanded by remember { mutableStateOf(false) }

    // The Box gives the DropdownMenu an anchor, so the menu opens at the icon button.
    Box {
        // Each tap makes two separate metric calls, one with a named event string and one with a
        // tap-name enum, before the menu is expanded.
        IconButton(onClick = {
            model.logCWMetrics("ui_resource_explorer_ellipsis_menu_tapped")
            model.logCountlyTapMetric(ACMATapName.RE_ELLIPSIS_MENU)
            expanded = true
        }) { Icon(imageVector = Icons.Default.MoreVert, contentDescription = null) }

        // Tapping outside the menu or pressing back calls onDismissRequest; apart from an item
        // click, this is the only way the menu collapses.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // Each item collapses the menu before calling onOpenUrl, so the menu is already closed
            // if the caller navigates away.
            DropdownMenuItem(
                text = { Text("Views") },
                onClick = {
                    model.logCountlyTapMetric(ACMATapName.RE_ELLIPSIS_MENU_VIEWS)
                    expanded = false
                    onOpenUrl(URLs.resourceExplorerConsoleUrl(Strings.RESOURCE_EXPLORER_VIEWS.localized()))
                },
                trailingIcon = {},
            )
            // Uses the same URL builder as Views and differs only in the localized string passed
            // in.
            DropdownMenuItem(
                text = { Text("Settings") },
                onClick = {
                    model.logCountlyTapMetric(ACMATapName.RE_ELLIPSIS_MENU_SETTINGS)
                    expanded = false
                    onOpenUrl(URLs.resourceExplorerConsoleUrl(Strings.RESOURCE_EXPLORER_SETTINGS.localized()))
                },
                trailingIcon = {},
            )
            // Unlike the other two items, this one opens a fixed URL from URLs instead of building
            // one from a localized string.
            DropdownMenuItem(
                text = { Text("Supported services and resource types") },
                onClick = {
                    model.logCountlyTapMetric(ACMATapName.RE_ELLIPSIS_MENU_SUPPORTED_TYPES)
                    expanded = false
                    onOpenUrl(URLs.resourceExplorerSupportedTypes)
                },
                trailingIcon = {},
            )
        }
    }
}
