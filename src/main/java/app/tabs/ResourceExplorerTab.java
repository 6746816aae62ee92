/*
 * Resource explorer tab tied to the tab_resource_explorer menu item; navigate always navigates up
 * through the ThemeDefaults instance kept here.
 */
package app.tabs;

import com.amazon.aws.console.mobile.R;

import theme.ThemeDefaults;

public final class ResourceExplorerTab extends ApplicationTab {

    public static final ResourceExplorerTab RESOURCE_EXPLORER = new ResourceExplorerTab(R.id.tab_resource_explorer);
    public static final ThemeDefaults resourceExplorerAnalytics = ThemeDefaults.instance;

    public ResourceExplorerTab(int menuItemId) {
        super(menuItemId);
    }
}
