// Stand-in for the Cordova WebView bridge (com.amazon.cordova), which no registry here serves.
// It holds only the members the app calls, with plain behaviour for tests; the real library
// replaces it in a release build.
package com.amazon.cordova;

import android.content.Context;
import android.webkit.WebView;
import com.amazon.cordova.api.PluginResult;
import org.json.JSONObject;

/** The WebView that shows the page and carries plug-in results back to it. */
public class CordovaWebView extends WebView {
    public CordovaWebView(Context context) {
        super(context);
    }

    /** Hands a result to the page's cordova.callbackFromNative for the given callback id. */
    public void sendPluginResult(PluginResult result, String callbackId) {
        Object message = result.getMessage();
        String encoded = message == null ? "null"
                : (message instanceof String ? JSONObject.quote((String) message) : message.toString());
        boolean ok = result.getStatus() == PluginResult.Status.OK || result.getStatus() == PluginResult.Status.NO_RESULT;
        loadUrl("javascript:cordova.callbackFromNative(" + JSONObject.quote(callbackId) + "," + ok + ","
                + result.getStatus().ordinal() + ",[" + encoded + "]," + result.getKeepCallback() + ");");
    }
}
