/*
 * Adapter for the overflow menu that builds a single padded, one-line text view per JSON item from
 * its "name". It uses the plugin's typeface and gives each row an orange pressed state over a
 * white background.
 */
package com.amazon.aws.console.mobile.plugin.navigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.aws.console.mobile.plugin.util.CompatUtil;
import com.amazon.cordova.api.LOG;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OverflowMenuAdapter extends UpdatableArrayAdapter<JSONObject> {

    private static final String TAG = "OverflowMenuAdapter";
    private static final String NAME_PROP = "name";

    public OverflowMenuAdapter(Context context, int textViewResourceId, List<JSONObject> items, AWSNavigationUIPlugin plugin) {
        super(context, textViewResourceId, items, plugin);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JSONObject item = getItem(position);

        String labelText = null;
        try {
            // If "name" is missing, the error is logged and labelText stays null, so the row shows
            // empty text.
            labelText = item.getString(NAME_PROP);
        } catch (JSONException jsonException) {
            LOG.e(TAG, jsonException.getMessage(), jsonException);
        }

        Typeface typeface = (Typeface) plugin.getStyleAttrByNameWithDefault("typeface", Typeface.DEFAULT);
        // Uses 15dp on every side, converted through the plugin for the current screen density.
        int padding = plugin.dpToPixels(15);

        // A new view is built on each call; convertView is not reused.
        TextView textView = new TextView(super.getContext());
        textView.setTypeface(typeface);
        textView.setText(labelText);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(padding, padding, padding, padding);
        textView.setMaxLines(1);
        textView.setHorizontallyScrolling(true);
        // Long names stay on one line and end with an ellipsis.
        textView.setEllipsize(TextUtils.TruncateAt.END);

        // Pressed comes first because the drawable uses the first matching state; otherwise rows
        // would stay white when pressed.
        StateListDrawable selDrawable = new StateListDrawable();
        selDrawable.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(AWSNavigationUIPlugin.ORANGE_BUTTON_DOWN_COLOR));
        selDrawable.addState(new int[] { android.R.attr.state_enabled }, new ColorDrawable(Color.WHITE));
        CompatUtil.setBackground(textView, selDrawable);

        return textView;
    }
}
