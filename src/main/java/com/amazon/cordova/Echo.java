/*
 * Answers plugin calls by sending the first argument straight back through the callback context,
 * at once for "echo" and "echoArrayBuffer" or from a pool thread for "echoAsync"; any other action
 * returns false.
 */
package com.amazon.cordova;

import com.amazon.cordova.api.CallbackContext;
import com.amazon.cordova.api.CordovaPlugin;

import org.json.JSONException;

public class Echo extends CordovaPlugin {

    @Override
    public boolean execute(String action, CordovaArgs args, final CallbackContext callbackContext) throws JSONException {
        if ("echo".equals(action)) {
            // A JSON-null first argument is echoed as null instead of being read as a string.
            String echo = args.isNull(0) ? null : args.getString(0);
            callbackContext.success(echo);
            return true;
        } else if ("echoAsync".equals(action)) {
            final String echo = args.isNull(0) ? null : args.getString(0);
            // The reply is sent later on a pool thread, yet true is returned at once.
            cordova.getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    callbackContext.success(echo);
                }
            });
            return true;
        } else if ("echoArrayBuffer".equals(action)) {
            byte[] echo = args.getArrayBuffer(0);
            callbackContext.success(echo);
            return true;
        } else {
            return false;
        }
    }
}
