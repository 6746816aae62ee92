package com.amazon.aws.console.mobile.plugin.authBrowser;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.amazon.aws.console.mobile.plugin.util.CompatUtil;
import com.amazon.aws.console.mobile.plugin.util.ResourceUtil;
import com.amazon.cordova.Config;
import com.amazon.cordova.CordovaWebView;
import com.amazon.cordova.api.CallbackContext;
import com.amazon.cordova.api.CordovaPlugin;
import com.amazon.cordova.api.LOG;
import com.amazon.cordova.api.PluginResult;

import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AWSAuthBrowser extends CordovaPlugin {
    /* Class member attributes */
    protected static final String LOG_TAG = "AWSAuthBrowser";  // Used for console logs.
    public static final String LEFT_ICON_ARROW = "www/plugins/authbrowser/images/icon_arrow_left.png"; // The left arrow icon which appears at the bottom left of the in-app browser dialog

    // JavaScript events that the Cordova side of the InAppBrowser can receive
    private static final String LOAD_ERROR_EVENT = "loaderror";
    private static final String AUTH_COMPLETE_EVENT = "authcomplete";
    private static final String EXIT_EVENT = "exit";

    private CallbackContext callbackContext; // Reference to the callback used to communicate with the Cordova JavaScript. Initialized in execute();
    protected Stack<String> history = new Stack<String>();
    /**
     * This field is static, so it always refers to the most recently created dialog across all
     * plugin instances.
     */
    private static AWSAuthBrowserDialog dialog; 
    protected WebView inAppWebView;
    private boolean goingBack = false;
    
    private String authCompleteUrl;

    /* Class Methods */
    /**
     * Cordova Plugin Execute. Any call to the plugin goes through this API where the specific action (open, close) is passed
     * in and handled.
     * @param action          The name of the action which should be performed, i.e "open" or "close"
     * @param args            The arguments passed to the action
     * @param callbackContext A handle to use to talk to the Cordova JavaScript
     * @return                True if handled, false otherwise.
     * @throws JSONException
     */
    @Override
    public boolean execute(final String action, final JSONArray args,
            final CallbackContext callbackContext) throws JSONException {
        // Unknown actions return false.
        boolean handled = false; // Track whether the action was handled

        try {
            /* "open" */
            if (action.equals("open")) {
                // Stored before the arguments are read, so the catch below can report a bad
                // argument through this callback.
                this.callbackContext = callbackContext; // Got the context
                // Each open starts with an empty back history.
                history.clear();

                // Get the arg data passed to this action for the url to open
                final String url = args.getString(0);
                // A missing second argument throws JSONException and is answered with
                // JSON_EXCEPTION.
                this.authCompleteUrl = args.getString(1);
                
                Runnable runnable = new Runnable() {
                    public void run() {
                        String updatedUrl = updateUrl(url);

                        // The white-list check applies to the resolved URL, not the URL as passed
                        // in.
                        if (Config.isUrlWhiteListed(updatedUrl)) {
                            String result = AWSAuthBrowser.this.showWebPage(updatedUrl);

                            // Report the result of opening the page
                            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, result);
                            // Kept so that the authcomplete, loaderror and exit events later use
                            // the same callback.
                            pluginResult.setKeepCallback(true);
                            callbackContext.sendPluginResult(pluginResult);
                        } else {
                            // The rejected URL is returned in its resolved form.
                            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ILLEGAL_ACCESS_EXCEPTION, updatedUrl));
                        }
                    }
                };

                this.cordova.getActivity().runOnUiThread(runnable);
                handled = true;
            } 
            
            else if (action.equals("close")) {
                Runnable runnable = new Runnable() {
                    public void run() {
                        AWSAuthBrowser.this.closeDialog();
                        
                        // Cleared so that a later page start cannot fire authcomplete after close.
                        AWSAuthBrowser.this.authCompleteUrl = null;
                        
                        callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    }
                };
                
                this.cordova.getActivity().runOnUiThread(runnable);
                handled = true;
            }
        } catch (JSONException e) {
            this.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.JSON_EXCEPTION));
            handled = true;
        }

        return handled;
    }
    
    private String updateUrl(String url) {
        Uri newUrl = Uri.parse(url);
        
        // A relative URL is resolved against the directory of the main Cordova web view's current
        // page. For example, "auth.html" on ".../www/index.html" becomes ".../www/auth.html".
        if (newUrl.isRelative()) {
          // Resolve a relative URL against the directory of the current page
          url = webView.getUrl().substring(0, webView.getUrl().lastIndexOf("/") + 1) + url;
        }
        
        return url;
    }

    /**
     * Closes the dialog
     */
    protected void closeDialog() {
        final WebView childView = this.inAppWebView;
        // If no page has been shown yet, nothing is closed and no exit event is sent.
        if (childView == null) {
            return;
        }

        // This is posted even when already on the UI thread. The exit event below is therefore
        // sent before the dialog is dismissed.
        this.cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replacing the client defers dismissal until about:blank has finished loading. It
                // also stops the history and authcomplete handling for that view.
                childView.setWebViewClient(new WebViewClient() {
                    // NB: wait for about:blank before dismissing
                    public void onPageFinished(WebView view, String url) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                childView.loadUrl("about:blank");
            }
        });

        try {
            JSONObject obj = new JSONObject();
            obj.put("type", EXIT_EVENT);
            // keepCallback is false here, so exit is the last event delivered on this callback.
            sendUpdate(obj, false);
        } catch (JSONException ex) {
            LOG.d(LOG_TAG, "Should never happen");
        }
    }

    /*
     * Checks to see if it is possible to go back one page in history, then does
     * so.
     */
    protected boolean goBack() {
        if (history.empty()) {
            // Nothing to go back to
            return false;
            
        } else {
            // Must be set before loadUrl so that the matching onPageFinished does not push the
            // page being left.
            goingBack = true;
            this.inAppWebView.loadUrl(history.pop());
            return true;
        }
    }
    
    /*
     * Display the Auth Browser dialog. This creates the IAB Webview and passes it to the WebClient used to handle
     * page events. The dialog to contain the webview is then created with the added webview.
     */
    public String showWebPage(final String url) {
        final CordovaWebView thatWebView = this.webView;

        Runnable runnable = new Runnable() {
            // --- Function to convert dips to pixels
            private int dpToPixels(int dipValue) {
                // The int cast truncates. For example, 44 dp at density 1.5 is 66 px, and 30 dp at
                // density 1.33 is 39.9, which truncates to 39 px.
                int value = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        dipValue,
                        cordova.getActivity().getResources().getDisplayMetrics()
                );
                return value;
            }

            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Create the dialog that shows the URL
                dialog = new AWSAuthBrowserDialog(cordova.getActivity(), android.R.style.Theme_NoTitleBar); // Display the dialog to take up the entire screen
                dialog.setAWSAuthBrowser(AWSAuthBrowser.this); // Keep a back reference
                dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog; // Standard dialog animation
                // Android requires window features to be requested before content is set, which
                // happens at setContentView below.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);

                // Our main view which the webview and toolbar exist in
                LinearLayout main = new LinearLayout(cordova.getActivity());
                main.setOrientation(LinearLayout.VERTICAL);

                // The toolbar displayed at the bottom of the page
                RelativeLayout toolbar = new RelativeLayout(cordova.getActivity());
                GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xFF222222, 0xFF444444});
                gradient.setCornerRadius(0);
                CompatUtil.setBackground(toolbar, gradient);

                toolbar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, dpToPixels(44), 0.0F));
                toolbar.setPadding(dpToPixels(2), dpToPixels(2), dpToPixels(2), dpToPixels(2));
                toolbar.setHorizontalGravity(Gravity.CENTER_VERTICAL);
                toolbar.setVerticalGravity(Gravity.TOP);

                // Relative layout to hold the back button and progress wheel on the left of the toolbar
                RelativeLayout actionButtonContainer = new RelativeLayout(cordova.getActivity());
                RelativeLayout.LayoutParams actionButtonContainerLayoutParams = new RelativeLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                actionButtonContainer.setLayoutParams(actionButtonContainerLayoutParams);
                actionButtonContainer.setHorizontalGravity(Gravity.LEFT);
                actionButtonContainer.setVerticalGravity(Gravity.CENTER_VERTICAL);
                actionButtonContainer.setId(1);

                // Progress wheel shown while a page loads
                final ProgressBar progress = new ProgressBar(cordova.getActivity());
                progress.setIndeterminate(true);
                progress.setVisibility(View.INVISIBLE);
                RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(dpToPixels(30), dpToPixels(30));
                // The progress wheel is anchored to the view with id 2, which is the back button
                // set below. These ids must stay in step.
                progressParams.addRule(RelativeLayout.RIGHT_OF, 2);
                progressParams.addRule(RelativeLayout.CENTER_VERTICAL);
                progress.setLayoutParams(progressParams);
                progress.setId(8);

                // Back button at the bottom left
                final ImageButton back = new ImageButton(cordova.getActivity());
                RelativeLayout.LayoutParams backLayoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT);
                backLayoutParams.addRule(RelativeLayout.ALIGN_LEFT); // Position the button at the left of the toolbar

                back.setLayoutParams(backLayoutParams);
                back.setContentDescription("Back Button");
                back.setId(2);
                Integer backResId = ResourceUtil.getDrawableOverride(LEFT_ICON_ARROW);
                if (backResId != null) {
                    back.setImageDrawable(cordova.getActivity().getResources().getDrawable(backResId));
                } else {
                    back.setImageBitmap(ResourceUtil.loadBitmapDrawable(cordova.getActivity(), LEFT_ICON_ARROW)); // Load the left arrow icon and then set it on the button.
                }
                // Enabled and shown by onPageFinished only once the history is non-empty.
                back.setEnabled(false); // Disabled until there is history to go back to
                back.setVisibility(View.GONE); // Don't show the left arrow icon
                back.setBackgroundColor(Color.TRANSPARENT); // Transparent background
                back.setOnClickListener(new BackButtonClickListener()); // Called when the left arrow is pressed

                // Add the main WebView for the page
                inAppWebView = new WebView(cordova.getActivity());
                // Weight 1 gives the web view all height left after the fixed 44 dp toolbar, which
                // has weight 0.
                inAppWebView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, 1f));
                inAppWebView.setWebChromeClient(new AWSAuthChromeClient(thatWebView)); // Set the chrome client for the web view.
                AWSAuthBrowserClient client = new AWSAuthBrowserClient(thatWebView, back,progress);
                inAppWebView.setWebViewClient(client); // Set the webview client to provide default browser functionality (listening to and handling page events)

                // Configure the pages settings
                WebSettings settings = inAppWebView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                settings.setBuiltInZoomControls(true);
                settings.setSavePassword(false);
                // Use the same user agent string as the main Cordova web view.
                settings.setUserAgentString(thatWebView.getSettings().getUserAgentString());
                settings.setPluginState(android.webkit.WebSettings.PluginState.ON);
                settings.setLoadWithOverviewMode(true);
                settings.setUseWideViewPort(true);

                // The data path for local storage, online databases
                final String dbDir = "awsAuthBrowserDB";

                // Save the path for the webview's databases
                final String dbPath = cordova.getActivity().getApplicationContext().getDir(dbDir, Context.MODE_PRIVATE).getPath();

                settings.setDatabasePath(dbPath);
                settings.setDatabaseEnabled(true);
                settings.setDomStorageEnabled(true);

                // Load the Main Authentication Web Browser page
                inAppWebView.loadUrl(url);
                inAppWebView.setId(6);
                inAppWebView.requestFocus(); // Request for auto focus on the web page.
                inAppWebView.requestFocusFromTouch();

                // Display the views in the dialog
                actionButtonContainer.addView(back); // Display the back button
                actionButtonContainer.addView(progress); // Displays the progress wheel for loading
                toolbar.addView(actionButtonContainer); // Display the toolbar with the back button and progress wheel
                main.addView(inAppWebView); // Display the in app browser for the active page
                main.addView(toolbar); // Display the toolbar across the entire bottom of the page

                // Configure the dialog attr
                WindowManager.LayoutParams attribute = new WindowManager.LayoutParams();
                // Copying keeps the animation and other attributes already set on the window. Only
                // the size is changed to fill the screen, and it is applied after show().
                attribute.copyFrom(dialog.getWindow().getAttributes());
                attribute.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attribute.height = ViewGroup.LayoutParams.MATCH_PARENT;

                // Show the dialog
                if (!cordova.getActivity().isFinishing()) {
                    dialog.setContentView(main);
                    dialog.show();
                    dialog.getWindow().setAttributes(attribute);
                }
            }
        };

        // Display the dialog only if the activity is not finishing
        if (!this.cordova.getActivity().isFinishing()) {
            this.cordova.getActivity().runOnUiThread(runnable);
        }

        // The page is shown asynchronously, so the value reported to the "open" callback is always
        // an empty string.
        return "";
    }

    /**
     * Updates JS plugin (Cordova side) of events taking place on the native side.
     */
    protected void sendUpdate(JSONObject obj, boolean keepCallback) {
        sendUpdate(obj, keepCallback, PluginResult.Status.OK);
    }

    /**
     * Updates JS plugin (Cordova side) of events taking place on the native side.
     */
    protected void sendUpdate(JSONObject obj, boolean keepCallback, PluginResult.Status status) {
        PluginResult result = new PluginResult(status, obj);
        result.setKeepCallback(keepCallback);
        // Events go to the callback from the most recent "open".
        this.callbackContext.sendPluginResult(result);
    }

    //--- Classes ------------------------------------------------------------------------------------------------------

    /**
     * Custom Dialog object to be used for this browser. Overrides standard Android dialog button events
     */
    class AWSAuthBrowserDialog extends Dialog {
        AWSAuthBrowser authBrowser; // Object which holds the dialog boxes web browser

        public AWSAuthBrowserDialog(Context context, int theme) {
            super(context, theme);
        }

        /**
         * Sets the reference to the AWS Auth Browser
         */
        public void setAWSAuthBrowser(AWSAuthBrowser authBrowser) {
            this.authBrowser = authBrowser;
        }

        /**
         * Called when the user presses the back button.
         */
        public void onBackPressed() {
            LOG.d(LOG_TAG, "onBackPressed");
            // Without a browser reference the dialog is simply dismissed, and no exit event is
            // sent.
            if (authBrowser == null) {
                this.dismiss();
            } else {
                // Close the dialog if there is nowhere to go back to
                if (!authBrowser.goBack()) {
                    LOG.d(LOG_TAG, "closing dialog");
                    authBrowser.closeDialog();

                    // Ask the main page to refresh the BFF if it is still waiting on the account list
                    authBrowser.webView.loadUrl("javascript:(function() {setTimeout(function() {if(location.hash.indexOf('#auth/accounts/resume') === 0 || location.hash === '#auth/accounts' && document.querySelectorAll('#accountList .aws-loading').length) {cordova.fireDocumentEvent('bff_refresh');}}, 20);})();");
                }
            }
        }
    }

    /**
     * Listener listening for the touch events on the back button. Handles what's done when the back button is pressed.
     */
    class BackButtonClickListener implements View.OnClickListener {
        /**
         * Callback which gets activated when the given view is clicked.
         */
        public void onClick(View view) {
            AWSAuthBrowser.this.goBack();
        }
    };

    /**
     * Chrome client to handle browser chrome events.
     */
    public static class AWSAuthChromeClient extends WebChromeClient {
        private CordovaWebView webView;

        public AWSAuthChromeClient(CordovaWebView cordovaWebView) {
            this.webView = cordovaWebView;
        }

        @Override
        /**
         * Handles prompts whose default value starts with "gap-iab://" from white-listed pages and forwards the
         * message, parsed as a JSON array, to the registered AWSAuthBrowser callback on the Cordova web view.
         */
        public boolean onJsPrompt(WebView view, String origin, String message, String defaultValue, JsPromptResult result) {
            if ((defaultValue != null) && defaultValue.startsWith("gap-iab://")) {
                String pageUrl = view.getUrl();
                // A gap-iab prompt from a page that is not white-listed, or that has no URL, is
                // cancelled and consumed. It is never passed on to the Cordova side.
                if ((pageUrl == null) || !Config.isUrlWhiteListed(pageUrl)) {
                    LOG.d(LOG_TAG, "Ignoring gap-iab prompt from non white-listed page: " + pageUrl);
                    result.cancel();
                    return true;
                }
                
                PluginResult scriptResult;
                String scriptCallbackId = defaultValue.substring(10);
                // Only ids beginning with "AWSAuthBrowser" are forwarded. Any other gap-iab prompt
                // falls through to return false, which leaves it to the default prompt handling.
                if (scriptCallbackId.startsWith("AWSAuthBrowser")) { // Has a callback been registered?
                    // A null or empty message is sent as an empty JSON array. A message that is
                    // not valid JSON is reported with JSON_EXCEPTION status instead of being
                    // dropped.
                    if ((message == null) || (message.length() == 0)) {
                        scriptResult = new PluginResult(PluginResult.Status.OK, new JSONArray());
                    } else {
                        try {
                            scriptResult = new PluginResult(PluginResult.Status.OK, new JSONArray(message));
                        } catch (JSONException e) {
                            scriptResult = new PluginResult(PluginResult.Status.JSON_EXCEPTION, e.getMessage());
                        }
                    }
                    webView.sendPluginResult(scriptResult, scriptCallbackId);
                    // Confirming with "" makes the page's prompt() call return an empty string.
                    result.confirm("");
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * The webview client receives notifications about appView
     */
    public class AWSAuthBrowserClient extends WebViewClient {
        protected String currentUrl;
        protected ImageButton backButton;
        protected CordovaWebView webView;
        protected ProgressBar progress;

        public AWSAuthBrowserClient(CordovaWebView webView, ImageButton backButton, ProgressBar progress) {
            this.webView = webView;
            this.backButton = backButton;
            this.progress = progress;
        }

        @Override
        /** A page has started loading web content */
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LOG.d(LOG_TAG, "started url: " + url);

            String newloc = "";
            if (url.startsWith("http:") || url.startsWith("https:") || url.startsWith("file:")) {
                newloc = url;
            } else {
                newloc = "http://" + url;
            }

            progress.setVisibility(View.VISIBLE);
            
            // Notify the Cordova side once the auth completion URL is reached
            if (AWSAuthBrowser.this.authCompleteUrl != null && AWSAuthBrowser.this.authCompleteUrl.equals(newloc)) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("type", AUTH_COMPLETE_EVENT);
                    obj.put("url", newloc);

                    // Notify the Cordova side of this event
                    sendUpdate(obj, true);
                } catch (JSONException ex) {
                    LOG.d(LOG_TAG, "Should never happen");
                }
            }
        }

        /**
         * Notify the host application that the control should stop its loading animation.
         */
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            LOG.d(LOG_TAG, "finished url: " + url);

            progress.setVisibility(View.INVISIBLE);

            // The page being left is pushed only on forward navigation. For example, after loading
            // A and then B, A is pushed once B finishes. Pressing back pops A with goingBack set,
            // so B is not pushed and the history ends up empty.
            if (!goingBack && currentUrl != null) {
                history.add(currentUrl);
            }
            // Reset after every finished load, so only the single load started by goBack() skips
            // the push.
            goingBack = false;

            currentUrl = url;
            if (!history.empty()) {
                backButton.setEnabled(true); // There is a previous page to go back to
                backButton.setVisibility(View.VISIBLE); // Make sure the back button is visible
            } else {
                backButton.setEnabled(false); // No previous pages, so back cannot be pressed
                backButton.setVisibility(View.GONE); // Make the back button invisible
            }
        }

        /**
         * Notify the host application that a page has encountered an error.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            
            try {
                JSONObject obj = new JSONObject();
                obj.put("type", LOAD_ERROR_EVENT);
                obj.put("url", failingUrl);
                obj.put("code", errorCode);
                obj.put("message", description);
                // Sent with ERROR status but with the callback kept, so later events still arrive
                // after a load error.
                sendUpdate(obj, true, PluginResult.Status.ERROR);
            } catch (JSONException ex) {
                LOG.d(LOG_TAG, "Should never happen");
            }
        }
    }
}
