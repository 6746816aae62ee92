/*
 * Maps a menu item back to its ApplicationTab by comparing the item id with each tab in
 * ApplicationTab.tabs, failing when none matches.
 */
package app.tabs;

import android.view.MenuItem;

import app.util2.MiscUtils;

import java.util.Iterator;

public final class TabLookup {

    public static ApplicationTab fromMenuItem(MenuItem menuItem) {
        ApplicationTab tab;
        try {
            Iterator iterator = ApplicationTab.tabs.iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (((ApplicationTab) candidate).menuItemId != menuItem.getItemId());
            tab = (ApplicationTab) candidate;
            if (tab == null) {
                // No match becomes an Exception whose message is built by MiscUtils.appendInt, so
                // this method never returns null.
                throw new Exception(MiscUtils.appendInt(menuItem.getItemId(), "Cannot get ApplicationTab for menu item with id "));
            }
        } catch (Throwable thrown) {
            // Catching Throwable sends both the no-match exception and any failure while iterating
            // through sneakyThrow, so callers get them undeclared.
            throw sneakyThrow(thrown);
        }
        return tab;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
