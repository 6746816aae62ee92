/*
 * Implements a one-argument function whose behavior depends on the variant fixed at construction.
 * Variant 0 reacts to a wrapped key event. Variant 1 handles a custom toolbar key for a LorvoLio
 * terminal view, and any other variant handles one for a console terminal web view. The untyped
 * fields are cast inside invoke to the types each variant expects, so constructor arguments that
 * don't match the variant cause a ClassCastException. The toolbar variants flip shared Ctrl and
 * Alt holders, mirror them into the view, send synthetic key events and record metrics.
 */
package app.composable;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import com.amazon.aws.console.mobile.model.CustomKey;

import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.ElementName;
import analytics.EventRecorder;
import analytics.FeatureArea;
import app.analytics2.AnalyticsManager;
import app.lorvolio.LorvoLioScope;
import app.lorvolio.LorvoLioViewModel;
import app.lorvolio.InputAwareWebView;
import app.lorvolio.ToggleState;
import app.cloudwatch.dashboard.ScriptResultCallback;
import app.terminal.TerminalKeyboard;
import app.terminal.TerminalMetrics;
import app.terminal.TerminalWebView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Locale;

public final class KeyEventHandler implements Function1 {
    /**
     * Selects the branch in invoke: 0, 1, or any other value for the console web view path. It
     * never changes after construction.
     */
    public final int variant;

    // Captured values; their roles depend on the variant
    public final Object owner;
    public final Object target;
    public final Object handler;
    /**
     * Ctrl toggle holder in both toolbar variants, flipped and read back as a Boolean; variant 0
     * only forwards it into the h1.g_2 objects it creates.
     */
    public final r2.v0 ctrlState;
    /**
     * Alt toggle holder in the toolbar variants; variant 0 stores an h1.k_2 here instead and casts
     * it back before use.
     */
    public final Object stateHolder;

    /**
     * Builds variant 0: target is the callback run on a submit key whose y3.c.c result is 1, and
     * handler is later cast to l3.r_2.
     */
    public KeyEventHandler(
            qt.x_2 owner,
            Function0 target,
            l3.m_2 handler,
            h1.k_2 stateHolder,
            r2.v0 ctrlState) {
        this.variant = 0;
        this.owner = owner;
        this.target = target;
        this.handler = handler;
        this.stateHolder = stateHolder;
        this.ctrlState = ctrlState;
    }

    /**
     * Builds variant 1 (LorvoLio toolbar keys) or any other value (console web view toolbar
     * keys).
     */
    public KeyEventHandler(
            Object owner,
            Object target,
            Object handler,
            r2.v0 ctrlState,
            r2.v0 stateHolder,
            int variant) {
        // For variant 1, owner, target and handler must be the view model, the input-aware web
        // view and the scope. For the console path they must be the event recorder (an
        // AnalyticsManager), the screen-name String and the terminal web view.
        this.variant = variant;
        this.owner = owner;
        this.target = target;
        this.handler = handler;
        this.ctrlState = ctrlState;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object input) {
        // Variant 0 returns a Boolean, while both toolbar variants return Unit.INSTANCE.
        switch (variant) {
            case 0: {
                qt.x_2 scope = (qt.x_2) owner;
                y3.b_2 event = (y3.b_2) input;
                Function0 onSendClicked = (Function0) target;
                KeyEvent keyEvent = event.a;
                l3.m_2 focusController = (l3.m_2) handler;
                h1.k_2 stateHolder = (h1.k_2) this.stateHolder;
                r2.v0 ctrlState = this.ctrlState;
                // When y3.c.c gives 2 for a key SubmitKeys.isSubmitKey accepts, qt.a0_2.B receives
                // an h1.g_2 tagged 2. The result stays FALSE and control still reaches the
                // key-code checks below.
                if (y3.c.c(keyEvent) == 2 && SubmitKeys.isSubmitKey(keyEvent)) {
                    qt.a0_2.B(scope, null, null,
                            new h1.g_2(stateHolder, ctrlState, null, 2), 3);
                }
                Boolean obj = Boolean.FALSE;
                // A submit key with y3.c.c result 1 runs onSendClicked first, then passes an
                // h1.g_2 tagged 3 to qt.a0_2.B, and yields TRUE without the key-code checks.
                if (y3.c.c(keyEvent) == 1 && SubmitKeys.isSubmitKey(keyEvent)) {
                    onSendClicked.invoke();
                    qt.a0_2.B(scope, null, null,
                            new h1.g_2(stateHolder, ctrlState, null, 3), 3);
                    obj = Boolean.TRUE;
                }
                else
                {
                    // Only for y3.c.c result 2: the key code, mapped through y3.c.a, matching
                    // y3.a_2.e or g calls h(1, true), and matching d or f calls h(2, true). Either
                    // match returns TRUE at once; any other key ends with FALSE.
                    if (y3.c.c(keyEvent) == 2) {
                        if (!y3.a_2.a(y3.c.a(keyEvent.getKeyCode()), y3.a_2.e) && !y3.a_2.a(y3.c.a(keyEvent.getKeyCode()), y3.a_2.g)) {
                            if (y3.a_2.a(y3.c.a(keyEvent.getKeyCode()), y3.a_2.d) || y3.a_2.a(y3.c.a(keyEvent.getKeyCode()), y3.a_2.f)) {
                                ((l3.r_2) focusController).h(2, true);
                                return Boolean.TRUE;
                            }
                        } else {
                        ((l3.r_2) focusController).h(1, true);
                        return Boolean.TRUE;
                        }
                    }
                }
                return obj;
            }
            case 1: {
                CustomKey selectedCustomKey = (CustomKey) input;
                // getClass throws NullPointerException on a null key before any state changes; the
                // same idiom recurs on lowerCase, the scope and the view.
                selectedCustomKey.getClass();
                LorvoLioViewModel viewModel = (LorvoLioViewModel) owner;
                InputAwareWebView terminalView = (InputAwareWebView) target;
                LorvoLioScope lorvoLioScope = (LorvoLioScope) handler;
                r2.v0 ctrlState = this.ctrlState;
                r2.v0 altState = (r2.v0) stateHolder;

                int keyIndex = selectedCustomKey.getKeyIndex();
                // The metric key is taken from the view model's customKeys list at the selected
                // key's index, while the toggles below switch on the selected key itself.
                CustomKey customKey = (CustomKey) viewModel.customKeys.get(keyIndex);
                if (customKey == CustomKey.ALT || customKey == CustomKey.CTRL) {
                    // Locale.ROOT keeps the metric name independent of the device locale; if
                    // getKeyTitle returned "Ctrl", the name would be "ui_cs_t_ctrl".
                    String lowerCase = customKey.getKeyTitle().toLowerCase(Locale.ROOT);
                    lowerCase.getClass();
                    LorvoLioViewModel.logMetric$default(viewModel, "ui_cs_t_".concat(lowerCase), 0.0d, null, 6);
                } else if (customKey == CustomKey.UNKNOWN) {
                    // A list entry of UNKNOWN logs an error metric with a reason string instead of
                    // a toggle metric.
                    LorvoLioViewModel.logMetric$default(viewModel, "ui_cs_err", 0.0d, "invalid customKey", 2);
                }
                switch (selectedCustomKey) {
                    case ALT:
                        // Flips the Alt holder and passes the new value to the view, keeping the
                        // two in step; Ctrl below works the same way.
                        altState.setValue(!(Boolean) altState.getValue());
                        terminalView.setAltKeyActive((Boolean) altState.getValue());
                        break;
                    case CTRL:
                        ctrlState.setValue(!(Boolean) ctrlState.getValue());
                        terminalView.setControlKeyActive((Boolean) ctrlState.getValue());
                        break;
                    default:
                        break;
                }
                // Runs after a flip and also for any other key while a modifier is still on, so
                // every key press in that state passes ToggleState.ON to toggleState.l.
                if ((Boolean) ctrlState.getValue() || (Boolean) altState.getValue()) {
                    viewModel.toggleState.l(null, ToggleState.ON);
                }
                lorvoLioScope.getClass();
                terminalView.getClass();
                // Arrow, Tab, Escape, Home and End each send a single KeyEvent with action 0
                // (ACTION_DOWN) and no matching up event. Each key then logs a metric through the
                // scope's view model, not the captured one.
                switch (selectedCustomKey) {
                    case ESCAPE: {
                        terminalView.dispatchKeyEvent(new KeyEvent(0, 111));
                        LorvoLioViewModel.logMetric$default(lorvoLioScope.viewModel, "ui_cs_t_esc", 0.0d, null, 6);
                        break;
                    }
                    case END: {
                        terminalView.dispatchKeyEvent(new KeyEvent(0, 123));
                        LorvoLioViewModel.logMetric$default(lorvoLioScope.viewModel, "ui_cs_t_end", 0.0d, null, 6);
                        break;
                    }
                    case ARROW_LEFT: {
                        terminalView.dispatchKeyEvent(new KeyEvent(0, 21));
                        LorvoLioViewModel.logMetric$default(lorvoLioScope.viewModel, "ui_cs_t_arrowLeft", 0.0d, null, 6);
                        break;
                    }
                    case COPY: {
                        float padding = TerminalKeyboard.toolbarPadding;
                        // The page script returns the first non-empty text among: the value of the
                        // input matched by the first selector, window.oneclickterm's terminal
                        // selection, text captured by firing a copy event on the xterm helper
                        // textarea, and the window selection. Otherwise it returns an empty
                        // string, and the result goes to ScriptResultCallback.
                        terminalView.evaluateJavascript("(function(){\n    var guacInput = document.querySelector('input.GuacamoleInterface-module__eventElement');\n    if (guacInput && guacInput.value) return guacInput.value;\n    var ref = window.oneclickterm;\n    if (ref && ref.current && ref.current.terminal) {\n        var sel = ref.current.terminal.getSelection();\n        if (sel) return sel;\n    }\n    var xtermInput = document.querySelector('.xterm-helper-textarea');\n    if (xtermInput) {\n        var xtermData = new DataTransfer();\n        xtermInput.dispatchEvent(new ClipboardEvent('copy', {clipboardData: xtermData, bubbles: true, cancelable: true}));\n        var xtermSel = xtermData.getData('text/plain');\n        if (xtermSel) return xtermSel;\n    }\n    return window.getSelection() ? window.getSelection().toString() : '';\n})()",
                                new ScriptResultCallback(1, terminalView));
                        LorvoLioViewModel.logMetric$default(lorvoLioScope.viewModel, "ui_cs_t_copy", 0.0d, null, 6);
                        break;
                    }
                    case KEYBOARD: {
                        // KEYBOARD invokes the scope's onTerminate callback instead of sending a
                        // key.
                        lorvoLioScope.onTerminate.invoke();
                        LorvoLioViewModel.logMetric$default(lorvoLioScope.viewModel, "ui_cs_t_kyb", 0.0d, null, 6);
                        break;
                    }
                    case ARROW_UP: {
                        terminalView.dispatchKeyEvent(new KeyEvent(0, 19));
                        LorvoLioViewModel.logMetric$default(lorvoLioScope.viewModel, "ui_cs_t_arrowUp", 0.0d, null, 6);
                        break;
                    }
                    case ARROW_RIGHT: {
                        terminalView.dispatchKeyEvent(new KeyEvent(0, 22));
                        LorvoLioViewModel.logMetric$default(lorvoLioScope.viewModel, "ui_cs_t_arrowRight", 0.0d, null, 6);
                        break;
                    }
                    case TAB: {
                        terminalView.dispatchKeyEvent(new KeyEvent(0, 61));
                        LorvoLioViewModel.logMetric$default(lorvoLioScope.viewModel, "ui_cs_t_tab", 0.0d, null, 6);
                        break;
                    }
                    case HOME: {
                        terminalView.dispatchKeyEvent(new KeyEvent(0, 122));
                        LorvoLioViewModel.logMetric$default(lorvoLioScope.viewModel, "ui_cs_t_home", 0.0d, null, 6);
                        break;
                    }
                    case PASTE: {
                        TerminalKeyboard.pasteFromClipboard(terminalView);
                        LorvoLioViewModel.logMetric$default(lorvoLioScope.viewModel, "ui_cs_t_paste", 0.0d, null, 6);
                        break;
                    }
                    case ARROW_DOWN: {
                        terminalView.dispatchKeyEvent(new KeyEvent(0, 20));
                        LorvoLioViewModel.logMetric$default(lorvoLioScope.viewModel, "ui_cs_t_arrowDown", 0.0d, null, 6);
                        break;
                    }
                    default:
                        break;
                }
                return Unit.INSTANCE;
            }
            default: {
                CustomKey customKey = (CustomKey) input;
                r2.v0 altState = (r2.v0) stateHolder;
                r2.v0 ctrlState = this.ctrlState;
                TerminalWebView webView = (TerminalWebView) handler;
                customKey.getClass();
                String screenName = (String) target;
                EventRecorder eventRecorder = (EventRecorder) owner;
                // Logs the key title under the ui_cwv_key_t_ prefix before acting, so every key,
                // modifiers included, is recorded once. The recorder is then cast to
                // AnalyticsManager, which fails for any other EventRecorder.
                TerminalMetrics.dispatchMetric(screenName, eventRecorder, "ui_cwv_key_t_" + customKey.getKeyTitle());
                ((AnalyticsManager) eventRecorder).trackEvent(AnalyticsEventFactory.buildTapEvent(AnalyticsEvents.Companion, ElementName.CONSOLE_WEBVIEW_CUSTOM_KEYS, FeatureArea.GENERAL, "Console web view", customKey.getKeyTitle(), (String) target, null, null, null, null, 480));
                // Unlike variant 1, each navigation key here sends a down event (action 0)
                // followed by an up event (action 1) with the same key code.
                switch (customKey) {
                    case HOME: {
                        webView.dispatchKeyEvent(new KeyEvent(0, 122));
                        webView.dispatchKeyEvent(new KeyEvent(1, 122));
                        break;
                    }
                    case KEYBOARD: {
                        // Hides the soft keyboard for the web view's window through the input
                        // method service; getClass throws if that lookup returns null.
                        Object systemService = webView.getContext().getSystemService("input_method");
                        systemService.getClass();
                        ((InputMethodManager) systemService).hideSoftInputFromWindow(webView.getWindowToken(), 0);
                        break;
                    }
                    case TAB: {
                        webView.dispatchKeyEvent(new KeyEvent(0, 61));
                        webView.dispatchKeyEvent(new KeyEvent(1, 61));
                        break;
                    }
                    case ARROW_RIGHT: {
                        webView.dispatchKeyEvent(new KeyEvent(0, 22));
                        webView.dispatchKeyEvent(new KeyEvent(1, 22));
                        break;
                    }
                    case ESCAPE: {
                        webView.dispatchKeyEvent(new KeyEvent(0, 111));
                        webView.dispatchKeyEvent(new KeyEvent(1, 111));
                        break;
                    }
                    case ARROW_DOWN: {
                        webView.dispatchKeyEvent(new KeyEvent(0, 20));
                        webView.dispatchKeyEvent(new KeyEvent(1, 20));
                        break;
                    }
                    case ARROW_LEFT: {
                        webView.dispatchKeyEvent(new KeyEvent(0, 21));
                        webView.dispatchKeyEvent(new KeyEvent(1, 21));
                        break;
                    }
                    case END: {
                        webView.dispatchKeyEvent(new KeyEvent(0, 123));
                        webView.dispatchKeyEvent(new KeyEvent(1, 123));
                        break;
                    }
                    case ARROW_UP: {
                        webView.dispatchKeyEvent(new KeyEvent(0, 19));
                        webView.dispatchKeyEvent(new KeyEvent(1, 19));
                        break;
                    }
                    case ALT: {
                        // Alt and Ctrl flip their holders and push the new value to the web view;
                        // no view-model toggle state is touched on this path.
                        altState.setValue(!(Boolean) altState.getValue());
                        webView.setAltKeyActive((Boolean) altState.getValue());
                        break;
                    }
                    case PASTE: {
                        TerminalKeyboard.pasteFromClipboard(webView);
                        break;
                    }
                    case CTRL: {
                        ctrlState.setValue(!(Boolean) ctrlState.getValue());
                        webView.setControlKeyActive((Boolean) ctrlState.getValue());
                        break;
                    }
                    case COPY: {
                        float padding = TerminalKeyboard.toolbarPadding;
                        webView.getClass();
                        webView.evaluateJavascript("(function(){\n    var guacInput = document.querySelector('input.GuacamoleInterface-module__eventElement');\n    if (guacInput && guacInput.value) return guacInput.value;\n    var ref = window.oneclickterm;\n    if (ref && ref.current && ref.current.terminal) {\n        var sel = ref.current.terminal.getSelection();\n        if (sel) return sel;\n    }\n    var xtermInput = document.querySelector('.xterm-helper-textarea');\n    if (xtermInput) {\n        var xtermData = new DataTransfer();\n        xtermInput.dispatchEvent(new ClipboardEvent('copy', {clipboardData: xtermData, bubbles: true, cancelable: true}));\n        var xtermSel = xtermData.getData('text/plain');\n        if (xtermSel) return xtermSel;\n    }\n    return window.getSelection() ? window.getSelection().toString() : '';\n})()",
                                new ScriptResultCallback(1, webView));
                        break;
                    }
                    default:
                        break;
                }

                // Returns Unit.INSTANCE whatever key arrived, including keys that only reach the
                // default case.
                return Unit.INSTANCE;
            }
        }
    }
}
