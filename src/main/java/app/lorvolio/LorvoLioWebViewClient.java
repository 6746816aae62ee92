/*
 * Page lifecycle callbacks feed the owning scope's view model. onPageStarted raises the loading
 * flag and counts sign-in pages, and onPageFinished lowers the flag and injects the page scripts.
 * The error callbacks log the failure, lower the flag and, for main-frame connection failures,
 * record a metric and restart. The injected scripts report back only through a LorvoLioBridge
 * object on window: selected text goes to onTextSelected and detected device-login URLs go to
 * onUrlDetected. Analytics are reached through a manager that is resolved lazily from the global
 * Koin container.
 */
package app.lorvolio;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.amazon.aws.console.mobile.core.metrics.EMFMetric;

import analytics.CloudWatchMetric;
import analytics.FetchPriority;
import analytics.MetricUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.text.StringsKt;

import app.analytics2.AnalyticsManager;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import android.webkit.WebViewClient;

import app.logging.LogFacade;

import java.util.Objects;

/**
 * A WebViewClient for the LorvoLio page that drives the loading flag, installs the selection and
 * URL-detection scripts and turns load errors into metrics or restarts.
 */
public final class LorvoLioWebViewClient extends WebViewClient implements KoinComponent {
    /**
     * Gives access to the view model whose loading flag, page state and metrics these callbacks
     * update.
     */
    public final LorvoLioScope owner;
    /**
     * When false, only the selection script is injected.
     */
    public final boolean urlDetectionEnabled;
    /**
     * Analytics manager, resolved through ServiceGetter on first use under synchronized
     * initialization and cast to Lazy at each use.
     */
    public final Object metricsLazy;

    public LorvoLioWebViewClient(LorvoLioScope scope, boolean urlDetectionEnabled) {
        super();
        // Throws NullPointerException at once on a null scope.
        scope.getClass();
        this.owner = scope;
        this.urlDetectionEnabled = urlDetectionEnabled;

        this.metricsLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceGetter(this, 10));
    }

    
    @Override
    public final Koin getKoin() {
        // Reads the global Koin instance, so Koin must be started before metricsLazy is first
        // read.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        LogFacade.INSTANCE.getClass();
        LogFacade.log(new Object[0]);
        // The loading flag drops on every finished page, before the scripts are injected.
        this.owner.viewModel.setLoadingState(false);
        if (webView != null) {
            // Each script sets a flag on window, so repeated finishes on the same document install
            // it only once; a new document starts without the flag. The selection hook keeps the
            // longest selection seen since the last touch or pointer down, joins Ace editor lines
            // with newlines and commits on release. For example, a drag that shows 40 characters
            // and then collapses to 12 during a redraw commits the 40.
            webView.evaluateJavascript("(function() {\n    if (window.__lorvoLioSelectionHookInstalled) return;\n    window.__lorvoLioSelectionHookInstalled = true;\n\n    var longestSelection = '';\n\n    // Extract selection text while preserving line breaks across Ace's\n    // per-line div structure. Uses range.cloneContents() and joins each\n    // .ace_line with '\\n'.\n    function extractSelectionText() {\n        try {\n            var sel = window.getSelection && window.getSelection();\n            if (!sel || sel.rangeCount === 0) return '';\n            var range = sel.getRangeAt(0);\n            var fragment = range.cloneContents();\n            var lines = fragment.querySelectorAll('.ace_line');\n            if (lines.length === 0) {\n                return fragment.textContent || sel.toString();\n            }\n            var parts = [];\n            lines.forEach(function(line) {\n                parts.push(line.textContent || '');\n            });\n            return parts.join('\\n');\n        } catch (e) { return ''; }\n    }\n\n    // Track the longest selection seen during the drag. Ace redraws during\n    // animations can collapse the active selection mid-drag, so the value at\n    // touch release may be shorter than what was actually selected.\n    document.addEventListener('selectionchange', function() {\n        var text = extractSelectionText();\n        if (text && text.length > longestSelection.length) {\n            longestSelection = text;\n        }\n    });\n\n    function commitSelection() {\n        var text = longestSelection;\n        longestSelection = '';\n        if (!text) return;\n        try {\n            if (window.LorvoLioBridge && window.LorvoLioBridge.onTextSelected) {\n                window.LorvoLioBridge.onTextSelected(text);\n            }\n        } catch (e) {}\n    }\n\n    // Fire copy/toast only when user lifts their finger\n    ['touchend', 'pointerup', 'mouseup'].forEach(function(evt) {\n        document.addEventListener(evt, commitSelection,\n            { passive: true, capture: true });\n    });\n\n    // Reset tracker on new drag\n    ['touchstart', 'pointerdown', 'mousedown'].forEach(function(evt) {\n        document.addEventListener(evt, function() {\n            longestSelection = '';\n        }, { passive: true, capture: true });\n    });\n})();", null);
            // Injected only when enabled at construction. The detector scans once right away and
            // again at most once per 2 seconds after DOM changes. It disconnects its observer once
            // the text, with whitespace removed, contains '|Plan:'.
            if (this.urlDetectionEnabled) {
                // Matching runs on text with all whitespace removed, so the fixed code shape marks
                // where a URL ends: four uppercase letters or digits, a hyphen, then four more.
                // For example, a URL wrapped after 'user_code=AB' with 'CD-1234' on the next line
                // matches whole, ending in 'user_code=ABCD-1234'. Trailing '&key=Value' pairs are
                // kept only while each value starts with one capital followed by lowercase letters
                // or digits. Only the last match is sent, and only when it differs from the one
                // sent before.
                webView.evaluateJavascript("(function() {\n    if (window.__lorvoLioUrlDetectorInstalled) return;\n    window.__lorvoLioUrlDetectorInstalled = true;\n\n    var lastDetectedUrl = '';\n    var debounceTimer = null;\n\n    function scanForUrl() {\n        var raw = document.body.innerText || '';\n\n        // Collapse ALL whitespace. The terminal hard-wraps long URLs across lines,\n        // inserting whitespace at arbitrary positions; the wrap column depends on\n        // screen width, so collapsing first makes the wrapped URL contiguous.\n        var collapsed = raw.replace(/\\s+/g, '');\n\n        // Stop scanning once login completes. The post-login banner contains\n        // \"... | Plan: ...\" (e.g. \"Model: auto (/model to change) | Plan: KIRO PRO\").\n        // Checked on the collapsed text so a line-wrap can't split the marker.\n        if (collapsed.indexOf('|Plan:') !== -1) {\n            observer.disconnect();\n            if (debounceTimer) { clearTimeout(debounceTimer); debounceTimer = null; }\n            return;\n        }\n\n        if (raw.indexOf('user_code=') === -1) return;\n\n        // Two device-authorization URL shapes are supported:\n        //\n        // 1. AWS IAM Identity Center (Builder ID / IdC), e.g.\n        //      https://<subdomain>.awsapps.com/start/#/device?user_code=XXXX-XXXX\n        //    The user_code uses the canonical XXXX-XXXX format, which gives a precise\n        //    end boundary even after whitespace is collapsed (prevents eating glued\n        //    text from the next line).\n        //    The chars between \"/start\" and \"user_code=\" are restricted to valid\n        //    URL-path characters. This is critical: the screen also shows a standalone\n        //    start URL (e.g. \".../start\") with no user_code. Without the restriction,\n        //    a lazy match would begin at that standalone URL and span across the\n        //    collapsed status text (checkmarks, prompts, the code line) until it\n        //    reached user_code=, producing a merged garbage URL. Restricting to URL\n        //    chars stops the match at the first non-URL character, so only the real\n        //    device URL matches.\n        //\n        // 2. Kiro identity broker (Google / GitHub / other social providers), e.g.\n        //      https://app.kiro.dev/account/device?user_code=XXXX-XXXX&login_provider=Google\n        //    Kiro's URL query params can appear in any order (mirrors the iOS\n        //    CR-297842507 relaxation) \u2014 we no longer require `login_provider` in a\n        //    specific position and no longer require it at all. The classifier reads\n        //    the provider via `Uri.getQueryParameter(\"login_provider\")` downstream,\n        //    which is order-agnostic; if the param is absent entirely (a future non-\n        //    social device-auth flow at the same path) the classifier tags it\n        //    `Unknown` and the popup still opens.\n        //\n        //    The URL is anchored between:\n        //      * a permissive prefix `[A-Za-z0-9=&_\\-]*` between `?` and `user_code=`\n        //        that catches any leading query params (e.g. `login_provider=Google&`\n        //        when Kiro puts it before `user_code`);\n        //      * the fixed `user_code=[A-Z0-9]{4}-[A-Z0-9]{4}` end shape (same as the\n        //        AWS branch above) \u2014 this is the reliable end boundary Android needs\n        //        because whitespace is collapsed before matching, so we can't rely on\n        //        `\\s` or `[^\\s\"'<>]` to terminate the URL the way iOS does;\n        //      * an optional Pascal-case-valued trailer\n        //        `(?:&[A-Za-z0-9_]+=[A-Z][a-z0-9]+)*` for trailing `&key=Value` pairs.\n        //        Pascal-case bounds the value so the follow-on paragraph\n        //        (`And confirm the code: XXXX-XXXX`) that gets glued onto the URL\n        //        after the whitespace collapse doesn't extend the match \u2014 the trailer\n        //        stops at the `A` in `Andconfirmthecode`. Handles `login_provider`\n        //        and any future Pascal-case-valued param Kiro adds.\n        //\n        //    Known trade-off: multi-uppercase provider names (`GitHub`,\n        //    `AmazonFederate`) would be truncated to their first Pascal-case run\n        //    (`Git`, `Amazon`). We accept this over a whitespace-preservation\n        //    approach because Kiro's blank-line convention between the URL and the\n        //    next paragraph is a cosmetic detail that could change without notice.\n        var re = /https:\\/\\/[A-Za-z0-9.\\-]+\\.awsapps\\.com\\/start[A-Za-z0-9\\/#?=&._~\\-]*?user_code=[A-Z0-9]{4}-[A-Z0-9]{4}|https:\\/\\/app\\.kiro\\.dev\\/account\\/device\\?[A-Za-z0-9=&_\\-]*user_code=[A-Z0-9]{4}-[A-Z0-9]{4}(?:&[A-Za-z0-9_]+=[A-Z][a-z0-9]+)*/g;\n        var matches = collapsed.match(re);\n        if (!matches) return;\n\n        var latest = matches[matches.length - 1];\n        if (latest !== lastDetectedUrl) {\n            lastDetectedUrl = latest;\n            try {\n                if (window.LorvoLioBridge && window.LorvoLioBridge.onUrlDetected) {\n                    window.LorvoLioBridge.onUrlDetected(latest);\n                }\n            } catch (e) {}\n        }\n    }\n\n    // Debounce at 2s to avoid expensive innerText scans during terminal animation\n    var observer = new MutationObserver(function() {\n        if (debounceTimer) return;\n        debounceTimer = setTimeout(function() {\n            debounceTimer = null;\n            scanForUrl();\n        }, 2000);\n    });\n    observer.observe(document.body, { childList: true, subtree: true, characterData: true });\n    scanForUrl();\n})();", null);
            }
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        LogFacade.INSTANCE.getClass();
        LogFacade.log(new Object[0]);
        LorvoLioScope lorvoLioScope = this.owner;
        LorvoLioViewModel lorvoLioViewModel = lorvoLioScope.viewModel;
        // Writes only when the flag is off, so repeated starts do not write true again.
        if (!(Boolean) lorvoLioViewModel.loadingState.getValue()) {
            lorvoLioViewModel.setLoadingState(true);
        }
        LogFacade.log();
        if (url != null) {
            LorvoLioViewModel lorvoLioViewModel2 = lorvoLioScope.viewModel;
            // Case-sensitive substring test; any URL containing 'signin?redirect_uri' records one
            // sign-in page metric.
            if (StringsKt.contains(url, "signin?redirect_uri", false)) {
                LorvoLioViewModel.logMetric(lorvoLioViewModel2, "ui_cs_signin_show", 0.0d, null, 6);
            }
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        LogFacade logger = LogFacade.INSTANCE;
        if (webResourceError != null) {
            webResourceError.getErrorCode();
        }
        Uri requestUrl = webResourceRequest != null ? webResourceRequest.getUrl() : null;
        if (webResourceRequest != null) {
            webResourceRequest.isForMainFrame();
        }
        Objects.toString(requestUrl);
        logger.getClass();
        LogFacade.error(new Object[0]);
        // Only main-frame failures change state; subresource errors are just logged.
        if (webResourceRequest != null && webResourceRequest.isForMainFrame()) {
            webResourceRequest.getUrl().toString();
            LorvoLioScope lorvoLioScope = this.owner;
            if (webResourceError != null) {
                LorvoLioViewModel lorvoLioViewModel = lorvoLioScope.viewModel;
                // Host lookup, connect and timeout failures count as connectivity errors.
                boolean connectionError = webResourceError.getErrorCode() == ERROR_HOST_LOOKUP || webResourceError.getErrorCode() == ERROR_CONNECT || webResourceError.getErrorCode() == ERROR_TIMEOUT;
                // A connection error records a metric and restarts unless the page state is
                // already INTERNET_NOT_AVAILABLE, in which case nothing is recorded. Any other
                // error records the metric without restarting. For example, ERROR_HOST_LOOKUP (-2)
                // is recorded as 'ui_cs_err_-2'.
                if (connectionError && lorvoLioViewModel.pageState.getValue() != ErrorPageType.INTERNET_NOT_AVAILABLE) {
                    LorvoLioViewModel.logMetric(lorvoLioViewModel, "ui_cs_err_" + webResourceError.getErrorCode(), 0.0d, webResourceError.getDescription().toString(), 2);
                    // The metric is sent before restart is called.
                    lorvoLioViewModel.restart();
                } else if (!connectionError) {
                    LorvoLioViewModel.logMetric(lorvoLioViewModel, "ui_cs_err_" + webResourceError.getErrorCode(), 0.0d, webResourceError.getDescription().toString(), 2);
                }
            } else {
                lorvoLioScope.getClass();
            }
            Uri url = webResourceRequest.getUrl();
            String string2 = url != null ? url.toString() : null;
            // Unless the URL passes both the prefix and substring checks, a scheme metric is
            // recorded and the loading flag is cleared; a null URL skips the metric but still
            // clears the flag. An 'intent' scheme records 'wv_scheme_intent', and a string with no
            // scheme records 'wv_scheme_null'.
            if (string2 == null || !StringsKt.startsWith(string2, "https://fls", false) || !StringsKt.contains(string2, "amazon", false)) {
                if (string2 != null) {
                    String scheme = Uri.parse(string2).getScheme();
                    ((AnalyticsManager) ((Lazy) this.metricsLazy).getValue()).recordAction(new CloudWatchMetric("ACMA/Android", kotlin.collections.MapsKt.emptyMap(), new EMFMetric("wv_scheme_" + scheme, MetricUnit.Count, FetchPriority.STANDARD, Double.valueOf(1.0d)), null, kotlin.collections.MapsKt.emptyMap(), false));
                }
                lorvoLioScope.viewModel.setLoadingState(false);
            }
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // WebViewClient's default handling cancels the load; after that this method only logs and
        // clears the loading flag.
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        LogFacade logger = LogFacade.INSTANCE;
        Objects.toString(sslError);
        logger.getClass();
        LogFacade.error(new Object[0]);
        this.owner.viewModel.setLoadingState(false);
    }
}
