package app.terminal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import analytics.CloudWatchMetric2
import analytics.EventRecorder
import app.ui.theme.ThemeColors
import app.util.rememberDark
import app.util.rememberScreenState
import com.amazon.aws.console.mobile.core.metrics.EMFMetric

/**
 * Full-size screen holding a constraint layout, with a [TerminalWebView] keyboard toolbar
 * that is created once and released when the screen leaves the composition.
 */
@Composable
fun CostExplorerScreen(
    rendererId: String,
    customRootKey: String,
    onClose: () -> Unit,
    viewModel: DependencyViewModel = viewModel()
) {
    val context = androidx.compose.ui.platform.LocalContext.current
    // Both values are taken once per composition; a new metrics or preferences object on the view
    // model is not picked up.
    val chrome = remember { viewModel.metrics }
    val preferences = remember { viewModel.preferences }
    var keyboardVisible by remember { mutableStateOf(true) }
    var showAccountSwitcher by remember { mutableStateOf(false) }
    var showStartTerminalDialog by remember { mutableStateOf(false) }
    var showSettingsSheet by remember { mutableStateOf(false) }
    var showRegionPicker by remember { mutableStateOf(false) }
    val isKeyboardOpen by rememberImeVisibility()
    val screenState = rememberScreenState()
    LaunchedEffect(Unit) {
        // Sends rendererId as the metric name and customRootKey as the detail through the metrics
        // recorder; keyed on Unit, it runs once per entry into the composition, not on
        // recomposition.
        dispatchMetric(customRootKey, chrome, rendererId)
    }
    LaunchedEffect(isKeyboardOpen) {
        // The region picker follows IME visibility, so it opens whenever the keyboard shows and
        // closes whenever it hides.
        showRegionPicker = isKeyboardOpen.isVisible
    }

    // Remembered so that recomposition reuses one TerminalWebView instead of building a new view
    // each pass.
    val keyboardToolbarHost = remember {
        TerminalWebView(context).apply {
            // Both modifier flags are cleared once the toolbar has used them.
            setOnCtrlAltConsumed {
                showStartTerminalDialog = false
                showSettingsSheet = false
            }
        }
    }
    DisposableEffect(Unit) {
        // Destroys the remembered view when the screen leaves the composition, so it does not
        // outlive the screen; it must not be used after this runs.
        onDispose { keyboardToolbarHost.destroy() }
    }

    // The background and container colours swap between dark and light themes, so each mode uses
    // the other's colour for its container.
    val containerBg = if (rememberDark()) ThemeColors.Snow else ThemeColors.teal
    val containerColor = if (rememberDark()) ThemeColors.teal else ThemeColors.Snow

    Box(
        modifier =
            Modifier.fillMaxSize()
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            TerminalScreenLayout(
                rendererId = rendererId,
                customRootKey = customRootKey,
                viewModel = viewModel,
                chrome = chrome,
                preferences = preferences,
                screenState = screenState,
                keyboardToolbarHost = keyboardToolbarHost,
                containerBg = containerBg,
                containerColor = containerColor,
                keyboardVisible = keyboardVisible,
                showAccountSwitcher = showAccountSwitcher,
                showStartTerminalDialog = showStartTerminalDialog,
                showSettingsSheet = showSettingsSheet,
                showRegionPicker = showRegionPicker,
                onClose = onClose
            )
        }
    }
}

/**
 * Records a CloudWatch metric named [rendererId] with [customRootKey] through [eventRecorder].
 */
internal fun dispatchMetric(customRootKey: String, eventRecorder: EventRecorder, rendererId: String) {
    // The metric name comes from rendererId and the detail from customRootKey.
    eventRecorder.recordAction(
        CloudWatchMetric2(
            metric = EMFMetric(metricName = rendererId),
            detail = customRootKey
        )
    )
}
