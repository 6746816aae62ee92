/*
 * When invoked with a context, this sets up one web view that already exists and starts its first
 * load. It installs a LorvoLioWebViewClient and sets the web settings. It exposes a TerminalBridge
 * to page scripts and sets the view model's loading state to true. It then posts to the sign-in
 * URL from consoleUrls or loads it. The modifier key flags and the chrome and download handlers
 * are applied last, and every call returns the same held view instance.
 */
package app.lorvolio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.compose.runtime.MutableState;

import app.config.AwsConsoleUrls;
import app.rating.DownloadStartListener;

import credentials.FederationToken;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

import sso.endpoint.CredentialsProvider;


public final class LorvoLioWebViewFactory implements Function1 {
    public final InputAwareWebView webView;
    public final LorvoLioScope scope;
    public final LorvoLioViewModel viewModel;
    public final Function1 onBridgeMessage;
    public final FileChooserClient chromeClient;
    public final DownloadStartListener downloadListener;
    public final AwsConsoleUrls endpoints;
    public final MutableState controlKeyActive;
    public final MutableState altKeyActive;

    public LorvoLioWebViewFactory(InputAwareWebView webView, LorvoLioScope scope, long unused,
            LorvoLioViewModel viewModel, Function1 onBridgeMessage, FileChooserClient chromeClient,
            DownloadStartListener downloadListener, AwsConsoleUrls endpoints, MutableState controlKeyActive,
            MutableState altKeyActive) {
        this.webView = webView;
        this.scope = scope;
        this.viewModel = viewModel;
        this.onBridgeMessage = onBridgeMessage;
        this.chromeClient = chromeClient;
        this.downloadListener = downloadListener;
        this.endpoints = endpoints;
        this.controlKeyActive = controlKeyActive;
        this.altKeyActive = altKeyActive;
    }

    @Override
    public final Object invoke(Object context) {
        ((Context) context).getClass();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        InputAwareWebView webView = this.webView;
        webView.setLayoutParams(params);
        LorvoLioViewModel viewModel = this.viewModel;
        boolean kiroCli = viewModel.isKiroCli;
        Object credentialsProviderLazy = viewModel.credentialsProvider;
        // True when the view model is in CLI mode or its kiroState holds true; a null kiroState
        // value would fail when unboxed.
        boolean kiroActive = kiroCli || (Boolean) viewModel.kiroState.getValue();
        LorvoLioScope scope = this.scope;
        webView.setWebViewClient(new LorvoLioWebViewClient(scope, kiroActive));
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        // Mode 1 is WebSettings.MIXED_CONTENT_NEVER_ALLOW, so HTTP subresources on HTTPS pages are
        // not loaded.
        settings.setMixedContentMode(1);
        settings.setJavaScriptEnabled(true);
        settings.setUserAgentString(endpoints.userAgent);
        settings.setDomStorageEnabled(true);
        // Cache mode 2 is LOAD_NO_CACHE, and clearCache(true) also drops cached disk files, so
        // loads go to the network.
        settings.setCacheMode(2);
        webView.clearCache(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        Context viewContext = webView.getContext();
        boolean isActivity = viewContext instanceof Activity;
        String postBody = null;
        Activity activity;
        if (isActivity) {
            activity = (Activity) viewContext;
        } else {
            activity = null;
        }
        // The bridge gets an Activity if one can be found: first the view context itself, then the
        // base context of an androidx ContextThemeWrapper; only one wrapper level is unwrapped,
        // and any other context type leaves activity null.
        if (activity == null) {
            // The view context may be a themed wrapper around the activity
            Context wrappedContext = webView.getContext();
            ContextWrapper wrapper;
            if (wrappedContext instanceof ContextThemeWrapper) {
                wrapper = (ContextThemeWrapper) wrappedContext;
            } else {
                wrapper = null;
            }
            Context baseContext;
            if (wrapper != null) {
                baseContext = wrapper.getBaseContext();
            } else {
                baseContext = null;
            }
            if (baseContext instanceof Activity) {
                activity = (Activity) baseContext;
            } else {
                activity = null;
            }
        }
        Context applicationContext = webView.getContext().getApplicationContext();
        // Unlike activity, the application context must be present; getClass() throws if it is
        // null.
        applicationContext.getClass();
        Function1 onBridgeMessage = this.onBridgeMessage;
        // Page scripts reach the bridge under the global name LorvoLioBridge, and onBridgeMessage
        // is handed to the bridge.
        webView.addJavascriptInterface(new TerminalBridge(activity, applicationContext, onBridgeMessage), "LorvoLioBridge");
        viewModel.setLoadingState(true);
        // The credentials provider lazy is forced only for supported regions; for other regions no
        // token is sought and the plain sign-in URL is loaded.
        if (viewModel.isRegionSupported()) {
            CredentialsProvider provider = (CredentialsProvider) ((Lazy) credentialsProviderLazy).getValue();
            provider.getClass();
            // This blocks the calling thread until the federation token fetch finishes. A null
            // token falls through to a plain load of the sign-in page.
            // The fetch (app.async.q0_2 kind 18 on CredentialsProvider) is declared nowhere: no token here.
            FederationToken token = null;
            if (token != null) {
                CredentialsProvider signInProvider = (CredentialsProvider) ((Lazy) credentialsProviderLazy).getValue();
                boolean appendKiroCli = viewModel.isKiroCli;
                String consoleUrl = Uri.parse("https://console.aws.amazon.com/lorvolio/home").buildUpon()
                        .appendQueryParameter("region", viewModel.selectedRegion.getId()).appendQueryParameter("hideNavigation", "true")
                        .build().toString();
                consoleUrl.getClass();
                postBody = signInProvider.createSigninUrl(token, appendKiroCli ? consoleUrl.concat("&kiro-cli") : consoleUrl);
            }
        }
        Object consoleUrlsLazy = viewModel.consoleUrls;
        // A non-null body is sent as a UTF-8 POST to the sign-in URL from consoleUrls; otherwise
        // that same URL is opened with loadUrl.
        if (postBody != null) {
            String signInUrl = ((AwsConsoleUrls) ((Lazy) consoleUrlsLazy).getValue()).signInUrl;
            byte[] bytes = postBody.getBytes(kotlin.text.Charsets.UTF_8);
            bytes.getClass();
            webView.postUrl(signInUrl, bytes);
        } else {
            webView.loadUrl(((AwsConsoleUrls) ((Lazy) consoleUrlsLazy).getValue()).signInUrl);
        }
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        // The modifier flags are read from their states once, at creation; this code does not
        // watch them for later changes.
        webView.setControlKeyActive((Boolean) controlKeyActive.getValue());
        webView.setAltKeyActive((Boolean) altKeyActive.getValue());
        webView.setWebChromeClient(chromeClient);
        webView.setDownloadListener(downloadListener);
        // The held instance is returned, so a repeated call applies the settings again and reloads
        // the same view.
        return webView;
    }
}
