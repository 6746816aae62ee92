package com.amazon.aws.console.mobile.plugin.userInfo;

import com.amazon.aws.console.mobile.plugin.util.CookieUtil;
import com.amazon.cordova.CordovaWebView;
import com.amazon.cordova.api.CallbackContext;
import com.amazon.cordova.api.CordovaInterface;
import com.amazon.cordova.api.CordovaPlugin;
import com.amazon.cordova.api.LOG;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Lets the web app read cookies and a checksum of one, but only while the bundled index page is
 * loaded.
 */
public class AWSUserInfoPlugin extends CordovaPlugin {

    protected static final String TAG = "AWSUserInfoPlugin";

    /**
     * Action names handled by this plugin.
     */
    protected static final String MBTC_ACTION_NAME = "getMBTC";
    protected static final String GET_COOKIE_ACTION = "getCookie";
    private static final String UTF8 = "utf-8";
    protected String endpointUrl;

    /**
     * Sets context in which the plugin is running.
     * @param cordova The CordovaInterface object which helps to handle callbacks on the CordovaWebView.
     * @param webView The WebView providing access to bridge resources for this plugin.
     */
    @Override
    public void initialize(final CordovaInterface cordova, final CordovaWebView webView) {
        // store the context and webview for later use
        super.initialize(cordova, webView);
    }

    /**
     * This method gets invoked when a plugin action is triggered.
     * @param action The action to execute
     * @param args The array of arguments for the given action
     * @param callbackContext The callback interface object, of which the callback method would be triggered after the action is completed
     * @return true if the action is valid and return false otherwise
     * @throws JSONException when an invalid json object is processed
     */
    @Override
    public boolean execute(final String action, final JSONArray args, final CallbackContext callbackContext) throws JSONException {
        // True means the action is known; the real reply goes later from the UI thread through
        // callbackContext.
        boolean handled = true;
        if (MBTC_ACTION_NAME.equals(action)) {
            final String cookieName = args.getString(0);
            this.cordova.getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        // Any failure, including a denied cookie store, comes back to the JS side
                        // as an error message.
                        String mbtc = getMbtc(cookieName);
                        callbackContext.success(mbtc);
                    } catch (Exception e) {
                        callbackContext.error(e.getMessage());
                    }
                }
            });
        }
        else if (GET_COOKIE_ACTION.equals(action)) {
            final String cookieName = args.getString(0);
            this.cordova.getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        String cookieValue = getCookie(cookieName);
                        callbackContext.success(cookieValue);
                    } catch (Exception e) {
                        callbackContext.error(e.getMessage());
                    }
                }
            });
        }
        else {
            handled = false;
        }
        return handled;
    }

    /**
     * Never throws; on any failure, even a denied cookie store, it returns "".
     */
    public String getMbtc(String cookieName) {
        String mbtc = "";
        try {
            String cookieValue = getCookie(cookieName);
            mbtc = checksum(cookieValue);
            LOG.d(TAG, "Calculated MBTC");
        } catch (Exception e) {
            LOG.d(TAG, "Unable to calculate mbtc!");
        }

        return mbtc;
    }

    public String getCookie(String cookieName) {
        // Reads are refused unless the WebView is showing the packaged local index page.
        if (!isWebViewLocal()) {
            throw new RuntimeException("Access to cookie store denied!");
        }
        return CookieUtil.getCookie(cookieName, CookieUtil.getDefaultCookieUrl(this.cordova.getActivity()));
    }

    /**
     * Adler-32-style sums over UTF-16 chars, joined with s2 shifted by 15 (not 16) bits; for "a"
     * s1=98, s2=98, giving 98<<15|98 = 3211362. Null or empty input gives "".
     */
    private String checksum(String data) {
        String result = "";

        if ((data != null) && !data.equals("")) {
            long s1 = 1;
            long s2 = 0;
            long modulo = 65521; // largest prime smaller than 65536

            for (int i = 0; i < data.length(); i++) {
                s1 = (s1 + data.charAt(i)) % modulo;
                s2 = (s2 + s1) % modulo;
            }
            result = Long.toString((s2 << 15) | s1);
        }

        return result;
    }

    private boolean isWebViewLocal() {
        // Prefix match, so query strings and fragments after index.html still count as local.
        return webView.getUrl().startsWith("file:///android_asset/www/index.html");
    }
}
