/*
 * Renders TabBarUI twice with a component from buildTabComponent and emptyInteractionPerformer.
 * One call passes no index, and the other passes selectedTabIndex = 1, which the function name
 * ties to the second tab.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview

import androidx.compose.runtime.Composable
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.TabBarUI
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.emptyInteractionPerformer

@Composable
internal fun tabBarFirstTabSelected() {
    val tabBarComponent = buildTabComponent()

    TabBarUI(
        component = tabBarComponent,
        interactionPerformer = emptyInteractionPerformer
    )
}

@Composable
internal fun tabBarSecondTabSelected() {
    val tabBarComponent = buildTabComponent()

    TabBarUI(
        component = tabBarComponent,
        interactionPerformer = emptyInteractionPerformer,
        selectedTabIndex = 1
    )
}
