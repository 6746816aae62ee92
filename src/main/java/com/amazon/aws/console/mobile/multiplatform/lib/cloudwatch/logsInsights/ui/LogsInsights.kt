/*
 * Hosts the Logs Insights feature as a three-route navigation graph, made of a main screen, a log
 * group picker and a query picker, all driven by one LogsInsightsViewModel. The view model's UI,
 * data and selected log group class flows are collected as Compose state and passed into each
 * destination. Choices made on the picker screens go back through view model methods before the
 * back stack is popped to the main screen. The composable also hands its NavHostController to the
 * model, logs a view metric on each route change, shows an error banner when the UI state carries
 * a non-blank error, and overlays a back-to-top button on the main list while the user scrolls
 * upward.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsLaunchConfig
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.SampleQueries
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.BackToTopButton
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewName
import com.amazon.aws.console.mobile.multiplatform.lib.theme.AcmaTheme
import com.amazon.aws.console.mobile.multiplatform.lib.theme.PADDING_S
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform
import com.amazon.aws.console.mobile.multiplatform.lib.theme.getPlatform
import com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.Res
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_star_1
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_star_2
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_star_3
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_star_4
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_star_5
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_star_6
import com.amazon.aws.console.mobile.multiplatform.library.generated.resources.ic_star_7
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource

/**
 * Each route string is used by its NavHost destination, by the navigate calls and by the
 * destination listener's metric lookup, so the same constant ties all three together.
 */
private const val MAIN_SCREEN_ROUTE = "MainScreen"

private const val LOG_GROUPS_LIST_SCREEN_ROUTE = "LogGroupsListScreen"

private const val QUERY_LIST_SCREEN_ROUTE = "QueriesListScreen"

/**
 * Shared by all four slide transitions of the NavHost.
 */
private const val TRANSITION_DURATION_MILLIS = 500

/**
 * The navController default is remembered, so it survives recomposition; a caller may pass its
 * own. starIcons defaults to seven star drawables in order 1 to 7 and is handed unchanged to the
 * main screen content, as are icon, secondaryIcon and config.
 */
@Composable
fun LogsInsights(
    model: LogsInsightsViewModel,
    onBack: () -> Unit = {},
    navController: NavHostController = rememberNavController(),
    presentBanner: (message: String, title: String, type: KMPMessageBannerType) -> Unit,
    onOpenUrl: (String) -> Unit = {},
    icon: Painter? = null,
    secondaryIcon: Painter? = null,
    starIcons: List<Painter> = listOf(
        painterResource(
            Res.drawable.ic_star_1
        ),
        painterResource(
            Res.drawable.ic_star_2
        ),
        painterResource(
            Res.drawable.ic_star_3
        ),
        painterResource(
            Res.drawable.ic_star_4
        ),
        painterResource(
            Res.drawable.ic_star_5
        ),
        painterResource(
            Res.drawable.ic_star_6
        ),
        painterResource(
            Res.drawable.ic_star_7
        )
    ),
    config: LogsInsightsLaunchConfig? = null
) {
    // Each collected flow recomposes this composable when it emits, and the new values reach
    // whichever destination is showing.
    val uiState by model.uiState.collectAsState()
    val selectedLogGroupClass by model.selectedLogGroupClass.collectAsState()
    val dataState by model.dataState.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // Used only by openUrl to clear focus before a URL is opened.
    val focusRequester = LocalFocusManager.current
    val listState: LazyListState = rememberLazyListState()
    // Holds the first visible index from the previous run of the effect below, so scroll direction
    // can be inferred.
    var lastScrollIndex by remember { mutableStateOf(0) }
    var showBackToTopButton by remember { mutableStateOf(false) }

    // Example: moving from index 5 to 3 gives 3 < 5 and 3 > 0, so the button shows; moving from 3
    // to 6 hides it, and reaching index 0 hides it even while scrolling up.
    LaunchedEffect(listState.firstVisibleItemIndex) {
        showBackToTopButton =
            (listState.firstVisibleItemIndex < lastScrollIndex) && (listState.firstVisibleItemIndex > 0)
        lastScrollIndex = listState.firstVisibleItemIndex
    }
    // Logs the view metric each time the button becomes visible, never when it hides.
    LaunchedEffect(showBackToTopButton) {
        if (showBackToTopButton) {
            model.logCountlyViewMetric(ACMAViewName.VIEW_BACK_TO_TOP)
        }
    }

    // Reassigned on every recomposition, so the model always holds the controller currently in
    // use.
    model.navHostController = navController
    // Keyed on navController: if the controller changes, onDispose removes the old listener and a
    // new one is added to the new controller, so no stale listener keeps logging.
    DisposableEffect(navController) {
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            when (destination.route) {
                MAIN_SCREEN_ROUTE -> model.logCountlyViewMetric(ACMAViewName.VIEW_LI_MAIN_SCREEN)
                QUERY_LIST_SCREEN_ROUTE -> model.logCountlyViewMetric(ACMAViewName.VIEW_LI_QUERIES_SELECTION)
                LOG_GROUPS_LIST_SCREEN_ROUTE -> model.logCountlyViewMetric(ACMAViewName.VIEW_LI_LOG_GROUP_SELECTION)
            }
        }
        navController.addOnDestinationChangedListener(listener)
        onDispose {
            navController.removeOnDestinationChangedListener(listener)
        }
    }
    // Banners are always presented from the main dispatcher
    val presentMessageBanner: (String, String, KMPMessageBannerType) -> Unit = { title, message, type ->
        coroutineScope.launch(Dispatchers.Main) {
            // The first two lambda arguments are forwarded in reversed order; for the call below,
            // the error text arrives as presentBanner's second argument and the localized failure
            // string as its first.
            presentBanner(message, title, type)
        }
    }
    // On iOS the URL goes to the caller's onOpenUrl; on any other platform it opens through the
    // model's shared utilities delegate in an in-app browser.
    val openUrl: (String) -> Unit = { url ->
        focusRequester.clearFocus()
        if (getPlatform() == Platform.IOS) {
            onOpenUrl(url)
        } else {
            model.sharedUtilitiesDelegate.openInAppBrowser(url)
        }
    }
    // Runs again whenever uiState changes, so a new state that still carries an error raises
    // another banner; a null or blank error shows nothing.
    LaunchedEffect(uiState) {
        val error = uiState.error
        if (error != null && !error.isBlank()) {
            presentMessageBanner(
                error,
                Strings.OPERATION_FAILED.localized(),
                KMPMessageBannerType.Error
            )
        }
    }
    // The root Box uses surfaceDim on iOS and surface elsewhere, so the area behind the NavHost
    // matches the platform.
    AcmaTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    if (getPlatform() == Platform.IOS) MaterialTheme.colorScheme.surfaceDim
                    else MaterialTheme.colorScheme.surface
                )
        ) {
            // Forward navigation slides screens to the left and back navigation slides them to the
            // right, each over TRANSITION_DURATION_MILLIS.
            NavHost(
                navController = navController,
                startDestination = MAIN_SCREEN_ROUTE,
                modifier = Modifier.fillMaxSize(),
                enterTransition = {
                    slideIntoContainer(
                        AnimatedContentTransitionScope.SlideDirection.Left,
                        tween(durationMillis = TRANSITION_DURATION_MILLIS)
                    )
                },
                exitTransition = {
                    slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Left,
                        tween(durationMillis = TRANSITION_DURATION_MILLIS)
                    )
                },
                popEnterTransition = {
                    slideIntoContainer(
                        AnimatedContentTransitionScope.SlideDirection.Right,
                        tween(durationMillis = TRANSITION_DURATION_MILLIS)
                    )
                },
                popExitTransition = {
                    slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Right,
                        tween(durationMillis = TRANSITION_DURATION_MILLIS)
                    )
                }
            ) {
                // The main destination wraps its content in a Box so that the back-to-top button
                // can overlay it at the bottom end.
                composable(MAIN_SCREEN_ROUTE) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        // The shared listState is passed in, which lets the scroll effects above
                        // track this screen's list.
                        LogsInsightsMainScreenContent(
                            model,
                            listState,
                            onBack,
                            {
                                // Navigation happens first and the tap metric is logged afterward,
                                // in both of these callbacks.
                                navController.navigate(LOG_GROUPS_LIST_SCREEN_ROUTE)
                                model.logCountlyTapMetric(ACMATapName.LI_OPEN_SEARCH)
                            },
                            {
                                navController.navigate(QUERY_LIST_SCREEN_ROUTE)
                                model.logCountlyTapMetric(ACMATapName.LI_OPEN_QUERIES)
                            },
                            Modifier.fillMaxSize(),
                            openUrl,
                            icon,
                            secondaryIcon,
                            starIcons,
                            config
                        )
                        // Visibility comes from showBackToTopButton, which the scroll effect sets.
                        BackToTopButton(
                            showBackToTopButton,
                            {
                                model.logCountlyTapMetric(ACMATapName.BACK_TO_TOP)
                                // scrollToItem is a suspend call, so it runs in the composition's
                                // coroutine scope; it jumps to the top without animating.
                                coroutineScope.launch {
                                    listState.scrollToItem(0)
                                }
                            },
                            Modifier
                                .align(Alignment.BottomEnd)
                                .padding(PADDING_S)
                        )
                    }
                }
                // The log group picker reads its list, current selection, class and loading flag
                // straight from the collected state.
                composable(LOG_GROUPS_LIST_SCREEN_ROUTE) {
                    LogGroupSelectionContent(
                        dataState.logGroups,
                        dataState.selectedLogGroups,
                        selectedLogGroupClass,
                        uiState.isLoadingLogGroups,
                        model::updateSelectedLogGroups,
                        { lgc ->
                            model.clearSelectedLogGroups()
                            // Selected groups are cleared before the new class is set, so groups
                            // picked under the old class do not stay selected.
                            model.updateSelectedLogGroupClass(lgc)
                        },
                        {
                            // Popping the back stack returns to the main route, where the
                            // destination listener logs the main screen view metric.
                            navController.popBackStack()
                            model.logCountlyTapMetric(ACMATapName.LI_BACK)
                        },
                        Modifier.fillMaxWidth(),
                        logCountlyTapMetric = model::logCountlyTapMetric
                    )
                }
                // The query picker shows saved and sample queries side by side from the data
                // state.
                composable(QUERY_LIST_SCREEN_ROUTE) {
                    QueriesSelectionContent(
                        dataState.savedQueries,
                        dataState.sampleQueries,
                        { definition ->
                            model.updateSelectedQueryDefinition(definition)
                            // The definition, which may be null, is stored in the model before
                            // popping, so the main screen sees it on return.
                            navController.popBackStack()
                            // Only a non-null definition whose id starts with the sample prefix
                            // counts as a sample query and is logged with its name; a null
                            // definition or any other id is logged as a saved query.
                            if (definition != null && definition.queryDefinitionId
                                    ?.startsWith(SampleQueries.sampleQueryIdPrefix) == true
                            )
                                model.logCountlyTapMetric(ACMATapName.LI_SAMPLE_QUERY, definition.name)
                            else
                                model.logCountlyTapMetric(ACMATapName.LI_SAVED_QUERY)
                        },
                        {
                            // Backing out leaves the selected query unchanged, because only the
                            // picker callback above updates it.
                            navController.popBackStack()
                            model.logCountlyTapMetric(ACMATapName.LI_BACK)
                        },
                        Modifier.fillMaxWidth(),
                        model::logCountlyTapMetric
                    )
                }
            }
        }
    }
}
