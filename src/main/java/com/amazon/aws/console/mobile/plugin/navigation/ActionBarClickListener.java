/*
 * Click handler for an action-bar button described by a JSON object: when the object has an
 * "event" entry, the nested object is fired as a document event through the plugin on the UI
 * thread.
 */
package com.amazon.aws.console.mobile.plugin.navigation;

import android.view.View;

import com.amazon.cordova.api.LOG;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionBarClickListener implements View.OnClickListener {

    private static final String TAG = "ActionBarClickListener";

    private static final String EVENT_PROP = "event";

    private final AWSNavigationUIPlugin plugin;
    private final JSONObject buttonConfig;

    public ActionBarClickListener(AWSNavigationUIPlugin plugin, JSONObject buttonConfig) {
        this.plugin = plugin;
        this.buttonConfig = buttonConfig;
    }

    @Override
    public void onClick(View v) {
        // Buttons without an "event" entry do nothing on click.
        if (this.buttonConfig.has(EVENT_PROP)) {
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    try {
                        // A non-object "event" value throws here and is only logged, so the click
                        // is silently dropped.
                        plugin.fireDocumentEvent(buttonConfig.getJSONObject(EVENT_PROP));
                    } catch (JSONException jsonException) {
                        LOG.e(TAG, jsonException.getMessage(), jsonException);
                    }
                }
            };
            plugin.getCordovaInterface().getActivity().runOnUiThread(run);
        }
    }
}
