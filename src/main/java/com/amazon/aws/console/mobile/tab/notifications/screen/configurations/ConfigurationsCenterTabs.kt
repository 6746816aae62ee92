/*
 * Declares the configuration center's two tabs, Selected then All, with their view ids and title
 * strings.
 */
package com.amazon.aws.console.mobile.tab.notifications.screen.configurations

import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.core.objects.ScreenTab

object ConfigurationsCenterTabs {
    object Selected: ScreenTab(R.id.tab_credentials, R.string.service_common_selected_tab, 0)
    object All: ScreenTab(R.id.tab_preference, R.string.common_all_title, 1)

    val tabs = listOf(Selected, All)
    /**
     * Derived from tabs, so currently 2.
     */
    val tabCount = tabs.size
}
