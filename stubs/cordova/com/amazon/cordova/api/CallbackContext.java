// Stand-in for the Cordova WebView bridge (com.amazon.cordova), which no registry here serves.
// It holds only the members the app calls, with plain behaviour for tests; the real library
// replaces it in a release build.
package com.amazon.cordova.api;

import com.amazon.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONObject;

/** The page-side callback of one plug-in call; it is finished by the first result not kept. */
public class CallbackContext {
    private final String callbackId;
    private final CordovaWebView webView;
    private boolean finished;

    public CallbackContext(String callbackId, CordovaWebView webView) {
        this.callbackId = callbackId;
        this.webView = webView;
    }

    public void sendPluginResult(PluginResult pluginResult) {
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = !pluginResult.getKeepCallback();
        }
        if (webView != null) {
            webView.sendPluginResult(pluginResult, callbackId);
        }
    }

    public void success() { sendPluginResult(new PluginResult(PluginResult.Status.OK)); }

    public void success(String message) { sendPluginResult(new PluginResult(PluginResult.Status.OK, message)); }

    public void success(JSONObject message) { sendPluginResult(new PluginResult(PluginResult.Status.OK, message)); }

    public void success(JSONArray message) { sendPluginResult(new PluginResult(PluginResult.Status.OK, message)); }

    public void success(byte[] message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, message == null ? null : android.util.Base64.encodeToString(message, android.util.Base64.NO_WRAP)));
    }

    public void error(String message) { sendPluginResult(new PluginResult(PluginResult.Status.ERROR, message)); }
}
