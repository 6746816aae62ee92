/*
 * Adapter for the region selector that splits each item's "name" into a region part and a
 * bracketed city part. It renders them as a main label and a smaller label, using the "selected"
 * flag for the orange strip, and never as headers.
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

public class RegionSelectorAdapter extends UpdatableArrayAdapter<JSONObject> {

    private static final String TAG = "RegionSelectorAdapter";
    private static final String NAME_PROP = "name";
    private static final String SELECTED_PROP = "selected";
    /**
     * A regex matching a literal "(" because split takes a pattern.
     */
    private static final String SPLIT_DELIM = "\\(";

    public RegionSelectorAdapter(Context context, int textViewResourceId, List<JSONObject> items, AWSNavigationUIPlugin plugin) {
        super(context, textViewResourceId, items, plugin);
        LOG.d(TAG, "creating RegionSelectorAdapter with " + this.items.size() + " items");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final JSONObject item = super.getItem(position);

        boolean isSelected = false;
        try {
            // A missing or non-boolean "selected" leaves the row unselected.
            isSelected = item.getBoolean(SELECTED_PROP);
        } catch (JSONException jsonException) {
            //squish
        }
        LOG.d(TAG, "adding " + item + " for menu section in position: " + position);

        String regionName = null;
        String cityName = null;
        try {
            String text = item.getString(NAME_PROP);
            // split "Region (City)" into the region part and the parenthesised city part

            String[] splitArray = text.split(SPLIT_DELIM);
            // For example, "US East (N. Virginia)" splits into "US East " and "N. Virginia)", so
            // the region keeps its trailing space and the city becomes "(N. Virginia)" with the
            // bracket restored; a name with no "(" gets no city label.
            regionName = splitArray[0];
            cityName = splitArray.length > 1 ? "(" + splitArray[1] : null;
            LOG.d(TAG, "region name text is: " + regionName + " city name text is: " + cityName);
        } catch (JSONException jsonException) {
            LOG.e(TAG, jsonException.getMessage(), jsonException);
        }

        Typeface typeface = (Typeface) plugin.getStyleAttrByNameWithDefault("typeface", Typeface.DEFAULT);
        // Rows are passed as non-header and always selectable, so each one gets the pressed
        // highlight.
        return ListViewUtil.createSelectableListViewItem(plugin.getCordovaInterface().getActivity(), regionName, cityName,
                typeface, isSelected, false, true);
    }


}
