/*
 * Lets page script running in the Cordova WebView scroll that WebView and read its on-screen size.
 * execute reads any argument on the calling thread, then posts a Runnable to the activity's UI
 * thread, which touches the view and sends one final result through the CallbackContext. execute
 * returns true once work is posted, before any result exists, and returns false for any other
 * action without sending a callback.
 */
package com.amazon.aws.console.mobile.plugin.bff;

import com.amazon.cordova.CordovaWebView;
import com.amazon.cordova.api.CallbackContext;
import com.amazon.cordova.api.CordovaPlugin;
import com.amazon.cordova.api.LOG;
import com.amazon.cordova.api.PluginResult;
import com.amazon.cordova.api.PluginResult.Status;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is the plugin providing native functions to browser-based code.
 */
public class BFFDroidPlugin extends CordovaPlugin {
    private static final String TAG = "BFFDroidPlugin";
    
    /**
     * Plugin action to set the scroll position of the webview.
     */
    private static final String SET_SCROLL_TOP_ACTION = "setScrollTop";
    
    /**
     * Get screen WebView dimensions plugin action
     */
    private static final String GET_VIEW_DIMENSIONS = "getViewDimensions";
    
    @Override
    public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) throws JSONException {
        LOG.d(TAG, "executing " + action + " action");
        boolean result = false;
        if (SET_SCROLL_TOP_ACTION.equals(action)) {
            // getInt throws JSONException when argument 0 is missing or not numeric, so execute
            // fails before anything is posted to the UI thread.
            final int scrollTop = args.getInt(0);
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    // Horizontal scroll is always reset to 0; only the vertical offset comes from
                    // script.
                    webView.scrollTo(0, scrollTop);
                    PluginResult pluginResult = new PluginResult(Status.OK);
                    // Marks this as the final result, so the callback is released after this one
                    // message.
                    pluginResult.setKeepCallback(false);
                    callbackContext.sendPluginResult(pluginResult);
                }
            };
            cordova.getActivity().runOnUiThread(r);
            result = true;
        } else if (GET_VIEW_DIMENSIONS.equals(action)) {
            // Copies the field into a final local so the Runnable reads this same WebView instance
            // when it later runs on the UI thread.
            final CordovaWebView webView = this.webView;
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    try {
                        int width = webView.getWidth();
                        int height = webView.getHeight();
    
                        LOG.d(TAG, "returning WebView dimensions "
                                + "width: " + width
                                + " height: " + height);
                        // Builds the reply by parsing text; for example, a width of 720 and a
                        // height of 1184 give {"width": 720, "height": 1184}.
                        JSONObject o = new JSONObject("{\"width\": " + width + ", \"height\": " + height + "}");
    
                        PluginResult pluginResult = new PluginResult(Status.OK, o);
                        pluginResult.setKeepCallback(false);
                        callbackContext.sendPluginResult(pluginResult);
    
                    } catch (JSONException ex) {
                        LOG.e(TAG, ex.getMessage(), ex);
                        // Any JSON failure still answers the caller, with an ERROR result and no
                        // payload.
                        PluginResult pluginResult = new PluginResult(Status.ERROR);
                        pluginResult.setKeepCallback(false);
                        callbackContext.sendPluginResult(pluginResult);
                    }
                }
            };
            cordova.getActivity().runOnUiThread(r);
            result = true;
        }
        return result;
    }
}
