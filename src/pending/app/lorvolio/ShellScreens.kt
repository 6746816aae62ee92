/*
 * Hosts the cloud shell in a Material 3 bottom sheet that can sit at a peek height or expand, but
 * cannot be hidden. ShellSheet owns the sheet state. It shifts a host View up while the sheet
 * peeks and reports sheet changes to metrics and callbacks. ShellDialog creates the WebView and
 * its helpers, and ShellModeContent picks an error page or TerminalPanel from the view model's
 * page type. awaitCursorText polls the page's terminal through JavaScript until the cursor stops
 * moving, and shellQuote quotes a string for a POSIX shell.
 */
package app.lorvolio

import android.os.SystemClock
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import common.ShellTheme
import common.isDarkTheme
import common.rememberLifecycleAwareFlow
import common.rememberWindowInfo
import app.config.AwsConsoleUrls
import app.rating.DownloadStartListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import metrics.ShellMetrics
import network.rememberConnectivityState
import app.ui.theme.Spacers
import app.ui.theme.ThemeColors
import timber.log.Timber
import kotlin.coroutines.resume

/**
 * The cloud shell hosted in a bottom sheet. While the sheet is partially expanded, a filler
 * of the peek height is drawn behind it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShellSheet(
    onDismiss: () -> Unit,
    viewModel: LorvoLioViewModel,
    urls: AwsConsoleUrls,
    view: View?,
    metrics: ShellMetrics,
    onCollapse: () -> Unit,
    onPartialExpandChange: ((Boolean) -> Unit)?,
    registerExpand: ((() -> Unit) -> Unit)?,
    onOpenLink: ((String) -> Unit)?
) {
    // Rejecting SheetValue.Hidden means a swipe can only settle on PartiallyExpanded or Expanded,
    // so the sheet never disappears through a gesture.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberStandardBottomSheetState(
            confirmValueChange = { it != SheetValue.Hidden }
        )
    )
    val scope = rememberCoroutineScope()
    val contentReady = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        // Hands the caller a function that expands the sheet; it launches in this composition's
        // scope, so it only works while ShellSheet stays composed.
        registerExpand?.invoke { scope.launch { scaffoldState.bottomSheetState.expand() } }
    }
    LaunchedEffect(true) {
        // Set before collecting, since collect suspends for the life of the composition; the sheet
        // content is only composed once this flag is true.
        contentReady.value = true
        viewModel.collapseRequests.collect {
            // Each collapse request both partially expands and calls onCollapse; the targetValue
            // effect below may call onCollapse again when the target changes.
            scaffoldState.bottomSheetState.partialExpand()
            onCollapse()
        }
    }
    // Keyed on targetValue, so onCollapse fires as soon as a drag or call starts heading to the
    // peek state, not when it arrives.
    LaunchedEffect(scaffoldState.bottomSheetState.targetValue) {
        if (scaffoldState.bottomSheetState.targetValue == SheetValue.PartiallyExpanded) {
            onCollapse()
        }
    }
    val lastSheetValue = remember { mutableStateOf<SheetValue?>(null) }
    LaunchedEffect(scaffoldState.bottomSheetState.currentValue) {
        val current = scaffoldState.bottomSheetState.currentValue
        // The first report passes null as the previous value, because lastSheetValue starts empty.
        metrics.onSheetValueChanged(lastSheetValue.value, current)
        lastSheetValue.value = current
    }
    // Reruns whenever the target changes; the constant true key adds nothing to the restart
    // condition.
    LaunchedEffect(true, scaffoldState.bottomSheetState.targetValue) {
        val partiallyExpanded = scaffoldState.bottomSheetState.targetValue == SheetValue.PartiallyExpanded
        offsetViewUp(view, partiallyExpanded)
        onPartialExpandChange?.invoke(partiallyExpanded)
    }
    DisposableEffect(Unit) {
        // Leaving composition puts the host View back at zero translation and tells the view model
        // the sheet is gone, whatever state the sheet was in.
        onDispose {
            offsetViewUp(view, false)
            viewModel.onSheetClosed()
        }
    }
    Box {
        // While peeking, a surface-colored block of peek height is drawn at the bottom, behind the
        // sheet, matching the sheet's own container color.
        if (scaffoldState.bottomSheetState.targetValue == SheetValue.PartiallyExpanded) {
            val fillerHeight = with(LocalDensity.current) {
                (LocalContext.current.resources.displayMetrics.heightPixels * Spacers.sheetHeightFraction).toDp()
            }
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(fillerHeight)
                    .align(Alignment.BottomCenter)
                    .background(colorScheme().material.surface, RectangleShape)
            )
        }
        // Uses the same formula as the filler and offsetViewUp, so the peek height, filler height
        // and host offset stay equal.
        val peekHeight = with(LocalDensity.current) {
            (LocalContext.current.resources.displayMetrics.heightPixels * Spacers.sheetHeightFraction).toDp()
        }
        BottomSheetScaffold(
            sheetContent = {
                if (contentReady.value) {
                    // ShellDialog receives the sheet state so it can expand or collapse the sheet
                    // itself.
                    ShellDialog(
                        viewModel,
                        urls,
                        onDismiss,
                        onCollapse,
                        scaffoldState.bottomSheetState,
                        onOpenLink
                    )
                }
            },
            scaffoldState = scaffoldState,
            sheetPeekHeight = peekHeight,
            sheetShape = RoundedCornerShape(topStart = Spacers.sheetCornerRadius, topEnd = Spacers.sheetCornerRadius),
            sheetContainerColor = colorScheme().material.surface,
            sheetShadowElevation = Spacers.sheetElevation,
            sheetDragHandle = { BottomSheetDefaults.DragHandle() },
            containerColor = Color.Transparent,
            content = {}
        )
    }
}

/**
 * The cloud shell terminal panel.
 */
@Composable
fun TerminalPanel(
    webView: InputAwareWebView,
    urls: AwsConsoleUrls,
    viewModel: LorvoLioViewModel,
    actions: ShellActions,
    fileChooserClient: FileChooserClient,
    downloadListener: DownloadStartListener,
    onOpenLink: ((String) -> Unit)?
) {
    // Wall-clock time captured once when the panel first composes and kept across recompositions.
    val openedAt = remember { System.currentTimeMillis() }
    val isOffline = remember { mutableStateOf(false) }
    val keyboardOpen = remember { mutableStateOf(false) }
    val toolbarVisible = remember { mutableStateOf(false) }
    val windowInfo = rememberWindowInfo()
    // rememberLifecycleAwareFlow wraps each flow before collectAsState; the initial values OFF and
    // false apply until the first emission.
    val toggleState = rememberLifecycleAwareFlow(viewModel.toggleState).collectAsState(ToggleState.OFF)
    val connectivity = rememberConnectivityState()
    val sessionActive = rememberLifecycleAwareFlow(viewModel.sessionActive).collectAsState(false)
    val pageLoaded = rememberLifecycleAwareFlow(viewModel.pageLoaded).collectAsState(false)
    // Restarts when either flag changes, so onSessionReady runs each time both become true
    // together, including again after one drops and returns.
    LaunchedEffect(sessionActive.value, pageLoaded.value) {
        if (sessionActive.value && pageLoaded.value) {
            actions.onSessionReady(webView, viewModel)
        }
    }
    LaunchedEffect(connectivity.value) {
        isOffline.value = !connectivity.value.isConnected
    }
    LaunchedEffect(toggleState.value) {
        // Any toggle state other than OFF opens the keyboard and shows the toolbar; OFF closes
        // both.
        val enabled = toggleState.value != ToggleState.OFF
        keyboardOpen.value = enabled
        toolbarVisible.value = enabled
    }
    Box {
        Box(Modifier.fillMaxSize()) {
            ConstraintLayout(Modifier.fillMaxSize()) {
                // The MutableState holders are passed as objects, not values, so ShellPanelLayout
                // reads and writes the same state this panel updates.
                ShellPanelLayout(
                    webView,
                    actions,
                    windowInfo,
                    viewModel,
                    urls,
                    onOpenLink,
                    fileChooserClient,
                    downloadListener,
                    isOffline,
                    openedAt,
                    keyboardOpen,
                    toolbarVisible,
                    sessionActive
                )
            }
        }
    }
}

/**
 * Sheet content: creates the shell WebView together with its file chooser and download handling.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShellDialog(
    viewModel: LorvoLioViewModel,
    urls: AwsConsoleUrls,
    onDismiss: () -> Unit,
    onCollapse: () -> Unit,
    sheetState: SheetState,
    onOpenLink: ((String) -> Unit)?
) {
    val context = LocalContext.current
    // Remembered, so one client serves this composition; attach below links it to the launcher
    // registered on the next line.
    val fileChooserClient = remember { FileChooserClient(context) }
    // Each activity result is forwarded to fileChooserClient.onFilesChosen.
    val fileChooserLauncher = rememberLauncherForActivityResult(androidx.fragment.app.v0(5)) { result ->
        fileChooserClient.onFilesChosen(result)
    }
    // The permission result is ignored here; the launcher is only wrapped for PermissionRequester.
    val permissionLauncher = rememberLauncherForActivityResult(androidx.fragment.app.v0(4)) { }
    val permissionRequester = remember { PermissionRequester(permissionLauncher) }
    LaunchedEffect(Unit) {
        fileChooserClient.attach(fileChooserLauncher)
    }
    // The WebView is created once and survives recomposition; its viewModel is assigned before any
    // content uses it.
    val webView = remember {
        InputAwareWebView(context, null, 0).also { it.viewModel = viewModel }
    }
    val scope = rememberCoroutineScope()
    // Enabled only when fully expanded, so Back first drops the sheet to peek height; at peek
    // height Back goes to the next handler.
    BackHandler(enabled = sheetState.currentValue == SheetValue.Expanded) {
        scope.launch { sheetState.partialExpand() }
    }
    LaunchedEffect(Unit) {
        // Focus inside the WebView asks the sheet to expand.
        webView.onFocusRequest = { scope.launch { sheetState.expand() } }
    }
    LaunchedEffect(sheetState.currentValue) {
        // Once the sheet settles in any state other than Expanded, focus is removed from the
        // WebView.
        if (sheetState.currentValue != SheetValue.Expanded) {
            webView.clearFocus()
        }
    }
    val downloadListener = remember { DownloadStartListener(permissionRequester) }
    val actions = remember { ShellActions(onDismiss, viewModel, onCollapse) }
    // The shell content is always themed light, whatever the system theme.
    ShellTheme(darkTheme = false) {
        ShellModeContent(webView, urls, viewModel, actions, fileChooserClient, downloadListener, onOpenLink)
    }
}

/**
 * Shows an error page or the terminal panel depending on the view model's page type.
 */
@Composable
fun ShellModeContent(
    webView: InputAwareWebView,
    urls: AwsConsoleUrls,
    viewModel: LorvoLioViewModel,
    actions: ShellActions,
    fileChooserClient: FileChooserClient,
    downloadListener: DownloadStartListener,
    onOpenLink: ((String) -> Unit)?
) {
    val pageType = rememberLifecycleAwareFlow(viewModel.errorPageType).collectAsState(ErrorPageType.DEFAULT).value
    // The first two page types are error pages; the remaining two show the terminal.
    when (pageType.ordinal) {
        0 -> ShellErrorPage(actions, viewModel)
        1 -> ShellUnavailablePage(actions)
        2, 3 -> TerminalPanel(webView, urls, viewModel, actions, fileChooserClient, downloadListener, onOpenLink)
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Top app bar of the shell page.
 */
@Composable
fun ShellTopBar(
    title: String,
    webView: InputAwareWebView?,
    actions: ShellActions,
    modifier: Modifier
) {
    // Content and background swap between the two theme surface colors, giving light text on a
    // dark bar in dark theme and the reverse otherwise.
    val contentColor = if (isDarkTheme()) ThemeColors.lightSurface else ThemeColors.darkSurface
    val backgroundColor = if (isDarkTheme()) ThemeColors.darkSurface else ThemeColors.lightSurface
    TopAppBar(
        title = { Text(title) },
        modifier = modifier,
        navigationIcon = { ShellNavigationIcon(actions) },
        actions = { ShellTopBarActions(webView, actions) },
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = 0.dp
    )
}

/** Moves [view] up by the sheet's peek height while the sheet is partially expanded. */
fun offsetViewUp(
    view: View?,
    isPartiallyExpanded: Boolean
) {
    // A null view is skipped. Otherwise the offset is the screen height times sheetHeightFraction,
    // truncated to an Int: with a 2000-pixel screen and a fraction of 0.3 this gives 600, so
    // translationY becomes -600f.
    view?.apply {
        val offset = if (isPartiallyExpanded) (context.resources.displayMetrics.heightPixels * Spacers.sheetHeightFraction)
            .toInt() else 0
        translationY = -offset.toFloat()
    }
}

/** Polls until the terminal cursor position remains stable across two samples. */
suspend fun awaitCursorText(webView: InputAwareWebView) {
    // The polling stops after 30 seconds of elapsed realtime, which also counts time spent in deep
    // sleep.
    val deadline = SystemClock.elapsedRealtime() + 30_000
    var lastPos: String? = null
    var stableSamples = 0
    while (SystemClock.elapsedRealtime() < deadline) {
        // evaluateJavascript returns the script's result as a JSON value, so a string comes back
        // wrapped in double quotes; removeSurrounding strips them before comparing.
        val pos = suspendCancellableCoroutine<String> { continuation ->
            webView.evaluateJavascript(
                // Finds the cursor in the visible terminal and reports "top:chars" for its line:
                // the line's top offset and the number of characters before the cursor.
                "(function () {\n" +
                    "  function visibleTerminal() {\n" +
                    "    var nodes = document.querySelectorAll('#aceterm-editor-container');\n" +
                    "    for (var i = 0; i < nodes.length; i++) {\n" +
                    "      if (nodes[i].offsetParent !== null && nodes[i].getClientRects().length) return nodes[i];\n" +
                    "    }\n" +
                    "    return null;\n" +
                    "  }\n" +
                    "  var term = visibleTerminal();\n" +
                    "  if (!term) return 'NO_TERM';\n" +
                    "  var cursor = term.querySelector('.ace_text-layer .reverse-video');\n" +
                    "  if (!cursor) return 'NO_CURSOR';\n" +
                    "  var line = cursor.closest('.ace_line');\n" +
                    "  if (!line) return 'NO_CURSOR';\n" +
                    "  var before = 0;\n" +
                    "  for (var n = line.firstChild; n && n !== cursor; n = n.nextSibling) {\n" +
                    "    before += (n.textContent || '').length;\n" +
                    "  }\n" +
                    "  return (line.style.top || '0') + ':' + before;\n" +
                    "})();"
            ) { result -> continuation.resume(result.removeSurrounding("\"")) }
        }
        Timber.d("Terminal cursor probed")
        // An empty result or either marker string counts as no cursor.
        val cursorVisible = pos.isNotEmpty() && pos != "NO_TERM" && pos != "NO_CURSOR"
        // Trace: a first sample of "120px:5" stores it with a count of 1, and a second identical
        // sample raises the count to 2 and returns. If the second sample is "120px:6", the count
        // restarts at 1 with the new position.
        if (cursorVisible && pos == lastPos) {
            if (++stableSamples >= 2) return // cursor location stable over two samples — settled
        } else {
            // A missing cursor clears the stored position and resets the count to 0, so a cursor
            // that reappears needs two more matching samples.
            lastPos = if (cursorVisible) pos else null
            stableSamples = if (cursorVisible) 1 else 0
        }
        // With 500 ms between probes, the 30 second window allows at most about sixty probes.
        delay(500)
    }
    // A timeout only logs a warning and returns normally, so callers cannot tell it apart from a
    // settled cursor.
    Timber.w("Terminal cursor did not settle before the timeout")
}

/** Wraps [arg] in single quotes for safe interpolation into a POSIX shell command. */
fun shellQuote(arg: String): String =
    "'" + arg.replace("'", "'\\''") + "'"
