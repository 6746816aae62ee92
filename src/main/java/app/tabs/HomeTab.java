/*
 * Home tab tied to the tab_home menu item; navigate always navigates up through the
 * ServicePageLauncher instance kept here.
 */
package app.tabs;

import com.amazon.aws.console.mobile.R;

import app.actions3.ServicePageLauncher;

public final class HomeTab extends ApplicationTab {

    public static final HomeTab HOME = new HomeTab(R.id.tab_home);
    public static final ServicePageLauncher homeAnalytics = ServicePageLauncher.instance;

    public HomeTab(int menuItemId) {
        super(menuItemId);
    }
}
