/*
 * Region list tap handler that closes the region selector before handing the tap to the menu
 * handler, which fires the row's event on the UI thread.
 */
package com.amazon.aws.console.mobile.plugin.navigation;

import android.view.View;
import android.widget.AdapterView;

public class RegionItemClickListener extends MenuItemClickListener {

    public RegionItemClickListener(AWSNavigationUIPlugin plugin) {
        super(plugin);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        //dismiss the region selector
        plugin.closeRegionSelector();
        //fire the event
        super.onItemClick(parent, view, pos, id);
    }
}
