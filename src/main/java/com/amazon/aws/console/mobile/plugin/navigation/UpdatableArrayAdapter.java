/*
 * Base list adapter whose shown items can be replaced in one call, keeping the new list in items
 * for subclasses along with the plugin reference.
 */
package com.amazon.aws.console.mobile.plugin.navigation;

import android.content.Context;
import android.os.Build;
import android.widget.ArrayAdapter;

import com.amazon.cordova.api.LOG;

import java.util.ArrayList;
import java.util.List;

public abstract class UpdatableArrayAdapter<T> extends ArrayAdapter<T> {

    protected List<T> items;
    protected AWSNavigationUIPlugin plugin;

    private static final String TAG = "UpdatableArrayAdapter";

    public UpdatableArrayAdapter(Context context, int textViewResourceId, List<T> objects, AWSNavigationUIPlugin plugin) {
        super(context, textViewResourceId, objects);
        this.items = objects;
        this.plugin = plugin;
    }

    public void updateList(List<T> items) {
        LOG.d(TAG, "updating overflow menu list items");
        this.items = items;
        // The copy is taken before clear(), so re-adding still works when the given list is the
        // adapter's own backing list. addAll needs API 11, so older releases add one item at a
        // time.
        List<T> snapshot = new ArrayList<T>(items);
        this.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.addAll(snapshot);
        } else {
            for (T item : snapshot) {
                this.add(item);
            }
        }
    }

}
