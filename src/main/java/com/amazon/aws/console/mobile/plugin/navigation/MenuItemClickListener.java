/*
 * Handles taps on rows whose adapter holds JSON objects: if the tapped object has an "event"
 * entry, the nested object is fired as a document event through the plugin on the UI thread.
 */
package com.amazon.aws.console.mobile.plugin.navigation;

import android.view.View;
import android.widget.AdapterView;

import com.amazon.cordova.api.LOG;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuItemClickListener implements AdapterView.OnItemClickListener {

    private static final String TAG = "MenuItemClickListener";

    protected static final String EVENT_PROP = "event";

    protected final AWSNavigationUIPlugin plugin;

    public MenuItemClickListener(AWSNavigationUIPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        final Object selectedItem = parent.getAdapter().getItem(pos);
        // The cast requires the adapter's items to be JSONObjects.
        final JSONObject obj = (JSONObject) selectedItem;
        // Rows without an "event" entry, such as headers, ignore taps.
        if (obj.has(EVENT_PROP)) {
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    try {
                        plugin.fireDocumentEvent(obj.getJSONObject(EVENT_PROP));
                    } catch (JSONException jsonException) {
                        LOG.e(TAG, jsonException.getMessage(), jsonException);
                    }
                }
            };
            plugin.getCordovaInterface().getActivity().runOnUiThread(run);
        }
    }
}
