package app.lorvolio

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.cloudwatch.dashboard.ClipboardCallback
import app.config.AwsConsoleUrls
import app.rating.DownloadStartListener
import app.terminal.KeyboardToolbar
import app.terminal.KeyboardVisibilityListener
import app.terminal.PanelState
import app.terminal.pasteFromClipboard
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.model.CustomKey
import java.util.Locale
import kotlinx.coroutines.withContext

/**
 * The shell page (the first commit names it LorvoLioScreen and holds no file for it): by the view
 * model's page state an error page of LorvoLioScreens, or the title bar (refresh, close) over the
 * terminal web view of [LorvoLioWebViewFactory] with the custom key row below it while the soft
 * keyboard is open, all under a spinner while the page loads. [onClose] closes the page,
 * [onOpenLink] opens a login URL that the terminal bridge hands on.
 */
@Composable
fun LorvoLioScreen(viewModel: LorvoLioViewModel, onClose: () -> Unit, onOpenLink: (String) -> Unit) {
    val context = LocalContext.current
    // Remembered so the loaded page survives recomposition; the view model is set before use.
    val webView = remember { InputAwareWebView(context, null, 0).also { it.viewModel = viewModel } }
    val scope = remember(viewModel) {
        // onTerminate (the KEYBOARD key) hides the soft keyboard
        LorvoLioScope(onClose, viewModel) {
            (context.getSystemService(InputMethodManager::class.java))?.hideSoftInputFromWindow(webView.windowToken, 0)
        }
    }
    // Back closes the page as its close button does (the screens under it stay where they were)
    BackHandler { LorvoLioButtonActions(scope, 0).invoke() }
    val fileChooserClient = remember { FileChooserClient(context) }
    // The file picker: the client launches the chooser's intent here, its result answers the page's request
    val fileChooserLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        fileChooserClient.filePathCallback?.onReceiveValue(result.data?.data?.takeIf { result.resultCode == Activity.RESULT_OK }?.let { arrayOf(it) })
        fileChooserClient.filePathCallback = null
    }
    LaunchedEffect(fileChooserClient) { fileChooserClient.fileChooserLauncher = { intent: Intent -> fileChooserLauncher.launch(intent) } }
    // Downloads: the write permission is asked through this launcher (the first commit's ShellScreens)
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
    val permissionRequester = remember { ConfigHolder(permissionLauncher) }
    val downloadListener = remember { DownloadStartListener(permissionRequester) }
    val isCtrlActive = remember { mutableStateOf(false) }
    val isAltActive = remember { mutableStateOf(false) }
    val showCustomKeyboard = remember { mutableStateOf(false) }
    // The key row follows the soft keyboard (TerminalKeyboard.rememberVisibility, CheckSessionContinuation)
    val panelState = rememberVisibility()
    LaunchedEffect(panelState.value) {
        showCustomKeyboard.value = panelState.value == PanelState.Opened
    }
    val isLoading = viewModel.loadingState.collectAsState()
    val pageState = viewModel.pageState.collectAsState()
    val urls = (viewModel.consoleUrls as Lazy<*>).value as AwsConsoleUrls
    // The start check (region status cache, network and region) on the view model's dispatcher
    // The terminal waits for it: the web view's own region check reads the region cache that it fills
    val checked = remember(viewModel) { mutableStateOf(false) }
    LaunchedEffect(viewModel) {
        withContext(viewModel.dispatcher) { viewModel.LorvoLioStartupCoroutine() }
        checked.value = true
    }
    when (pageState.value as ErrorPageType) {
        ErrorPageType.INTERNET_NOT_AVAILABLE -> internetNotAvailablePage(scope)
        ErrorPageType.REGION_NOT_SUPPORTED -> regionNotSupportedPage(scope, viewModel)
        // DEFAULT and RESTART: a restart builds the web view again, which loads the page again
        else -> key(pageState.value) { Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize()) {
                // The error pages' title bar: close (LorvoLioButtonActions 0) and refresh
                errorTopBar(stringResource(R.string.lorvolio_title_bar), { refreshButton(scope) }, { LorvoLioButtonActions(scope, 0).invoke() })
                if (checked.value) AndroidView(
                    factory = { ctx ->
                        // The web view is kept across pages: it leaves the holder of the page it was on
                        (webView.parent as? ViewGroup)?.removeView(webView)
                        LorvoLioWebViewFactory(webView, scope, 0L, viewModel, { url: Any? -> onOpenLink(url as String) }, fileChooserClient, downloadListener, urls, isCtrlActive, isAltActive)
                            .invoke(ctx) as View
                    },
                    modifier = Modifier.fillMaxWidth().weight(1f).testTag("cloud_shell_web_view"),
                )
                if (isLoading.value as Boolean) {
                    // Hides the custom keyboard while loading
                    showCustomKeyboard.value = false
                }
                if (showCustomKeyboard.value) {
                    KeyboardToolbar(
                        isCtrlActive.value,
                        isAltActive.value,
                        { key -> onCustomKey(key, viewModel, webView, scope, isCtrlActive, isAltActive) },
                        Modifier.testTag("cloud_shell_custom_keyboard_view"),
                    )
                }
            }
            // While the page loads, a black cover with a spinner lies over the screen (the first commit's LorvoLioScreenContent)
            if (isLoading.value as Boolean) {
                Box(Modifier.fillMaxSize().background(Color.Black, RectangleShape), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
        } }
    }
}

/** Soft keyboard state that starts Closed, updated on each layout of the hosting view. */
@Composable
private fun rememberVisibility(): MutableState<PanelState> {
    val visibility = remember { mutableStateOf(PanelState.Closed) }
    val view: View = LocalView.current
    DisposableEffect(view) {
        val listener = KeyboardVisibilityListener(view, visibility)
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }
    return visibility
}

/** A custom key tap (the first commit's KeyEventHandler variant 1). */
private fun onCustomKey(
    selectedCustomKey: CustomKey,
    viewModel: LorvoLioViewModel,
    terminalView: InputAwareWebView,
    lorvoLioScope: LorvoLioScope,
    ctrlState: MutableState<Boolean>,
    altState: MutableState<Boolean>,
) {
    // The key tapped (the first commit read viewModel.customKeys[keyIndex], whose display order is
    // not keyIndex order, so an Alt tap logged "ui_cs_t_ctrl" and a Ctrl tap nothing)
    val customKey = selectedCustomKey
    if (customKey == CustomKey.ALT || customKey == CustomKey.CTRL) {
        LorvoLioViewModel.logMetric(viewModel, "ui_cs_t_" + customKey.keyTitle.lowercase(Locale.ROOT), 0.0, null, 6)
    } else if (customKey == CustomKey.UNKNOWN) {
        LorvoLioViewModel.logMetric(viewModel, "ui_cs_err", 0.0, "invalid customKey", 2)
    }
    when (selectedCustomKey) {
        // ALT and CTRL toggle their state first and then push the new value to the terminal
        CustomKey.ALT -> {
            altState.value = !altState.value
            terminalView.setAltKeyActive(altState.value)
        }
        CustomKey.CTRL -> {
            ctrlState.value = !ctrlState.value
            terminalView.setControlKeyActive(ctrlState.value)
        }
        else -> {}
    }
    // Turns the toggle state ON whenever either modifier is active; nothing here turns it back OFF.
    if (ctrlState.value || altState.value) {
        viewModel.modifierKeyState.value = ToggleState.ON
    }
    // Only a key-down is sent.
    when (selectedCustomKey) {
        CustomKey.ESCAPE -> {
            terminalView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE))
            LorvoLioViewModel.logMetric(lorvoLioScope.viewModel, "ui_cs_t_esc", 0.0, null, 6)
        }
        CustomKey.END -> {
            terminalView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MOVE_END))
            LorvoLioViewModel.logMetric(lorvoLioScope.viewModel, "ui_cs_t_end", 0.0, null, 6)
        }
        CustomKey.ARROW_LEFT -> {
            terminalView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
            LorvoLioViewModel.logMetric(lorvoLioScope.viewModel, "ui_cs_t_arrowLeft", 0.0, null, 6)
        }
        CustomKey.COPY -> {
            // The script's result goes to the clipboard (ScriptResultCallback 1 = ClipboardCallback)
            terminalView.evaluateJavascript(COPY_SCRIPT, ClipboardCallback(1, terminalView))
            LorvoLioViewModel.logMetric(lorvoLioScope.viewModel, "ui_cs_t_copy", 0.0, null, 6)
        }
        CustomKey.KEYBOARD -> {
            // The KEYBOARD key calls onTerminate rather than changing the keyboard directly.
            lorvoLioScope.onTerminate.invoke()
            LorvoLioViewModel.logMetric(lorvoLioScope.viewModel, "ui_cs_t_kyb", 0.0, null, 6)
        }
        CustomKey.ARROW_UP -> {
            terminalView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP))
            LorvoLioViewModel.logMetric(lorvoLioScope.viewModel, "ui_cs_t_arrowUp", 0.0, null, 6)
        }
        CustomKey.ARROW_RIGHT -> {
            terminalView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
            LorvoLioViewModel.logMetric(lorvoLioScope.viewModel, "ui_cs_t_arrowRight", 0.0, null, 6)
        }
        CustomKey.TAB -> {
            terminalView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_TAB))
            LorvoLioViewModel.logMetric(lorvoLioScope.viewModel, "ui_cs_t_tab", 0.0, null, 6)
        }
        CustomKey.HOME -> {
            terminalView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MOVE_HOME))
            LorvoLioViewModel.logMetric(lorvoLioScope.viewModel, "ui_cs_t_home", 0.0, null, 6)
        }
        CustomKey.PASTE -> {
            pasteFromClipboard(terminalView)
            LorvoLioViewModel.logMetric(lorvoLioScope.viewModel, "ui_cs_t_paste", 0.0, null, 6)
        }
        CustomKey.ARROW_DOWN -> {
            terminalView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
            LorvoLioViewModel.logMetric(lorvoLioScope.viewModel, "ui_cs_t_arrowDown", 0.0, null, 6)
        }
        else -> {}
    }
}

// Returns the Guacamole input value, the oneclickterm selection, an xterm copy event's text or the
// page selection, in that order; an empty string if none has text.
private const val COPY_SCRIPT = "(function(){\n    var guacInput = document.querySelector('input.GuacamoleInterface-module__eventElement');\n    if (guacInput && guacInput.value) return guacInput.value;\n    var ref = window.oneclickterm;\n    if (ref && ref.current && ref.current.terminal) {\n        var sel = ref.current.terminal.getSelection();\n        if (sel) return sel;\n    }\n    var xtermInput = document.querySelector('.xterm-helper-textarea');\n    if (xtermInput) {\n        var xtermData = new DataTransfer();\n        xtermInput.dispatchEvent(new ClipboardEvent('copy', {clipboardData: xtermData, bubbles: true, cancelable: true}));\n        var xtermSel = xtermData.getData('text/plain');\n        if (xtermSel) return xtermSel;\n    }\n    return window.getSelection() ? window.getSelection().toString() : '';\n})()"
