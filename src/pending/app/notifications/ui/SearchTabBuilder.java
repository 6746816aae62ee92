/*
 * Fills a SearchBarBuilder with an id and a title read from the view model when invoke runs.
 * Variant 0 uses "selectedSearch" with searchText; any other variant uses "allSearch" with
 * filterText.
 */
package app.notifications.ui;

import com.amazon.aws.console.mobile.miroza_aws.components.SearchBarBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import notifications3.NotificationsViewModel;

public final class SearchTabBuilder implements Function1 {
    // Picks the search bar to build: 0 for the selected tab, anything else for the all tab.
    public final int variant;
    public final NotificationsViewModel stateHolder;

    public SearchTabBuilder(NotificationsViewModel notificationsViewModel, int i) {
        this.variant = i;
        this.stateHolder = notificationsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        SearchBarBuilder searchBarBuilder = (SearchBarBuilder) obj;
        switch (this.variant) {
            case 0:
                searchBarBuilder.id("selectedSearch");
                // The title is the current value of searchText, cast to String.
                searchBarBuilder.title((String) this.stateHolder.searchText.getValue());
                return Unit.INSTANCE;
            default:
                searchBarBuilder.id("allSearch");
                // The all tab takes its title from filterText rather than searchText.
                searchBarBuilder.title((String) this.stateHolder.filterText.getValue());
                return Unit.INSTANCE;
        }
    }
}
