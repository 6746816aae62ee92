/*
 * Feed tab tied to the tab_feed menu item; navigate always moves FeedTabNavigation's view model to
 * its action id.
 */
package app.tabs;

import com.amazon.aws.console.mobile.R;

import app.feed2.FeedTabNavigation;

public final class FeedTab extends ApplicationTab {

    public static final FeedTab FEED = new FeedTab(R.id.tab_feed);
    public static final FeedTabNavigation feedAnalytics = FeedTabNavigation.INSTANCE;

    public FeedTab(int menuItemId) {
        super(menuItemId);
    }
}
