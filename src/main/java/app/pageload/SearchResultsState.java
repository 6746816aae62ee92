/*
 * Search view state that wraps a list of results. Equality, hash code and text form all come from
 * that list, so two states holding equal lists compare equal. The list is stored as given, not
 * copied.
 */
package app.pageload;

import java.util.List;

public final class SearchResultsState implements SearchViewState {

    public final List searchResults;

    public SearchResultsState(List searchResults) {
        this.searchResults = searchResults;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null list on this side makes equals throw NullPointerException instead of returning
        // false.
        if (!(obj instanceof SearchResultsState) || !this.searchResults.equals(((SearchResultsState) obj).searchResults)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.searchResults.hashCode();
    }

    @Override
    public final String toString() {
        return "SearchResults(searchResults=" + this.searchResults + ")";
    }
}
