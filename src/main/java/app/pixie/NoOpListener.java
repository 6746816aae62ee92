/*
 * Implements the search bar callbacks with no behavior: it never handles a context, never reports
 * itself expanded, and ignores filter and query changes, so a search bar given it reacts to
 * nothing.
 */
package app.pixie;

import android.content.Context;

import app.ui3.SearchBarCallbacks;

public final class NoOpListener implements SearchBarCallbacks {

    @Override // app.ui3.SearchBarCallbacks
    public final boolean canHandle(Context context) {
        return false;
    }

    @Override // app.ui3.SearchBarCallbacks
    public final boolean isExpanded() {
        return false;
    }

    @Override // app.ui3.SearchBarCallbacks
    public final void onFilterSelected(Integer num) {
    }

    @Override // app.ui3.SearchBarCallbacks
    public final void onSearchChanged(String query, boolean isFilterType) {
    }
}
