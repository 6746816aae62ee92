/*
 * Services tab tied to the tab_services menu item; depending on navigate's flag it opens the
 * services action or navigates up via ServicesTabAction.
 */
package app.tabs;

import com.amazon.aws.console.mobile.R;

import service.navigation.ServicesTabAction;

public final class ServicesTab extends ApplicationTab {

    public static final ServicesTab SERVICES = new ServicesTab(R.id.tab_services);
    public static final ServicesTabAction servicesAnalytics = ServicesTabAction.instance;

    public ServicesTab(int menuItemId) {
        super(menuItemId);
    }
}
