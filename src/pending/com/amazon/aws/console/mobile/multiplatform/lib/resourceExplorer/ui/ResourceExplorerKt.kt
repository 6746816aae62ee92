/*
 * Hosts a two-destination navigation graph for the resource explorer: a resource list and a
 * quick-filter screen, both reading from the same ResourcesViewModel. It gives the nav controller
 * to the view model and passes a non-null layout version to the metadata resolver. It logs a view
 * metric each time the quick-filter destination becomes current. The list's filter button logs tap
 * metrics and navigates forward, and applying a filter replaces the view model's filters and pops
 * back. A flag chooses between the redesigned list screen and the older one.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.QuickFilterFacets
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceFilter
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.navigation.ResourceMetadataResolver
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.RedesignedResourcesScreen
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.FilterViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel

/**
 * Defaults navController to one remembered in this composition, so a caller can pass its own to
 * share it. The custom row and trailing-content lambdas go unchanged to whichever list screen is
 * shown.
 */
@Composable
public fun ResourceExplorer(
    viewModel: ResourcesViewModel,
    filterViewModel: FilterViewModel,
    metadataResolver: ResourceMetadataResolver,
    layoutVersion: Int? = null,
    resourceListScreenTopBarConfig: VoidAction = {},
    showResourceMapPhase3: Boolean = false,
    showResourceMapFoundationFeatures: Boolean = false,
    navController: NavHostController = rememberNavController(),
    customTrailingContent: @Composable (ResourceDetails) -> Unit?,
    customResourceRow: Component2<@Composable (ResourceDetails, (() -> Unit)) -> Unit?>,
    onResourceSelect: (ResourceDetails?) -> Unit
) {
    // Keyed on layoutVersion, so the resolver is initialised on first composition and again
    // whenever the version changes. A null version skips the call and leaves the resolver as it
    // was.
    LaunchedEffect(layoutVersion) {
        layoutVersion?.let {
            metadataResolver.initializeLayoutVersion(it)
        }
    }
    // Runs on every recomposition rather than inside an effect, so the view model is handed the
    // current controller each time.
    viewModel.setNavHostController(navController)
    // Keyed on the controller, so the listener is added once per controller instance rather than
    // on every recomposition. It is removed when the controller changes or the screen leaves
    // composition.
    DisposableEffect(navController) {
        // Only the "QuickFiltersScreen" route logs; "MainScreen" and any other route fall through
        // with no effect, so returning to the filter screen logs a second view.
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            when (destination.route) {
                "MainScreen" -> {}

                "QuickFiltersScreen" -> {
                    viewModel.logCountlyViewMetric(
                        ACMAViewName.VIEW_RE_QUICK_FILTER_SCREEN
                    )
                }
            }
        }
        // The navigation library also calls a newly added listener for the current destination, if
        // there is one.
        navController.addOnDestinationChangedListener(listener)
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }

    // Remembered per controller so the lambda passed into both filter callbacks keeps its identity
    // across recompositions. It pops only when a previous back stack entry exists, so calling it
    // on the start destination does nothing.
    val goBack: VoidAction = remember(navController) {
        { navController.previousBackStackEntry?.let { navController.popBackStack() } }
    }

    // These route strings must match the ones checked in the listener and passed to navigate, or
    // those steps silently stop working.
    NavHost(navController = navController, startDestination = "MainScreen") {
        // The list slides out to the left when the quick filters open and slides back in on return.
        composable(
            "MainScreen",
            exitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(500)
                )
            },
            popEnterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(500)
                )
            }
        ) {
            // Only the older screen receives resourceListScreenTopBarConfig as its back action and
            // a filter-button handler. The redesigned screen receives filterViewModel instead.
            if (showResourceMapPhase3) {
                RedesignedResourcesScreen(
                    resourcesViewModel = viewModel,
                    filterViewModel = filterViewModel,
                    resourceMetadataResolver = metadataResolver,
                    showResourceMapFoundationFeatures = showResourceMapFoundationFeatures,
                    customTrailingContent = customTrailingContent,
                    customResourceRow = customResourceRow,
                    onResourceSelect = onResourceSelect
                )
            } else {
                // showResourceMapFoundationFeatures is passed by position among named arguments,
                // which Kotlin accepts only if it sits in ResourcesScreen's fourth parameter slot.
                // The filter handler logs both metrics before navigating.
                ResourcesScreen(
                    resourcesViewModel = viewModel,
                    resourceMetadataResolver = metadataResolver,
                    onBack = resourceListScreenTopBarConfig,
                    showResourceMapFoundationFeatures,
                    customTrailingContent = customTrailingContent,
                    customRowUI = customResourceRow,
                    onResourceSelect = onResourceSelect,
                    filterCTAHandler = {
                        viewModel.logCountlyTapMetric(ACMATapName.RE_QUICK_FILTER_BUTTON)
                        viewModel.logCWMetrics(
                            "ui_resource_explorer_filter_button_tapped"
                        )
                        navController.navigate("QuickFiltersScreen")
                    }
                )
            }
        }

        // Its transitions mirror the list's: it slides in from the right on navigate and out to
        // the right on pop.
        composable(
            "QuickFiltersScreen",
            enterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(500)
                )
            },
            popExitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(500)
                )
            }
        ) {
            // anyActiveFilters is derived from the same list it accompanies; for example, an empty
            // list gives false. onApplyFilter ignores its second argument, replaces the filters
            // and pops. onDone only pops, and the list entry is below this screen after navigate,
            // so goBack returns there.
            QuickFilterScreen(
                facets = viewModel.quickFilterFacets.value,
                canLoadMoreResources = viewModel.hasMoreResults.value,
                anyActiveFilters = !viewModel.activeFilters.value.isEmpty(),
                activeFilters = viewModel.activeFilters.value,
                accountId = viewModel.currentAccountId.value,
                onApplyFilter = { filter, _ ->
                    viewModel.replaceFilters(filter)
                    goBack()
                },
                onDone = { goBack() },
                filterViewModel = filterViewModel
            )
        }
    }
}
