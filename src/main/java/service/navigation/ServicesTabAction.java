/*
 * Singleton navigator for the services tab. Its nav host id is that tab's menu item id, and it
 * also exposes the global action id for reaching the tab.
 */
package service.navigation;

import app.navigation.BaseNavigator;

import app.tabs.ServicesTab;

import com.amazon.aws.console.mobile.R;

public final class ServicesTabAction extends BaseNavigator {
    public static final ServicesTabAction instance = new ServicesTabAction();
    public static final int destinationId = ServicesTab.SERVICES.menuItemId;
    public static final int tabServicesActionId = R.id.action_global_tab_services;

    @Override
    public final int getNavHostId() {
        return destinationId;
    }
}
