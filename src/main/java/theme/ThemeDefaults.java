package theme;

import app.navigation.BaseNavigator;
import app.tabs.ResourceExplorerTab;

/**
 * Navigator whose host id is the resource explorer tab's menu id.
 */
public final class ThemeDefaults extends BaseNavigator {
    public static final ThemeDefaults instance = new ThemeDefaults();
    /**
     * Read once at class load and fixed afterwards.
     */
    public static final int defaultValue;

    static {
        defaultValue = ResourceExplorerTab.RESOURCE_EXPLORER.menuItemId;
    }

    @Override
    public final int getNavHostId() {
        return defaultValue;
    }
}
