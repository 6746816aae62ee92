package com.amazon.aws.console.mobile.plugin.openurl;

import android.content.Intent;
import android.net.Uri;

import com.amazon.cordova.CordovaWebView;
import com.amazon.cordova.api.CallbackContext;
import com.amazon.cordova.api.CordovaInterface;
import com.amazon.cordova.api.CordovaPlugin;
import com.amazon.cordova.api.LOG;
import com.amazon.cordova.api.PluginResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Opens a URL in an outside app, but only when its host passes the host-suffix whitelist.
 */
public class AWSOpenURLPlugin extends CordovaPlugin {
    private static final String TAG = "AWSOpenURLPlugin";

    /**
     * Cordova js interface action callback names.
     */
    public static final String OPENURL_ACTION = "openurl";

    /**
     * Supported suffix of public host names to be whitelisted.
     */
    public static final String WHITELIST_HOSTSUFFIX = "amazonaws.com";

    public static final String WHITELIST_SPLITTER = ",";

    private final List<String> listWhiteListPatterns = new ArrayList<String>();

    /**
     * Initializes the plugin object.
     *
     * @param cordova
     *            the interface object which implements the callback interface
     *            to enable background call to the Cordova activity.
     *
     * @param webView
     *            the WebView object, which provides APIs to send background
     *            responses to the Cordova activity thread
     *
     */
    @Override
    public void initialize(final CordovaInterface cordova, final CordovaWebView webView) {
        super.initialize(cordova, webView);
        // use the default white list
        setWhiteList(WHITELIST_HOSTSUFFIX);
        LOG.d(TAG, "Use the whitelist string to initialize the plugin: " + WHITELIST_HOSTSUFFIX);
    }

    /**
     * Sets white list from the given white list string
     *
     * @param strList
     *            The comma separated string value of white list
     */
    public void setWhiteList(final String strList) {
        // Every comma-separated part becomes a pattern; empty parts such as "a,,b" are skipped by
        // isWhitelisted.
        listWhiteListPatterns.addAll(Arrays.asList(strList.split(WHITELIST_SPLITTER)));
    }

    /**
     * Executes the request and returns true if the action is valid and
     * succeeded, false otherwise
     *
     * @param action
     *            the action to execute
     * @param args
     *            the array of arguments for the given action
     * @param callbackContext
     *            the callback interface object, of which the callback method
     *            would be triggered after the action is completed
     *
     * @throws JSONException
     *            when an invalid json object is processed
     */
    @Override
    public boolean execute(final String action, final JSONArray args, final CallbackContext callbackContext)
            throws JSONException {
        boolean result = false;
        if (OPENURL_ACTION.equals(action)) {
            LOG.d(TAG, "executing the " + action + " action");
            String strURL;
            try {
                // A missing argument throws JSONException; it is caught and logged, and the caller
                // gets ERROR.
                strURL = args.getString(0);
                Uri uri = Uri.parse(strURL);
                if (isWhitelisted(uri)) {
                    // Whitelist passes! Open it!
                    Intent intentOpenURL = new Intent(Intent.ACTION_VIEW, uri);
                    cordova.getActivity().startActivity(intentOpenURL);
                    LOG.d(TAG, "successfully finish the " + action + " action");
                    result = true;
                } else {
                    LOG.e(TAG, "The given uri is not whitelisted: " + strURL);
                }
            } catch (JSONException e) {
                LOG.e(TAG, e.getMessage(), e);
            }
        } else {
            LOG.e(TAG, "Do not support the " + action + " action");
        }

        // send result to CordovaInterface callback
        final PluginResult pluginResult;
        if (result) {
            pluginResult = new PluginResult(PluginResult.Status.OK);
        } else {
            pluginResult = new PluginResult(PluginResult.Status.ERROR);
        }
        pluginResult.setKeepCallback(false);
        callbackContext.sendPluginResult(pluginResult);

        return result;
    }

    /**
     * Pass the URI filter only if it matches a whitelist rule.
     *
     * @param uri
     *          the URI to validate.
     * @return whether the URI is whitelisted
     */
    protected boolean isWhitelisted(final Uri uri) {
        // URIs with no host, such as relative or mailto ones, are always rejected.
        final String strHost = uri.getHost();
        if (strHost == null) {
            return false;
        }
        for (String strPattern : listWhiteListPatterns) {
            if (strPattern.length() == 0) {
                continue;
            }
            // The host must match exactly or end with "." + pattern, so "x.amazonaws.com" passes
            // and "evilamazonaws.com" fails. The check ignores case.
            if (strHost.equalsIgnoreCase(strPattern)
                    || strHost.toLowerCase().endsWith("." + strPattern.toLowerCase())) {
                return true;
            }
        }

        return false;
    }
}
