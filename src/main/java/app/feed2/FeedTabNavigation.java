/*
 * Singleton navigator for the feed tab. It holds the feed menu item id and a global action id,
 * both read once when the class loads.
 */
package app.feed2;

import app.navigation.BaseNavigator;
import app.tabs.FeedTab;

import com.amazon.aws.console.mobile.R;

public final class FeedTabNavigation extends BaseNavigator {
    public static final FeedTabNavigation INSTANCE = new FeedTabNavigation();
    public static final int tabValue;
    public static final int actionId;

    static {
        tabValue = FeedTab.FEED.menuItemId;
        actionId = R.id.action_global_tab_feed;
    }

    @Override
    public final int getNavHostId() {
        return tabValue;
    }
}
