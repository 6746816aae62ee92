/*
 * Keeps string key/value pairs in one static Hashtable, so values last as long as the class and
 * are shared by every plugin instance. The static getItem, putItem and removeItem methods let
 * native code use the same map. execute maps the getItem, putItem and removeItem actions from
 * script onto that map and answers each through callbackContext.success with the resulting value;
 * any other action logs and returns false without a callback.
 */
package com.amazon.aws.console.mobile.plugin.mapdatastore;

import com.amazon.cordova.CordovaWebView;
import com.amazon.cordova.api.CallbackContext;
import com.amazon.cordova.api.CordovaInterface;
import com.amazon.cordova.api.CordovaPlugin;
import com.amazon.cordova.api.LOG;

import java.util.Hashtable;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * This class is used to implement the simple data store for mobile frame
 *
 */
public class MapDataStorePlugin extends CordovaPlugin {
    private final static String TAG = "MapDataStorePlugin";
    
    /**
     * Get data item action
     */
    public static final String GETITEM_ACTION = "getItem";
    
    /**
     * Put data item action
     */
    public static final String PUTITEM_ACTION = "putItem";
    
    /**
     * Remove data item action
     */
    public static final String REMOVEITEM_ACTION = "removeItem";
    
    
    /**
     * Data store to save the data
     */
    private static Map<String, String> data = new Hashtable<String, String>();
    
    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
    }
    
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // Starts true so each recognized action reports handled; only the else branch clears it.
        boolean result = true;
        if (GETITEM_ACTION.equals(action)) {
            LOG.d(TAG, "executing the " + action + " action");
            String keyName = args.getString(0);
            LOG.e(TAG, "Get the Item keyName: " + keyName + " keyValue: " + data.get(keyName));
            // Sends the stored value, or null when the key is absent.
            callbackContext.success(data.get(keyName));
        } else if (PUTITEM_ACTION.equals(action)) {
            LOG.d(TAG, "executing the " + action + " action");
            String keyName = args.getString(0);
            String keyValue = args.getString(1);
            data.put(keyName, keyValue);
            LOG.e(TAG, "Put the Item keyName: " + keyName + " keyValue: " + data.get(keyName));
            // Answers with the value read back after the put, which is keyValue unless another
            // thread wrote the key in between.
            callbackContext.success(data.get((keyName)));
        } else if (REMOVEITEM_ACTION.equals(action)) {
            LOG.d(TAG, "executing the " + action + " action");
            String keyName = args.getString(0);
            LOG.e(TAG, "Remove the Item keyName: " + keyName);
            // remove returns the previous value, so script receives what was deleted, or null if
            // the key was absent.
            callbackContext.success(data.remove(keyName));
        } else {
            LOG.e(TAG, "Do not support the " + action + " action");
            result = false;
        }
        return result;
    }
    
    public static String getItem(String keyName) {
        return data.get(keyName);
    }
    
    /**
     * Returns the value read back right after storing it, matching what the putItem action sends
     * to script.
     */
    public static String putItem(String keyName, String keyValue) {
        data.put(keyName, keyValue);
        return data.get(keyName);
    }
    
    public static String removeItem(String keyName) {
        return data.remove(keyName);
    }
}
