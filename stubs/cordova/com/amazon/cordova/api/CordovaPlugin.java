// Stand-in for the Cordova WebView bridge (com.amazon.cordova), which no registry here serves.
// It holds only the members the app calls, with plain behaviour for tests; the real library
// replaces it in a release build.
package com.amazon.cordova.api;

import com.amazon.cordova.CordovaArgs;
import com.amazon.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;

/** Base of a native plug-in that the page calls by action name. */
public class CordovaPlugin {
    public CordovaInterface cordova;
    public CordovaWebView webView;

    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        this.cordova = cordova;
        this.webView = webView;
    }

    /** Runs an action; returns false for an action the plug-in does not know. */
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        return execute(action, new CordovaArgs(args), callbackContext);
    }

    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        return false;
    }
}
