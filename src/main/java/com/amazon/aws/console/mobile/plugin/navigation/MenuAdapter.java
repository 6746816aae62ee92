/*
 * Adapter for the drawer menu whose items are JSON objects. Each row reads "name", "header",
 * "event" and "selected" and is rendered through ListViewUtil as a header or selectable row in the
 * plugin's configured typeface.
 */
package com.amazon.aws.console.mobile.plugin.navigation;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.cordova.api.LOG;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuAdapter extends UpdatableArrayAdapter<JSONObject> {

    private static final String TAG = "MenuAdapter";
    private static final String NAME_PROP = "name";
    private static final String HEADER_PROP = "header";
    private static final String EVENT_PROP = "event";
    private static final String SELECTED_PROP = "selected";

    public MenuAdapter(Context context, int textViewResourceId, List<JSONObject> items, AWSNavigationUIPlugin plugin) {
        super(context, textViewResourceId, items, plugin);
        LOG.d(TAG, "creating MenuAdapter with " + this.items.size() + " items");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final JSONObject item = super.getItem(position);

        boolean isSelected = false;
        // Only the presence of the keys counts here; their values are not read.
        boolean isHeader = item.has(HEADER_PROP);
        boolean isSelectable = item.has(EVENT_PROP);
        try {
            // A missing or non-boolean "selected" leaves the row unselected.
            isSelected = item.getBoolean(SELECTED_PROP);
        } catch (JSONException jsonException) {
            //squish
        }
        LOG.d(TAG, "adding " + item + " for menu section in position: " + position);

        String labelText = null;
        try {
            labelText = item.getString(NAME_PROP);
            LOG.d(TAG, "menu list item text is: " + labelText);
        } catch (JSONException jsonException) {
            LOG.e(TAG, jsonException.getMessage(), jsonException);
        }

        // A missing or empty name is shown as "-" so the row never has blank text.
        if (labelText == null || (labelText != null && "".equals(labelText))) {
            labelText = "-";
        }

        // The style attribute must be a Typeface, or the cast throws; Typeface.DEFAULT is used
        // when it is absent.
        Typeface typeface = (Typeface) plugin.getStyleAttrByNameWithDefault("typeface", Typeface.DEFAULT);
        return ListViewUtil.createSelectableListViewItem(plugin.getCordovaInterface().getActivity(), labelText, null,
                typeface, isSelected, isHeader, isSelectable);
    }

}
