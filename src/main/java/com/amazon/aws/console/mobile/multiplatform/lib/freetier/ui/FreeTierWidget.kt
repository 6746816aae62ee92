/*
 * Renders the free tier home-screen widget by collecting the view model's view state and dark-mode
 * override as Compose state, then switching on the view state. While loading it shows a spinner
 * card. On success it shows a two-column widget with credits and days. On error it either shows a
 * retry widget or hands control to the caller. The override is provided through a composition
 * local before delegating to FreeTierWidgetContent. Button clicks go through small handlers that
 * log metrics on the view model before refreshing or invoking the caller's upgrade callback.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.freetier.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.ActionButton
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.HomeScreenWidgetModel
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.HomeWidgetColumn
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.HomeWidgetState
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMAHomeScreenWidget
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.model.WidgetColumnState
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.viewModel.FreeTierViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.logging.AppLogger
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.theme.LocalIsDarkModeOverride
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.iosMaxSizeModifier
import com.amazon.aws.console.mobile.multiplatform.lib.theme.platform
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings

/**
 * Free Tier Widget Screen composable that displays content based on the current UI state.
 *
 * ### Behavior During States:
 * - **Loading**: Renders a placeholder card.
 * - **Success**: Displays credit and days remaining, plan expiration date, and an upgrade button.
 * - **Error**: Shows "--" for values and an error message with a retry button.
 *
 * @param model The [FreeTierViewModel] instance providing state and logic.
 * @param modifier Optional [Modifier] for styling this composable.
 */
@Composable
fun FreeTierWidget(
    model: FreeTierViewModel,
    onUpgrade: () -> Unit = {},
    onNotFreeTier: () -> Unit = {},
    flag: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // Collect the current view state from the ViewModel, updating the UI accordingly.
    val viewState = model.viewState.collectAsState()

    // Collecting this as state means a change to the override recomposes this function, which then
    // provides the new value to the content below.
    val isDarkModeOverride = model.isDarkModeOverride.collectAsState()

    // Everything composed inside this block reads LocalIsDarkModeOverride, so the override applies
    // only to this widget's subtree.
    CompositionLocalProvider(
        LocalIsDarkModeOverride provides isDarkModeOverride.value
    ) {
        FreeTierWidgetContent(
            state = viewState.value,
            model = model,
            onUpgrade = onUpgrade,
            onNotFreeTier = onNotFreeTier,
            modifier = modifier
        )
    }
}

/**
 * Renders the appropriate UI based on the current [FreeTierViewModel.ViewState].
 */
@Composable
private fun FreeTierWidgetContent(
    state: FreeTierViewModel.ViewState,
    model: FreeTierViewModel,
    onUpgrade: () -> Unit,
    onNotFreeTier: () -> (Unit),
    modifier: Modifier,
) {
    // Each branch owns its own composition, so switching state, for example Success to Loading
    // after a retry, removes the previous branch's UI and effects entirely.
    when (state) {
        is FreeTierViewModel.ViewState.Success -> {
            // On successful loading, log the view metrics and render the free tier widget
            LaunchedEffect(Unit) {
                // Keyed on Unit, this runs once each time the Success branch enters composition. A
                // retry that passes through Loading and back to Success therefore logs both
                // metrics again.
                model.logCountlyViewMetric()
                model.logCloudWatchMetric("ui_free_tier_widget_shown")
            }
            val uiModel = state.data

            // Converts the view model's column state into the shared widget's state enum. Credits
            // keep this state for styling but never show an icon.
            val creditsState = mapWidgetColumnStateToHomeState(uiModel.creditsState)

            // For the days column, the state icon is shown only when the mapped state is WARNING
            // or CRITICAL, per the showStateIcon check below.
            val daysState = mapWidgetColumnStateToHomeState(uiModel.daysState)
            
            // Render the widget using centralized home screen widget
            val widgetModel = HomeScreenWidgetModel(
                title = Strings.FREE_TIER.localized(),
                actionButton = ActionButton(
                    text = Strings.UPGRADE_PLAN.localized(),
                    onClick = { onUpgradeClicked(model, onUpgrade) }
                ),
                columns = listOf(
                    HomeWidgetColumn(
                        value = uiModel.credits,
                        unit = uiModel.currency,
                        label = Strings.CREDITS_REMAINING.localized(),
                        showStateIcon = false,
                        state = creditsState
                    ),
                    HomeWidgetColumn(
                        value = uiModel.daysRemaining.toString(),
                        label = Strings.DAYS_REMAINING.localized(),
                        subLabel = uiModel.expirationDate,
                        showStateIcon = daysState != HomeWidgetState.NORMAL,
                        state = daysState
                    )
                )
            )

            // The widget model is rebuilt on every recomposition of this branch from the current
            // uiModel, so updated data appears without extra state.
            ACMAHomeScreenWidget(model = widgetModel, modifier = modifier)
        }

        is FreeTierViewModel.ViewState.Loading -> {
            // While loading, show a placeholder card in the widget area
            val scheme = colorScheme()
            // The caller's modifier is applied first and the iOS size modifier is chained after
            // it. iOS also gets square corners instead of the default card shape.
            Card(
                modifier = modifier.then(iosMaxSizeModifier()),
                elevation = CardDefaults.cardElevation(defaultElevation = PADDING_S),
                colors = CardDefaults.cardColors(containerColor = scheme.material.surface),
                shape = if (platform == Platform.IOS) RectangleShape else CardDefaults.shape,
            ) {
                // A small 16dp spinner is the only content of the placeholder card.
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    strokeWidth = 2.dp,
                )
            }
        }

        is FreeTierViewModel.ViewState.Error -> {
            // A not-free-tier error renders nothing here and defers entirely to the caller's
            // onNotFreeTier callback.
            if (state.isNotFreeTierAccount) {
                AppLogger.d(
                    "FreeTierWidget is not free tier account",
                    state.isNotFreeTierAccount.toString()
                )
                // This is called directly during composition, not inside an effect, so it runs on
                // every recomposition while this state holds. The callback must tolerate being
                // invoked more than once.
                onNotFreeTier()
            } else {
                // Show an error widget
                val errorModel = HomeScreenWidgetModel(
                    title = Strings.FREE_TIER.localized(),
                    actionButton = ActionButton(
                        text = Strings.RETRY.localized(),
                        onClick = { onRetryClicked(model) }
                    ),
                    columns = listOf(
                        HomeWidgetColumn(
                            value = "--",
                            label = "Unable to load data",
                            state = HomeWidgetState.CRITICAL
                        ),
                        HomeWidgetColumn(
                            value = "--",
                            label = "",
                            state = HomeWidgetState.CRITICAL
                        )
                    )
                )
                
                // Both columns show "--" with CRITICAL state, and the retry button reloads through
                // onRetryClicked.
                ACMAHomeScreenWidget(model = errorModel, modifier = modifier)
            }
        }
    }
}

// Event handlers
private fun onRetryClicked(model: FreeTierViewModel) {
    // Log retry tap metric
    model.logCountlyTapMetric(ACMATapName.FREE_TIER_RETRY)

    // The tap metric is logged before refresh starts, so the tap is recorded even if the reload
    // fails again.
    model.refresh()
}

private fun onUpgradeClicked(model: FreeTierViewModel, onUpgrade: () -> Unit) {
    // Log upgrade tap metrics
    model.logCountlyTapMetric(ACMATapName.FREE_TIER_UPGRADE)
    // Both tap metrics are logged before the caller's callback runs, so they are recorded even if
    // onUpgrade navigates away.
    model.logCloudWatchMetric("ui_free_tier_upgrade_tapped")

    onUpgrade()
}

/**
 * Maps WidgetColumnState to HomeWidgetState
 */
fun mapWidgetColumnStateToHomeState(state: WidgetColumnState): HomeWidgetState {
    // As a when expression with no else branch, this must cover every WidgetColumnState value.
    // Adding a value stops compilation until a matching branch is added here.
    return when (state) {
        WidgetColumnState.CRITICAL -> HomeWidgetState.CRITICAL
        WidgetColumnState.WARNING -> HomeWidgetState.WARNING
        WidgetColumnState.NORMAL -> HomeWidgetState.NORMAL
    }
}
